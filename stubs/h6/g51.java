/*
 * Stand-in for the Google Mobile Ads SDK, which is not served here: an interstitial presenter.
 */
package h6;

import android.content.Context;

public final class g51 {
    public interface Presenter {
        void I();

        void U3(f6.b_2<Context> context);
    }

    public Presenter a;
    public boolean immersive;

    public void b(boolean immersive) {
        this.immersive = immersive;
    }
}
