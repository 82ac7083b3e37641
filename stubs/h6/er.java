/*
 * Stand-in for the Google Mobile Ads SDK, which is not served here: a page-loaded callback (TaggedHolder kind 13).
 */
package h6;

public interface er {
    void d(boolean loaded);
}
