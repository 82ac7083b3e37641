/*
 * Click listener that, on any click, hands ResetAction to AlbumStore.checkState. The clicked view
 * is ignored, and INSTANCE is the shared listener.
 */
package app.callbacks;

import android.view.View;

import app.store.AlbumStore;
import app.store.ResetAction;

public final class BrowserResetClickListener implements View.OnClickListener {
    public static final BrowserResetClickListener INSTANCE = new BrowserResetClickListener();

    private static final void reset(View it) {
        AlbumStore.INSTANCE.checkState(ResetAction.INSTANCE);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        reset(v);
    }
}
