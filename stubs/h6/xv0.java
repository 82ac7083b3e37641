/*
 * Stand-in for the Google Mobile Ads SDK, which is not served here: an interstitial renderer (c.t is its version).
 */
package h6;

public final class xv0 {
    public static final class Config {
        public int t;
    }

    public final Config c = new Config();
}
