package app.callbacks;

import android.app.Dialog;
import android.view.View;

import com.meltalia.toolapp.ui.MainActivity;

/**
 * Confirm button of the "connect server" popup: closes it, then toggles the connection.
 */
public final class ConfirmClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final MainActivity activity;

    public ConfirmClickListener(Dialog dialog, MainActivity activity) {
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        activity.toggleConnection();
    }
}
