/*
 * Holds the settings screen's views as final fields set once at construction, and getRoot returns
 * the ConstraintLayout that contains them. Unlike the main screen's binding, it has no inflate
 * method, so whoever builds it must find the views and pass them in.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of the settings screen (activity_settings).
 */
public final class ActivitySettingsBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView back;
    public final AppCompatTextView contact;
    public final AppCompatTextView privacy;

    public ActivitySettingsBinding(ConstraintLayout root, ImageView back, AppCompatTextView contact, AppCompatTextView privacy) {
        this.root = root;
        this.back = back;
        this.contact = contact;
        this.privacy = privacy;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
