/*
 * Stand-in for the Google Mobile Ads SDK, which is not served here: a task run against a receiver (TaggedHolder kind 9).
 */
package h6;

public interface h80 {
    void i(m80 receiver);
}
