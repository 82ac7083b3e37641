/*
 * Stand-in for the Google Mobile Ads SDK, which is not served here: a source of signals (TaggedHolder kind 25).
 */
package h6;

public interface lh0 {
    wh0 zza_2();
}
