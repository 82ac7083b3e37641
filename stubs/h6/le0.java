/*
 * Stand-in for the Google Mobile Ads SDK, which is not served here: a tracked request.
 */
package h6;

public final class le0 {
    public boolean done;

    public static void a(le0 request) {
        request.done = true;
    }
}
