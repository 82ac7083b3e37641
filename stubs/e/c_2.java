/*
 * Stand-in for the Google Mobile Ads SDK, which is not served here: number conversion.
 */
package e;

public final class c_2 {
    public static int i(Object number) {
        return (int) Math.round(((Number) number).doubleValue());
    }
}
