/*
 * Stand-in for the Google Mobile Ads SDK, which is not served here: a success or failure callback.
 */
package h6;

public interface ce1 {
    void l(Object result);

    void y(Throwable error);
}
