/*
 * Stand-in for the Google Mobile Ads SDK, which is not served here: a result that TaggedHolder hands on.
 */
package h6;

public final class x90 {
}
