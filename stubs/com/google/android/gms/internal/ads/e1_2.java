/*
 * Stand-in for the Google Mobile Ads SDK, which is not served here: a type that app.ads.TaggedHolder names.
 */
package com.google.android.gms.internal.ads;

public class e1_2 {
}
