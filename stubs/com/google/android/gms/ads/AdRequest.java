/*
 * Stand-in for the Google Mobile Ads SDK, which is not served here: a plain ad service that lets
 * the app's ad code run. An ad request; it carries nothing the plain service reads.
 */
package com.google.android.gms.ads;

public final class AdRequest {
    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
