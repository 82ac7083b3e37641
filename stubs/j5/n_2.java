/*
 * Stand-in for the Google Mobile Ads SDK, which is not served here: the shared services of the SDK (B.c starts activities).
 */
package j5;

import com.google.android.gms.ads.internal.util.g_2;

public final class n_2 {
    public static final n_2 B = new n_2();
    public final g_2 c = new g_2();
}
