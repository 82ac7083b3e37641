/*
 * Stand-in for the Google Mobile Ads SDK, which is not served here: carries the AdListener of a native load.
 */
package h6;

import com.google.android.gms.ads.AdListener;

public final class qk {
    public final AdListener listener;

    public qk(AdListener listener) {
        this.listener = listener;
    }
}
