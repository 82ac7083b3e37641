/*
 * Stand-in for the Google Mobile Ads SDK, which is not served here: a flag with its default value.
 */
package h6;

public final class cp {
    public final Object value;

    public cp(Object value) {
        this.value = value;
    }
}
