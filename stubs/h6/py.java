/*
 * Stand-in for the Google Mobile Ads SDK, which is not served here: a mediation listener.
 */
package h6;

public interface py {
    void t(Object error);
}
