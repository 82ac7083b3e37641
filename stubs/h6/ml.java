/*
 * Stand-in for the Google Mobile Ads SDK, which is not served here: makes the builder of a native loader for one unit id.
 */
package h6;

import android.content.Context;

public final class ml {
    private final pl service;
    private final String unitId;

    public ml(pl service, Context context, String unitId, gx adapters) {
        this.service = service;
        this.unitId = unitId;
    }

    public Object d(Context context, boolean useClientJar) {
        return new hm(service, unitId);
    }
}
