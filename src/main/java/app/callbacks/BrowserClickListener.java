/*
 * Routes clicks on the browser screen to one of eight actions on the BrowserActivity it holds,
 * picked by the type integer fixed at construction. onClick switches on type and calls a static
 * helper with the activity and the clicked view. Type values 0 to 6 each map to one action, and
 * every other value opens the settings bottom sheet. Several helpers change the activity's webView
 * or empty its binding's container before the next activity is launched, so that state is set
 * before the screen is left.
 */
package app.callbacks;

import android.view.View;
import android.webkit.WebView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.FragmentActivity;

import com.meltalia.toolapp.ui.BrowserActivity;
import com.meltalia.toolapp.ui.DiscoverActivity;
import com.meltalia.toolapp.ui.MainActivity;
import com.meltalia.toolapp.widget.SafeWebView;

import ads.ViewUtilsKt;
import app.dialog.BottomDialogFragment;
import kotlin.jvm.internal.Intrinsics;

public final class BrowserClickListener implements View.OnClickListener {
    /**
     * Fixed at construction; any value outside 0 to 6, including a negative one, falls through to
     * the settings dialog.
     */
    public final int type;
    public final BrowserActivity activity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                goBack(this.activity, view);
                break;
            case 1:
                openAlbum(this.activity, view);
                break;
            case 2:
                openDiscover(this.activity, view);
                break;
            case 3:
                reloadPage(this.activity, view);
                break;
            case 4:
                openSearch(this.activity, view);
                break;
            case 5:
                hideTip(this.activity, view);
                break;
            case 6:
                openMain(this.activity, view);
                break;
            default:
                showSettingsDialog(this.activity, view);
                break;
        }
    }

    private static final void goBack(BrowserActivity this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.goBackOrExit();
    }

    private static final void openAlbum(BrowserActivity this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // A null webView skips the capture, but the container is still cleared and the album still
        // opens.
        SafeWebView safeWebView = this$0.webView;
        if (safeWebView != null) {
            safeWebView.setAlbum(ViewUtilsKt.captureView(safeWebView));
        }
        this$0.getBinding().container.removeAllViews();
        ActivityResultLauncher<Void> activityResultLauncher = this$0.albumManage;
        // albumManage must be assigned before any click; if it is still null, an
        // uninitialized-property exception is thrown and the album never opens.
        if (activityResultLauncher == null) {
            Intrinsics.throwUninitializedPropertyAccessException("albumManage");
            throw null;
        }
        activityResultLauncher.launch(null, null);
        // Passing 0 and 0 drops the window transition animation for the album launch.
        this$0.overridePendingTransition(0, 0);
    }

    private static final void openDiscover(BrowserActivity this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.getBinding().container.removeAllViews();
        SafeWebView safeWebView = this$0.webView;
        if (safeWebView != null) {
            // showHome is set on the shared web view before DiscoverActivity starts.
            safeWebView.setShowHome(true);
        }
        ViewUtilsKt.launchActivity$default(this$0, DiscoverActivity.class, true, null, 4);
    }

    private static final void reloadPage(BrowserActivity this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        WebView webView = this$0.webView;
        if (webView != null) {
            // When no web view exists, the click does nothing.
            webView.reload();
        }
    }

    private static final void openSearch(BrowserActivity this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        SafeWebView safeWebView = this$0.webView;
        if (safeWebView != null) {
            safeWebView.setShowHome(true);
        }
        // Unlike case 2, SearchIntentInit adds the search extra to the DiscoverActivity intent.
        ViewUtilsKt.launchActivity(this$0, DiscoverActivity.class, true, SearchIntentInit.INSTANCE);
    }

    private static final void hideTip(BrowserActivity this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Only hides the error layout; the page is not reloaded.
        this$0.getBinding().layoutWebError.setVisibility(View.GONE);
    }

    private static final void openMain(BrowserActivity this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // OpenBrowserIntentInit puts the browser extra on the MainActivity intent.
        ViewUtilsKt.launchActivity(this$0, MainActivity.class, true, OpenBrowserIntentInit.INSTANCE);
    }

    /**
     * Each click shows a new BottomDialogFragment, registered under the tag SetBottomDialog in the
     * support fragment manager.
     */
    private static final void showSettingsDialog(FragmentActivity activity, View v) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        new BottomDialogFragment().show(activity.getSupportFragmentManager(), "SetBottomDialog");
    }

    public BrowserClickListener(BrowserActivity browserActivity, int type) {
        this.type = type;
        this.activity = browserActivity;
    }
}
