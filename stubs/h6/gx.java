/*
 * Stand-in for the Google Mobile Ads SDK, which is not served here: the mediation adapters a loader may use (none here).
 */
package h6;

public final class gx {
}
