/*
 * Stand-in for the Google Mobile Ads SDK, which is not served here: a mediation load callback (TaggedHolder kinds 7 and 8).
 */
package com.google.android.gms.ads.mediation;

public interface b_2 {
    void f(d5.a_2 error);
}
