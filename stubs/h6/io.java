/*
 * Stand-in for the Google Mobile Ads SDK, which is not served here: an empty load target: loading it does nothing.
 */
package h6;

public class io {
    public void load(Object request) {
    }
}
