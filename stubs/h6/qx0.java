/*
 * Stand-in for the Google Mobile Ads SDK, which is not served here: a host whose target (a) takes a request.
 */
package h6;

import com.google.android.gms.internal.ads.o0_2;

public final class qx0 {
    public interface Target {
        void J3(o0_2 request);
    }

    public Target a;
}
