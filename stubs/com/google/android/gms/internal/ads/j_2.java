/*
 * Stand-in for the Google Mobile Ads SDK, which is not served here: the reader of one stream id.
 */
package com.google.android.gms.internal.ads;

public final class j_2 {
    public final h6.f2_2 owner;
    public final int streamId;

    public j_2(h6.f2_2 owner, int streamId) {
        this.owner = owner;
        this.streamId = streamId;
    }
}
