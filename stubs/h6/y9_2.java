/*
 * Stand-in for the Google Mobile Ads SDK, which is not served here: a listener that takes payloads on the thread of its handler.
 */
package h6;

public interface y9_2 {
    void a(pa_2 payload);
}
