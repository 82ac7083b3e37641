/*
 * Stand-in for the Google Mobile Ads SDK, which is not served here: a mediation adapter wrapper (r is the adapter).
 */
package h6;

public final class cy {
    public Object r;
}
