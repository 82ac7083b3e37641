/*
 * Stand-in for the Google Mobile Ads SDK, which is not served here: wraps one object.
 */
package f6;

public final class b_2<T> implements a_2 {
    public final T value;

    public b_2(T value) {
        this.value = value;
    }
}
