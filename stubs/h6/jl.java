/*
 * Stand-in for the Google Mobile Ads SDK, which is not served here: makes the loader of an app-open ad for one unit id.
 */
package h6;

import android.content.Context;

public final class jl {
    private final pl service;
    private final String unitId;

    public jl(pl service, Context context, zk size, String unitId, gx adapters, int format) {
        this.service = service;
        this.unitId = unitId;
    }

    public Object d(Context context, boolean useClientJar) {
        return new lm(service, unitId);
    }
}
