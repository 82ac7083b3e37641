/*
 * Routes MainActivity clicks to activity methods or screen launches. Settings and browser launches
 * are refused while the activity's connectPending or disconnectPending flag is set, whereas server
 * choice and the connection toggle run at any time. Before the browser opens, AlbumStore creates
 * its shared web view if none exists, so one is present when BrowserActivity starts.
 */
package app.callbacks;

import android.view.View;

import com.meltalia.toolapp.ui.BrowserActivity;
import com.meltalia.toolapp.ui.MainActivity;
import com.meltalia.toolapp.ui.SettingsActivity;

import ads.ViewUtilsKt;
import app.store.AlbumStore;
import kotlin.jvm.internal.Intrinsics;

/**
 * Type 0 opens settings, types 1–3 (the server row) choose a server, type 4 opens the browser, and
 * any value above 4 (the connect animation) toggles the connection.
 */
public final class MainClickListener implements View.OnClickListener {
    /**
     * Negative values also fall to the default branch and toggle the connection.
     */
    public final int type;
    public final MainActivity activity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                openSettings(this.activity, view);
                break;
            case 1:
            case 2:
            case 3:
                selectServer(this.activity, view);
                break;
            case 4:
                openBrowser(this.activity, view);
                break;
            default:
                toggleConnection(this.activity, view);
                break;
        }
    }

    private static final void openSettings(MainActivity this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // A click during a pending connect or disconnect is dropped silently, not queued.
        if (this$0.connectPending || this$0.disconnectPending) {
            return;
        }
        ViewUtilsKt.launchActivity$default(this$0, SettingsActivity.class, false, null, 6);
    }

    private static final void toggleConnection(MainActivity this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.toggleConnection();
    }

    private static final void openBrowser(MainActivity this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        if (this$0.connectPending || this$0.disconnectPending) {
            return;
        }
        // create() runs only when no web view exists, so an existing page is kept across visits to
        // the browser.
        if (AlbumStore.INSTANCE.getWebView() == null) {
            AlbumStore.INSTANCE.create();
        }
        ViewUtilsKt.launchActivity$default(this$0, BrowserActivity.class, false, null, 6);
    }

    private static final void selectServer(MainActivity this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.chooseServer();
    }

    public MainClickListener(MainActivity mainActivity, int type) {
        this.type = type;
        this.activity = mainActivity;
    }
}
