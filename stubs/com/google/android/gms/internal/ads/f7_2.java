/*
 * Stand-in for the Google Mobile Ads SDK, which is not served here: an immutable list over an array (u is its size; v the empty one).
 */
package com.google.android.gms.internal.ads;

public final class f7_2<E> extends v6_2<E> {
    public static final f7_2<Object> v = new f7_2<>(new Object[0]);
    private final Object[] items;
    public final int u;

    public f7_2(Object[] items) {
        this.items = items;
        this.u = items.length;
    }

    @SuppressWarnings("unchecked")
    @Override
    public E get(int index) {
        return (E) items[index];
    }

    @Override
    public int size() {
        return u;
    }
}
