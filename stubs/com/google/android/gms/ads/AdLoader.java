/*
 * Stand-in for the Google Mobile Ads SDK, which is not served here: a plain ad service that lets
 * the app's ad code run. Drives one native load: c loads the request that a builds for context b.
 */
package com.google.android.gms.ads;

import android.content.Context;

import h6.ho;
import h6.yk;

public final class AdLoader {
    public final yk a;
    public final Context b;
    public final ho c;

    public AdLoader(Context context, ho loader, yk requestFactory) {
        this.b = context;
        this.c = loader;
        this.a = requestFactory;
    }
}
