/*
 * Stand-in for the Google Mobile Ads SDK, which is not served here: a signal source.
 */
package h6;

public interface wh0 {
}
