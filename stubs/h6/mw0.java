/*
 * Stand-in for the Google Mobile Ads SDK, which is not served here: a deferred call (TaggedHolder kind 17).
 */
package h6;

public interface mw0 {
    void zza_5();
}
