package app.callbacks;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

/**
 * Back button: an activity goes back as if back were pressed; a dialog is dismissed.
 */
public final class BackClickListener implements View.OnClickListener {
    public final Activity activity;
    public final Dialog dialog;

    public BackClickListener(Activity activity) {
        this.activity = activity;
        this.dialog = null;
    }

    public BackClickListener(Dialog dialog) {
        this.activity = null;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (activity != null) {
            activity.onBackPressed();
        } else {
            dialog.dismiss();
        }
    }
}
