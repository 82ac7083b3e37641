/*
 * Stand-in for the Google Mobile Ads SDK, which is not served here: an ad request builder; d holds the test devices.
 */
package h6;

import java.util.HashSet;

public final class zn {
    public final HashSet<String> d = new HashSet<>();
}
