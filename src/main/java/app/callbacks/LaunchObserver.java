package app.callbacks;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.Observer;
import com.meltalia.toolapp.ui.AppLaunchActivity;
import com.meltalia.toolapp.ui.MainActivity;
import ads.ViewUtilsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Observes a Boolean value on the launch screen. Type 0 handles the ad trigger, and every other
 * type handles opening MainActivity.
 */
public final class LaunchObserver implements Observer {
    public final int type;
    public final AppLaunchActivity activity;

    // type selects which launch-screen event this observer reacts to
    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // A null value throws NullPointerException when it is unboxed, whichever branch runs.
        switch (this.type) {
            case 0:
                showAd(this.activity, ((Boolean) obj).booleanValue());
                break;
            default:
                openMain(this.activity, ((Boolean) obj).booleanValue());
                break;
        }
    }

    /**
     * Acts only on true. The ad coroutine runs in the activity's lifecycle scope, so it is
     * cancelled if the activity is destroyed. readyState then receives false in the same call.
     */
    private static final void showAd(AppLaunchActivity this$0, boolean ready) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        if (ready) {
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this$0), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ObserveEventsAction(this$0, null));
            this$0.readyState.setValue(false);
        }
    }

    /**
     * Acts only on true. MainActivity is launched with the flag set to true, and then
     * adFinishedState receives false.
     */
    private static final void openMain(AppLaunchActivity this$0, boolean open) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        if (open) {
            ViewUtilsKt.launchActivity$default(this$0, MainActivity.class, true, null, 4);
            this$0.adFinishedState.setValue(false);
        }
    }

    public LaunchObserver(AppLaunchActivity appLaunchActivity, int type) {
        this.type = type;
        this.activity = appLaunchActivity;
    }
}
