/*
 * Stand-in for the Google Mobile Ads SDK, which is not served here: the shared empty map (x).
 */
package com.google.android.gms.internal.ads;

import java.util.Collections;
import java.util.Map;

public final class k7_2 {
    public static final Map<Object, Object> x = Collections.emptyMap();
}
