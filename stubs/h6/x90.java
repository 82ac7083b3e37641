/*
 * Stand-in for the Google Mobile Ads SDK, which is not served here: a result with its code (a).
 */
package h6;

public final class x90 {
    public int a;
}
