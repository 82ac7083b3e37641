/*
 * Stand-in for the Google Mobile Ads SDK, which is not served here: the flag store (d.c): a flag reads as its default.
 */
package h6;

public final class sl {
    public static final sl d = new sl();
    public final Flags c = new Flags();

    public static final class Flags {
        public Object a(cp flag) {
            return flag.value;
        }
    }
}
