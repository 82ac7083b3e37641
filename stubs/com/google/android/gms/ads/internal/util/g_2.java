/*
 * Stand-in for the Google Mobile Ads SDK, which is not served here: starts an activity from any context.
 */
package com.google.android.gms.ads.internal.util;

import android.content.Context;
import android.content.Intent;

public final class g_2 {
    public static void n(Context context, Intent intent) {
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
