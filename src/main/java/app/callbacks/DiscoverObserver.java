package app.callbacks;

import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.Observer;

import com.gyf.immersionbar.OnKeyboardListener;
import com.meltalia.toolapp.ui.DiscoverActivity;
import com.meltalia.toolapp.ui.MainActivity;

import ads.ViewUtilsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Acts as the album-result callback, which reopens the browser if needed, as an observer that
 * reacts only to true values, and as the keyboard listener, which takes the focus off the search
 * box when the keyboard hides.
 */
public final class DiscoverObserver implements ActivityResultCallback, Observer, OnKeyboardListener {
    public final DiscoverActivity activity;

    @Override // androidx.activity.result.ActivityResultCallback
    public void onActivityResult(Object obj) {
        onAlbumResult(this.activity, (Integer) obj);
    }

    private static final void onAlbumResult(DiscoverActivity this$0, Integer result) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.openBrowserIfNeeded();
    }

    @Override // androidx.lifecycle.Observer
    public void onChanged(Object obj) {
        // A null value throws NullPointerException when it is unboxed for onShowHome.
        onShowHome(this.activity, (Boolean) obj);
    }

    /**
     * Acts only on true. MainActivity is launched with the flag set to true, and then
     * showHomeEvent receives false.
     */
    private static final void onShowHome(DiscoverActivity this$0, boolean show) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        if (show) {
            ViewUtilsKt.launchActivity$default(this$0, MainActivity.class, true, null, 4);
            this$0.showHomeEvent.setValue(false);
        }
    }

    @Override // com.gyf.immersionbar.OnKeyboardListener
    public void onKeyboardChange(boolean isPopup, int keyboardHeight) {
        if (!isPopup) {
            this.activity.getBinding().search.clearFocus();
        }
    }

    public DiscoverObserver(DiscoverActivity discoverActivity, int i) {
        this.activity = discoverActivity;
    }
}
