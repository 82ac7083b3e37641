/*
 * Stand-in for the Google Mobile Ads SDK, which is not served here: carries the callback of an app-open load.
 */
package h6;

import com.google.android.gms.ads.appopen.AppOpenAd;

public final class lg {
    public final AppOpenAd.AppOpenAdLoadCallback callback;
    public final String unitId;

    public lg(AppOpenAd.AppOpenAdLoadCallback callback, String unitId) {
        this.callback = callback;
        this.unitId = unitId;
    }
}
