/*
 * Stand-in for the Google Mobile Ads SDK, which is not served here: the matcher of no character (a), the trimmer of a plain splitter.
 */
package h6;

public final class ob1 extends pb1 {
    public static final ob1 a = new ob1();

    @Override
    public boolean a(char c) {
        return false;
    }
}
