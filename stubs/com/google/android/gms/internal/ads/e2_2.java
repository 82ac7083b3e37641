/*
 * Stand-in for the Google Mobile Ads SDK, which is not served here: a receiver of parameters and response.
 */
package com.google.android.gms.internal.ads;

public interface e2_2 {
    void y0(h6.p41 params, h6.r41 response);
}
