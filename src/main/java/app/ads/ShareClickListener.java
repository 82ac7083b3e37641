/*
 * Dialog button handler that builds a plain-text SEND intent carrying shareText, wraps it in a
 * chooser titled "Share via" and passes it with the owner's context to a helper; which button was
 * pressed is ignored.
 */
package app.ads;

import android.content.DialogInterface;
import android.content.Intent;

import java.util.Objects;

public final class ShareClickListener implements DialogInterface.OnClickListener {
    public final ShareDialogHost owner;
    public final String shareText;

    public ShareClickListener(ShareDialogHost owner, String shareText) {
        this.owner = owner;
        this.shareText = shareText;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Objects.requireNonNull(owner);
        com.google.android.gms.ads.internal.util.g_2.n(owner.context, Intent.createChooser(new Intent("android.intent.action.SEND").setType("text/plain").putExtra("android.intent.extra.TEXT", shareText), "Share via"));
    }
}
