/*
 * Stand-in for the Google Mobile Ads SDK, which is not served here: request parameters (d is their extra).
 */
package h6;

public final class p41 {
    public Object d;
}
