/*
 * Stand-in for the Google Mobile Ads SDK, which is not served here: a listener of sources.
 */
package h6;

public interface bt1 {
    void n(at1 source, bp payload);

    void t(at1 source, x90 result);
}
