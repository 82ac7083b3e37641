/*
 * Tap on a tab card. It moves that card's SafeWebView to the end of AlbumStore.webViews, which is
 * where AlbumStore.getWebView finds the current tab, then finishes the screen with the card's
 * position as the result.
 */
package albumlist;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.meltalia.toolapp.ui.album.AlbumActivity;
import com.meltalia.toolapp.widget.SafeWebView;

import app.store.AlbumStore;

/**
 * A tapped tab becomes the current one (the last of AlbumStore.webViews), and the screen returns.
 */
public final class AlbumItemClickListener implements View.OnClickListener {
    public final AlbumViewHolder holder;
    public final AlbumActivity activity;

    public AlbumItemClickListener(AlbumViewHolder holder, AlbumActivity activity) {
        this.holder = holder;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        int position = holder.getBindingAdapterPosition();
        // A tap on an unbound card (position -1) is ignored.
        if (position < 0) {
            return;
        }
        SafeWebView tab = activity.albums.get(position);
        // Remove then add moves the tab to the end. A tab that is already last stays last; one
        // missing from the store is simply appended.
        AlbumStore.webViews.remove(tab);
        AlbumStore.webViews.add(tab);
        // The "type" extra carries the card's position here, while AlbumClickListener puts
        // AlbumActivity.DIS_TYPE under the same key.
        activity.setResult(Activity.RESULT_OK, new Intent().putExtra("type", position));
        activity.finish();
    }
}
