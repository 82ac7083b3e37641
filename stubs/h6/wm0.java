/*
 * Stand-in for the Google Mobile Ads SDK, which is not served here: a native ad view controller.
 */
package h6;

import android.view.View;

import java.lang.ref.WeakReference;
import java.util.Map;

import org.json.JSONObject;

public abstract class wm0 implements View.OnClickListener, View.OnTouchListener {
    public abstract JSONObject m();

    public abstract JSONObject k();

    public abstract Map<String, WeakReference<View>> n();
}
