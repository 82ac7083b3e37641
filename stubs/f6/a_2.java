/*
 * Stand-in for the Google Mobile Ads SDK, which is not served here: a wrapped object.
 */
package f6;

public interface a_2 {
}
