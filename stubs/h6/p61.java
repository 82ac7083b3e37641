/*
 * Stand-in for the Google Mobile Ads SDK, which is not served here: a listener notifier (TaggedHolder kinds 20 and 21).
 */
package h6;

public interface p61 {
    void h_5(Object listener);
}
