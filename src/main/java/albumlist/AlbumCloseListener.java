/*
 * Close button of one tab card on the tab screen. It removes the card's SafeWebView from the
 * activity's list and from AlbumStore.webViews, then releases it and tells the adapter. If the
 * store is then empty, AlbumStore.create appends a new tab, which is inserted at list position 0.
 * This keeps the list, the store and the adapter notifications in step.
 */
package albumlist;

import android.view.View;

import com.meltalia.toolapp.ui.album.AlbumActivity;
import com.meltalia.toolapp.widget.SafeWebView;

import app.store.AlbumStore;

/**
 * Closes the tab of a card; when none is left, a new tab at home takes its place.
 */
public final class AlbumCloseListener implements View.OnClickListener {
    /**
     * Kept so the card's position is read at click time, not when the listener was bound.
     */
    public final AlbumViewHolder holder;
    public final AlbumActivity activity;
    public final AlbumActivity.AlbumAdapter adapter;

    public AlbumCloseListener(AlbumViewHolder holder, AlbumActivity activity, AlbumActivity.AlbumAdapter adapter) {
        this.holder = holder;
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        int position = holder.getBindingAdapterPosition();
        // getBindingAdapterPosition gives -1 (NO_POSITION) when the card is not bound, for example
        // a second tap while it is being removed. Such a tap is dropped.
        if (position < 0) {
            return;
        }
        // Removing by index returns the tab itself, so the same object can then be taken out of
        // the store.
        SafeWebView tab = activity.albums.remove(position);
        AlbumStore.webViews.remove(tab);
        // Released only after the tab is out of both lists.
        tab.release();
        adapter.notifyItemRemoved(position);
        // Checks the store rather than the activity list. The new tab goes into the store through
        // create and into the list at 0, leaving exactly one card.
        if (AlbumStore.webViews.isEmpty()) {
            activity.albums.add(0, AlbumStore.INSTANCE.create());
            adapter.notifyItemInserted(0);
        }
    }
}
