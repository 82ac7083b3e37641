/*
 * Stand-in for the Google Mobile Ads SDK, which is not served here: the source of signals that kind 25 wraps.
 */
package h6;

public final class lk0 {
    public Object zza_2() {
        return this;
    }
}
