/*
 * Stand-in for the Google Mobile Ads SDK, which is not served here: an adapter holder (b is the presenter).
 */
package h6;

public final class yu0 {
    public Object b;
}
