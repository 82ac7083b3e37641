/*
 * Stand-in for the Google Mobile Ads SDK, which is not served here: an immutable list (s is the shared empty one).
 */
package com.google.android.gms.internal.ads;

import java.util.AbstractList;

public abstract class v6_2<E> extends AbstractList<E> implements h6.zb1<E> {
    public static final h6.zb1<Object> s = new f7_2<>(new Object[0]);
}
