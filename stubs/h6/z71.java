/*
 * Stand-in for the Google Mobile Ads SDK, which is not served here: a report formatter.
 */
package h6;

public interface z71 {
    String b(v41 target, p41 params, boolean sent, String text, String value, Object extra);
}
