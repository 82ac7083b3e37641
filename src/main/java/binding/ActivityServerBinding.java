/*
 * Views of the server screen: a back button and a list, set once in the constructor. getRoot
 * returns the root layout that BaseActivity.onCreate shows with setContentView.
 */
package binding;

import android.view.View;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Views of the server screen (activity_server).
 */
public final class ActivityServerBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView backButton;
    public final RecyclerView list;

    /**
     * Each argument is stored as given; a null stays null in its field.
     */
    public ActivityServerBinding(ConstraintLayout root, ImageView backButton, RecyclerView list) {
        this.root = root;
        this.backButton = backButton;
        this.list = list;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
