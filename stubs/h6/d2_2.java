/*
 * Stand-in for the Google Mobile Ads SDK, which is not served here: a section reader bound to one stream.
 */
package h6;

public final class d2_2 {
    public final com.google.android.gms.internal.ads.j_2 reader;

    public d2_2(com.google.android.gms.internal.ads.j_2 reader) {
        this.reader = reader;
    }
}
