package albumlist;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.meltalia.toolapp.ui.album.AlbumActivity;

import app.store.AlbumStore;

/**
 * The tab screen's buttons: type 0 cancels, type 1 opens a new tab at home and returns to it.
 */
public final class AlbumClickListener implements View.OnClickListener {
    public final AlbumActivity activity;
    public final int type;

    public AlbumClickListener(AlbumActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        if (type == 0) {
            activity.onBackPressed();
            return;
        }
        AlbumStore.INSTANCE.create();
        activity.setResult(Activity.RESULT_OK, new Intent().putExtra("type", AlbumActivity.DIS_TYPE));
        activity.finish();
    }
}
