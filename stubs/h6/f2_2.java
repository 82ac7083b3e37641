/*
 * Stand-in for the Google Mobile Ads SDK, which is not served here: a stream reader: its readers by stream id (e) and their count (k).
 */
package h6;

import android.util.SparseArray;

public final class f2_2 {
    public final SparseArray<d2_2> e = new SparseArray<>();
    public int k;
}
