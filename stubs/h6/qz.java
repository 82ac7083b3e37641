/*
 * Stand-in for the Google Mobile Ads SDK, which is not served here: carries the listener that hears of a loaded native ad.
 */
package h6;

import com.google.android.gms.ads.nativead.NativeAd;

public final class qz {
    public final NativeAd.OnNativeAdLoadedListener listener;

    public qz(NativeAd.OnNativeAdLoadedListener listener) {
        this.listener = listener;
    }
}
