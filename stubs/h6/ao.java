/*
 * Stand-in for the Google Mobile Ads SDK, which is not served here: an ad request built from zn.
 */
package h6;

import java.util.HashSet;
import java.util.Set;

public final class ao {
    public final Set<String> testDevices;

    public ao(zn builder) {
        this.testDevices = new HashSet<>(builder.d);
    }
}
