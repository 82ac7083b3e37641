/*
 * Views of the privacy page: a back button and a SafeWebView, set once in the constructor. The web
 * view is passed in here rather than made by AlbumStore.create.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.meltalia.toolapp.widget.SafeWebView;

/**
 * Views of the privacy page (activity_privacy).
 */
public final class ActivityPrivacyBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView back;
    public final SafeWebView web;

    public ActivityPrivacyBinding(ConstraintLayout root, ImageView back, SafeWebView web) {
        this.root = root;
        this.back = back;
        this.web = web;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
