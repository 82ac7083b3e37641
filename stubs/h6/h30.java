/*
 * Stand-in for the Google Mobile Ads SDK, which is not served here: a native ad view controller (TaggedHolder kind 12).
 */
package h6;

import android.view.MotionEvent;

import org.json.JSONObject;

public interface h30 {
    JSONObject a();

    JSONObject zza();

    void c();

    void g(MotionEvent motionEvent);
}
