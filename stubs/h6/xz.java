/*
 * Stand-in for the Google Mobile Ads SDK, which is not served here: the measurement delegate (TaggedHolder kind 15 picks one of two).
 */
package h6;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;

import com.google.android.gms.internal.ads.d1_2;
import com.google.android.gms.internal.ads.e1_2;

import f6.a_2;

public interface xz {
    void Z(a_2 wrapper);

    void a0(a_2 wrapper, View view);

    void b0(a_2 wrapper, View view);

    a_2 c0(String id, WebView webView, String reference, String scheme, String label, e1_2 firstType, d1_2 secondType, String extra);

    String d0(Context context);

    a_2 e0(String id, WebView webView, String reference, String scheme, String label, String detail, e1_2 firstType, d1_2 secondType, String extra);

    boolean f0(Context context);

    void zze(a_2 wrapper);
}
