/*
 * Stand-in for the Google Mobile Ads SDK, which is not served here: a failure to show an ad.
 */
package h6;

public final class yk0 extends Exception {
    public yk0(Throwable cause) {
        super(cause);
    }
}
