/*
 * Stand-in for the Google Mobile Ads SDK, which is not served here: turns an ad request into what a loader loads.
 */
package h6;

import android.content.Context;

public final class yk {
    public static final yk a = new yk();

    public Object a(Context context, ao request) {
        return request;
    }
}
