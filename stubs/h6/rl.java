/*
 * Stand-in for the Google Mobile Ads SDK, which is not served here: the holder of the ad service (f.b).
 */
package h6;

public final class rl {
    public static final rl f = new rl();
    public final pl b = new pl();
}
