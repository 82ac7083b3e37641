/*
 * Stand-in for the Google Mobile Ads SDK, which is not served here: the loader of an app-open ad: G0 loads and answers the registered callback.
 */
package h6;

import android.os.RemoteException;

import com.google.android.gms.ads.appopen.AppOpenAd;

public final class lm {
    private final pl service;
    private final String unitId;
    private el options;
    private lg callback;

    lm(pl service, String unitId) {
        this.service = service;
        this.unitId = unitId;
    }

    public void D0(el appOpenOptions) throws RemoteException {
        options = appOpenOptions;
    }

    public void j2(lg loadCallback) throws RemoteException {
        callback = loadCallback;
    }

    public void G0(Object request) throws RemoteException {
        lg answer = callback;
        service.answer(unitId, () -> answer.callback.onAdLoaded(new AppOpenAd()), answer.callback::onAdFailedToLoad);
    }
}
