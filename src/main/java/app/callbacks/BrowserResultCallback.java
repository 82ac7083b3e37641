/*
 * Receives activity results for BrowserActivity and chooses the handler by type. Type 0 treats the
 * result as a Uri array picked by the user, and any other type treats it as an Integer from the
 * album screen. Picked files go to the activity's pending filePathCallback. The album result
 * ignores its value and redisplays the web view held by AlbumStore.
 */
package app.callbacks;

import android.net.Uri;
import android.webkit.ValueCallback;

import androidx.activity.result.ActivityResultCallback;

import com.meltalia.toolapp.ui.BrowserActivity;

import app.store.AlbumStore;
import kotlin.jvm.internal.Intrinsics;

public final class BrowserResultCallback implements ActivityResultCallback {
    public final int type;
    public final BrowserActivity activity;

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        switch (this.type) {
            case 0:
                deliverFiles(this.activity, (Uri[]) obj);
                break;
            default:
                showCurrentWebView(this.activity, (Integer) obj);
                break;
        }
    }

    private static final void deliverFiles(BrowserActivity this$0, Uri[] it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        ValueCallback<Uri[]> valueCallback = this$0.filePathCallback;
        if (valueCallback != null) {
            valueCallback.onReceiveValue(it);
        }
        // Cleared after delivery so each pending callback receives one value; a null result array
        // is still passed on.
        this$0.filePathCallback = null;
    }

    private static final void showCurrentWebView(BrowserActivity this$0, Integer result) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // The Integer result is unused; only the current AlbumStore web view matters.
        this$0.showWebView(AlbumStore.INSTANCE.getWebView());
    }

    public BrowserResultCallback(BrowserActivity browserActivity, int type) {
        this.type = type;
        this.activity = browserActivity;
    }
}
