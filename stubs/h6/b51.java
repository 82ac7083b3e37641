/*
 * Stand-in for the Google Mobile Ads SDK, which is not served here: a failure of the presenter.
 */
package h6;

public final class b51 extends Exception {
    public b51(Throwable cause) {
        super(cause);
    }
}
