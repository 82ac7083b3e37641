/*
 * Stand-in for the Google Mobile Ads SDK, which is not served here: the view names that a native ad clicks through (E).
 */
package com.google.android.gms.internal.ads;

public final class d3_2 {
    public static final v6_2<String> E = new f7_2<>(new Object[]{"3010", "3011"});
}
