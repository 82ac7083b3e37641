/*
 * Callback that DiscoverClickListener gives to AlbumStore.checkState; invoke unboxes the Boolean
 * argument and returns Unit. BrowserActivity is launched only when that value is true and the
 * shared AlbumStore web view exists and is not showing home.
 */
package app.callbacks;

import com.meltalia.toolapp.ui.BrowserActivity;
import com.meltalia.toolapp.ui.DiscoverActivity;
import com.meltalia.toolapp.widget.SafeWebView;

import ads.ViewUtilsKt;
import app.store.AlbumStore;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class HomeCheckAction extends Lambda implements Function1 {
    public final DiscoverActivity this$0;

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        // A null argument would throw on unboxing.
        openBrowserIfNotHome(((Boolean) obj).booleanValue());
        return Unit.INSTANCE;
    }

    private void openBrowserIfNotHome(boolean moved) {
        if (moved) {
            SafeWebView safeWebView = AlbumStore.INSTANCE.getWebView();
            // A null web view leaves the user on the discover screen.
            if (safeWebView != null && !safeWebView.getShowHome()) {
                ViewUtilsKt.launchActivity$default(this.this$0, BrowserActivity.class, true, null, 4);
            }
        }
    }

    public HomeCheckAction(DiscoverActivity discoverActivity) {
        super(1);
        this.this$0 = discoverActivity;
    }
}
