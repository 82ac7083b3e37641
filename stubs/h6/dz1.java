/*
 * Stand-in for the Google Mobile Ads SDK, which is not served here: the signals of an application context.
 */
package h6;

import android.content.Context;

public final class dz1 implements wh0 {
    public final Context context;
    public final Object source;

    public dz1(Context context, Object source) {
        this.context = context;
        this.source = source;
    }
}
