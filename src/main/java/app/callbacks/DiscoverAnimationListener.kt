package app.callbacks

import android.animation.ValueAnimator
import com.meltalia.toolapp.ui.DiscoverActivity

/**
 * DiscoverAnimationListener — animation update cho DiscoverActivity
 *
 * Animate: logoImage, hintView, contentView alpha (1f→0f),
 *          resultView alpha (0f→1f), translationY tăng theo scale
 */
internal class DiscoverAnimationListener(
    private val activity: DiscoverActivity,
    private val scale: Float,
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        // The cast assumes a float animator; an int-valued animator would throw
        // ClassCastException.
        val value = animation.animatedValue as Float

        activity.binding.logoImage.alpha = 1.0f - value
        activity.binding.hintView.alpha = 1.0f - value
        activity.binding.contentView.alpha = 1.0f - value
        activity.binding.resultView.alpha = value
        // The offset is linear: with scale 200 and value 0.5, each view moves down 100 px.
        activity.binding.contentView.translationY = value * scale
        activity.binding.bottomView.translationY = value * scale
        activity.binding.resultView.translationY = value * scale
        activity.binding.footerView.translationY = value * scale
    }
}
