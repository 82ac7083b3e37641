/*
 * Stand-in for the Google Mobile Ads SDK, which is not served here: a mediation callback.
 */
package h6;

public interface px {
    void g1(Object error);

    void v1(int code, String message);

    void B(int code);
}
