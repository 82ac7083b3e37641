/*
 * Views of the result screen: an ad container, a back button, images, and state and time texts,
 * each set once in the constructor. getRoot returns the root that BaseActivity.onCreate shows.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of the result screen (activity_result).
 */
public final class ActivityResultBinding implements ViewBinding {
    public final ConstraintLayout root;
    /**
     * A FrameLayout, so it can host whatever ad view is added to it.
     */
    public final FrameLayout ad;
    public final ImageView back;
    public final ImageView icon;
    public final ImageView server;
    public final TextView state;
    public final TextView time;

    /**
     * Three ImageView arguments share a type; swapping them compiles but binds the wrong view.
     */
    public ActivityResultBinding(ConstraintLayout root, FrameLayout ad, ImageView back, ImageView icon, ImageView server, TextView state, TextView time) {
        this.root = root;
        this.ad = ad;
        this.back = back;
        this.icon = icon;
        this.server = server;
        this.state = state;
        this.time = time;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
