/*
 * Stand-in for the Google Mobile Ads SDK, which is not served here: an interceptor chain; t is its state.
 */
package t2;

public final class c_2 {
    public m6.b_2 t = new m6.b_2();
}
