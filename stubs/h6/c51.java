/*
 * Stand-in for the Google Mobile Ads SDK, which is not served here: a reporter.
 */
package h6;

public interface c51 {
    void a(String report);
}
