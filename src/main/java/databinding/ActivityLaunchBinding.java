/*
 * Views of the launch screen: an icon and a progress bar under the root, all set once in the
 * constructor. getRoot returns the root that BaseActivity.onCreate passes to setContentView.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of the launch screen (activity_launch).
 */
public final class ActivityLaunchBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView icon;
    public final ProgressBar progress;

    /**
     * Stores each view as given, with no null checks.
     */
    public ActivityLaunchBinding(ConstraintLayout root, ImageView icon, ProgressBar progress) {
        this.root = root;
        this.icon = icon;
        this.progress = progress;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
