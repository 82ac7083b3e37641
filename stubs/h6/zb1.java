/*
 * Stand-in for the Google Mobile Ads SDK, which is not served here: an immutable collection.
 */
package h6;

public interface zb1<E> {
}
