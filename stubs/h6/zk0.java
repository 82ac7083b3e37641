/*
 * Stand-in for the Google Mobile Ads SDK, which is not served here: an ad shower (TaggedHolder kind 16).
 */
package h6;

import android.content.Context;

public interface zk0 {
    void q(boolean enabled, Context context, dg0 callback) throws yk0;
}
