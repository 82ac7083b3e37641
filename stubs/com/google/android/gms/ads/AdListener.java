/*
 * Stand-in for the Google Mobile Ads SDK, which is not served here: a plain ad service that lets
 * the app's ad code run. Events of a native ad load.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdImpression() {
    }

    public void onAdClicked() {
    }
}
