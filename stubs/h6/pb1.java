/*
 * Stand-in for the Google Mobile Ads SDK, which is not served here: a character matcher.
 */
package h6;

public abstract class pb1 {
    public abstract boolean a(char c);
}
