/*
 * Animator listener for DiscoverActivity that mirrors FadeInListener. When built with show false,
 * it hides the search layout and shows the recommendation area once the animation ends. With show
 * true, every callback does nothing beyond a null check on the animator.
 */
package app.callbacks;

import android.animation.Animator;
import android.view.View;

import com.meltalia.toolapp.ui.DiscoverActivity;

import kotlin.jvm.internal.Intrinsics;

public final class FadeOutListener implements Animator.AnimatorListener {
    /**
     * Inverted compared with FadeInListener: here false triggers the swap, and true leaves both
     * views as they are.
     */
    public final boolean show;
    public final DiscoverActivity activity;

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationCancel(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationRepeat(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationStart(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
    }

    public FadeOutListener(boolean show, DiscoverActivity activity) {
        this.show = show;
        this.activity = activity;
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationEnd(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
        if (!this.show) {
            // The swap waits for the end so the search layout stays visible while it fades. A
            // cancelled animation still reaches onAnimationEnd.
            this.activity.getBinding().searchLayout.setVisibility(View.GONE);
            this.activity.getBinding().recommend.setVisibility(View.VISIBLE);
        }
    }
}
