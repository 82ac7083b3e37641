/*
 * Views of the tab screen, handed in through the constructor and fixed after that; the class
 * inflates and looks up nothing itself. getRoot gives the layout that BaseActivity.onCreate passes
 * to setContentView.
 */
package binding;

import android.view.View;
import android.widget.ImageView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Views of the tab screen (activity_album).
 */
public final class ActivityAlbumBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final AppCompatImageView addButton;
    public final ConstraintLayout bottom;
    public final ImageView cancelButton;
    /**
     * RecyclerView of the tab cards, one card per AlbumViewHolder.
     */
    public final RecyclerView list;

    /**
     * Stores each argument as given, with no null checks.
     */
    public ActivityAlbumBinding(ConstraintLayout root, AppCompatImageView addButton, ConstraintLayout bottom, ImageView cancelButton, RecyclerView list) {
        this.root = root;
        this.addButton = addButton;
        this.bottom = bottom;
        this.cancelButton = cancelButton;
        this.list = list;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
