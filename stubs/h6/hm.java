/*
 * Stand-in for the Google Mobile Ads SDK, which is not served here: the builder of a native loader: the listeners it answers, then b() builds it.
 */
package h6;

import android.os.RemoteException;

import com.google.android.gms.ads.nativead.NativeAd;

public final class hm extends io {
    private final pl service;
    private final String unitId;
    private qz loaded;
    private qk events;
    private fr options;

    hm(pl service, String unitId) {
        this.service = service;
        this.unitId = unitId;
    }

    public void f3(qz listener) throws RemoteException {
        loaded = listener;
    }

    public void e2(qk listener) throws RemoteException {
        events = listener;
    }

    public void y0(fr nativeOptions) throws RemoteException {
        options = nativeOptions;
    }

    public ho b() throws RemoteException {
        return new ho(this);
    }

    @Override
    public void load(Object request) {
        service.answer(unitId,
                () -> loaded.listener.onNativeAdLoaded(new NativeAd(unitId, events == null ? null : events.listener)),
                error -> {
                    if (events != null) {
                        events.listener.onAdFailedToLoad(error);
                    }
                });
    }
}
