/*
 * Stand-in for the Google Mobile Ads SDK, which is not served here: app-open ad options (orientation).
 */
package h6;

public final class el {
    public final int orientation;

    public el(int orientation) {
        this.orientation = orientation;
    }
}
