/*
 * Maps one animator Float onto DiscoverActivity's views. As the value grows, title, logo and
 * recommend fade out while searchLayout fades in, and four views shift down together by value
 * times scale.
 */
package app.callbacks

import android.animation.ValueAnimator
import com.meltalia.toolapp.ui.DiscoverActivity

/**
 * DiscoverAnimationListener — animation update cho DiscoverActivity
 *
 * Animate: title, vpnLogo, recommend alpha (1f→0f),
 *          searchLayout alpha (0f→1f), translationY tăng theo scale
 */
internal class DiscoverAnimationListener(
    private val activity: DiscoverActivity,
    private val scale: Float,
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val value = animation.animatedValue as Float

        activity.binding.title.alpha = 1.0f - value
        activity.binding.vpnLogo.alpha = 1.0f - value
        activity.binding.recommend.alpha = 1.0f - value
        activity.binding.searchLayout.alpha = value
        // The offset is value * scale, so a value of 0.5 with a scale of 200 gives 100. All four
        // views use the same product and move in step.
        activity.binding.recommend.translationY = value * scale
        activity.binding.bottom.translationY = value * scale
        activity.binding.searchLayout.translationY = value * scale
        activity.binding.topBg.translationY = value * scale
    }
}
