/*
 * Stand-in for the Google Mobile Ads SDK, which is not served here: a plain ad service that lets
 * the app's ad code run. The media of a native ad.
 */
package com.google.android.gms.ads;

public interface MediaContent {
}
