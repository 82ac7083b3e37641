/*
 * Stand-in for the Google Mobile Ads SDK, which is not served here: a plain ad service that lets
 * the app's ad code run. Events of a full-screen ad; show() runs shown, then dismissed.
 */
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdShowedFullScreenContent() {
    }

    public void onAdDismissedFullScreenContent() {
    }
}
