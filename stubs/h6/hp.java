/*
 * Stand-in for the Google Mobile Ads SDK, which is not served here: the flags that TaggedHolder reads.
 */
package h6;

public final class hp {
    public static final cp i3 = new cp(Boolean.FALSE);
    public static final cp r0 = new cp(0);
}
