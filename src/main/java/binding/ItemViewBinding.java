package binding;

import android.view.View;
import android.widget.ImageView;
import androidx.viewbinding.ViewBinding;

/**
 * Views of one list cell: its action icon and its content (item_album, item_server).
 */
public final class ItemViewBinding implements ViewBinding {
    public final View root;
    public final ImageView actionView;
    public final View contentView;

    public ItemViewBinding(View root, ImageView actionView, View contentView) {
        this.root = root;
        this.actionView = actionView;
        this.contentView = contentView;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
