package app.ads;

import android.content.Context;

/**
 * The owner of a share dialog: the context that the share chooser starts from.
 */
public final class ShareDialogHost {
    public final Context context;

    public ShareDialogHost(Context context) {
        this.context = context;
    }
}
