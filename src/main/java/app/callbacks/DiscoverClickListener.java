/*
 * Handles clicks on DiscoverActivity, choosing one of eleven actions from the type integer given
 * at construction: 0 to 9 each map to an action, and any other value runs the home check. Most
 * actions call into the activity, open a fixed site URL through openBrowserWithUrl, or launch
 * another activity. The shared AlbumStore web view links this screen to the browser.
 * hideKeyboardAndOpen clears its showHome flag before opening the browser, while
 * openBrowserIfReady opens BrowserActivity only when that flag is false.
 */
package app.callbacks;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.FragmentActivity;

import com.meltalia.toolapp.ui.DiscoverActivity;
import com.meltalia.toolapp.ui.MainActivity;
import com.meltalia.toolapp.widget.SafeWebView;

import ads.AnalyticsHelper;
import ads.ViewUtilsKt;
import app.AppState;
import app.dialog.BottomDialogFragment;
import app.store.AlbumStore;
import kotlin.jvm.internal.Intrinsics;

public final class DiscoverClickListener implements View.OnClickListener {
    /**
     * Values 0 to 9 select an action; every other value, including a negative one, runs
     * openBrowserIfReady.
     */
    public final int type;
    public final DiscoverActivity activity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                showHome(this.activity, view);
                break;
            case 1:
                openAlbum(this.activity, view);
                break;
            case 2:
                openVpn(this.activity, view);
                break;
            case 3:
                showSettingsDialog(this.activity, view);
                break;
            case 4:
                hideKeyboardAndOpen(this.activity, view);
                break;
            case 5:
                openInstagram(this.activity, view);
                break;
            case 6:
                openYoutube(this.activity, view);
                break;
            case 7:
                openTiktok(this.activity, view);
                break;
            case 8:
                openFacebook(this.activity, view);
                break;
            case 9:
                goBack(this.activity, view);
                break;
            default:
                openBrowserIfReady(this.activity, view);
                break;
        }
    }

    private static final void showHome(DiscoverActivity this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.notifyShowHome();
    }

    private static final void openAlbum(DiscoverActivity this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        ActivityResultLauncher<Void> activityResultLauncher = this$0.albumManage;
        // Throws if albumManage was never assigned, so the launcher must be registered before this
        // listener can fire.
        if (activityResultLauncher == null) {
            Intrinsics.throwUninitializedPropertyAccessException("albumManage");
            throw null;
        }
        activityResultLauncher.launch(null, null);
        // 0 and 0 remove the transition animation for the album launch.
        this$0.overridePendingTransition(0, 0);
    }

    private static final void openVpn(DiscoverActivity this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // The analytics point is recorded before MainActivity launches, and BrowserIntentInit adds
        // the browser extra to that intent.
        AnalyticsHelper.setPoint("Search_VPN_Click");
        ViewUtilsKt.launchActivity(this$0, MainActivity.class, true, BrowserIntentInit.INSTANCE);
    }

    /**
     * Matches the browser screen's settings action: a new BottomDialogFragment tagged
     * SetBottomDialog on each click.
     */
    private static final void showSettingsDialog(FragmentActivity activity, View it) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        new BottomDialogFragment().show(activity.getSupportFragmentManager(), "SetBottomDialog");
    }

    private static final void hideKeyboardAndOpen(DiscoverActivity this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Window window = this$0.getWindow();
        // With no window, hiding the keyboard is skipped, but the search-mode step below still
        // runs.
        if (window != null) {
            // Without a focused view, a hidden placeholder takes focus so the keyboard can be hidden
            View focused = window.getCurrentFocus();
            if (focused == null) {
                View decorView = window.getDecorView();
                // The placeholder is looked up by tag first, so repeated clicks reuse one EditText
                // instead of adding another each time.
                focused = decorView.findViewWithTag("keyboardTagView");
                if (focused == null) {
                    focused = new EditText(window.getContext());
                    focused.setTag("keyboardTagView");
                    ((ViewGroup) decorView).addView(focused, 0, 0);
                }
                // Runs for both a found and a newly added placeholder, so its window token is the
                // one used for hiding below.
                focused.requestFocus();
            }
            // The input method service is taken from the AppState context, not from the activity.
            InputMethodManager inputMethodManager = (InputMethodManager) AppState.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputMethodManager != null) {
                // The 0 passes no extra flags to the hide request.
                inputMethodManager.hideSoftInputFromWindow(focused.getWindowToken(), 0);
            }
        }
        // Outside search mode, the click only hides the keyboard.
        if (this$0.searchMode) {
            SafeWebView safeWebView = AlbumStore.INSTANCE.getWebView();
            if (safeWebView != null) {
                // showHome is cleared before openBrowserIfNeeded runs; a missing web view skips
                // this, but openBrowserIfNeeded is still called.
                safeWebView.setShowHome(false);
            }
            this$0.openBrowserIfNeeded();
        }
    }

    private static final void openInstagram(DiscoverActivity this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Cases 5 to 8 differ only in the fixed URL passed to openBrowserWithUrl.
        this$0.openBrowserWithUrl("https://www.instagram.com");
    }

    private static final void openYoutube(DiscoverActivity this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.openBrowserWithUrl("https://m.youtube.com");
    }

    private static final void openTiktok(DiscoverActivity this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.openBrowserWithUrl("https://tiktok.com");
    }

    private static final void openFacebook(DiscoverActivity this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.openBrowserWithUrl("https://m.facebook.com");
    }

    private static final void goBack(DiscoverActivity this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.handleBackPress(false);
    }

    private static final void openBrowserIfReady(DiscoverActivity this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // HomeCheckAction receives a Boolean from checkState and opens the browser only when it is
        // true and the shared web view is not on its home view.
        AlbumStore.INSTANCE.checkState(new HomeCheckAction(this$0));
    }

    public DiscoverClickListener(DiscoverActivity discoverActivity, int type) {
        this.type = type;
        this.activity = discoverActivity;
    }
}
