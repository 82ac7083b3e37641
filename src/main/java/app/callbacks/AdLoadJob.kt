/*
 * Waits for the "po" native ad to load, then on the main thread stops the progress animation,
 * fills the bar to 100 and marks the launch screen ready.
 */
package app.callbacks

import ads.AdUtils
import android.animation.ValueAnimator
import com.meltalia.toolapp.ui.AppLaunchActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

object AdLoadJob {

    suspend fun run(animator: ValueAnimator, activity: AppLaunchActivity) {
        // The block lasts as long as the ad load or the 1 s child, whichever is longer, capped at
        // 10 s. On timeout the UI step below still runs.
        withTimeoutOrNull(10000L) {
            // Keeps the block alive for at least 1 s
            launch { kotlinx.coroutines.delay(1000L) }
            AdUtils.getOrLoadNativeAd("po")?.join()
        }

        withContext(Dispatchers.Main) {
            animator.cancel()
            activity.binding.progress.progress = 100
            activity.readyState.value = true
        }
    }
}
