/*
 * Stand-in for the Google Mobile Ads SDK, which is not served here: a reporting request.
 */
package com.google.android.gms.internal.ads;

public final class m2_2 {
    public h6.c51 y;
    public h6.z71 x;
    public h6.v41 v;
    public h6.p41 w;
}
