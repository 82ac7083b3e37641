/*
 * Animator listener for DiscoverActivity. When built with show true, it makes the search layout
 * visible and hides the recommendation area as soon as the animation starts. With show false,
 * every callback does nothing beyond a null check on the animator. Swapping at start lets the
 * search layout be visible for the whole fade-in.
 */
package app.callbacks;

import android.animation.Animator;
import android.view.View;

import com.meltalia.toolapp.ui.DiscoverActivity;

import kotlin.jvm.internal.Intrinsics;

public final class FadeInListener implements Animator.AnimatorListener {
    /**
     * show decides whether onAnimationStart swaps the views; false leaves both visibilities
     * untouched.
     */
    public final boolean show;
    public final DiscoverActivity activity;

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationCancel(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationEnd(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationRepeat(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
    }

    public FadeInListener(boolean show, DiscoverActivity activity) {
        this.show = show;
        this.activity = activity;
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationStart(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
        if (this.show) {
            this.activity.getBinding().searchLayout.setVisibility(View.VISIBLE);
            this.activity.getBinding().recommend.setVisibility(View.GONE);
        }
    }
}
