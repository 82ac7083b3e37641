/*
 * Passes each animator frame to one of two screens: the launch screen's progress bar takes Int
 * values, and the main screen's animation takes Float values.
 */
package app.callbacks

import android.animation.ValueAnimator
import com.meltalia.toolapp.ui.AppLaunchActivity
import com.meltalia.toolapp.ui.MainActivity

/**
 * The private constructor lets only the public constructors set kind, so kind 0 always pairs with
 * AppLaunchActivity and kind 1 with MainActivity.
 */
class ProgressAnimListener private constructor(
    private val kind: Int,
    private val target: Any
) : ValueAnimator.AnimatorUpdateListener {

  constructor(activity: AppLaunchActivity) : this(0, activity)

  constructor(activity: MainActivity) : this(1, activity)

  override fun onAnimationUpdate(animation: ValueAnimator) {
    when (kind) {
      0 -> {
        val activity = target as AppLaunchActivity
        // The cast throws if this animator yields anything other than Int.
        val progress = animation.animatedValue as Int
        activity.binding.progress.progress = progress
      }
      1 -> {
        val activity = target as MainActivity
        val progress = animation.animatedValue as Float
        activity.binding.anim.progress = progress
      }
    }
  }
}
