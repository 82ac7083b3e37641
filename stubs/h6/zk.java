/*
 * Stand-in for the Google Mobile Ads SDK, which is not served here: the ad size of an app-open ad.
 */
package h6;

public final class zk {
    public static zk r() {
        return new zk();
    }
}
