/*
 * Waits for the "pm" native ad to finish loading, then shows it in the main screen's ad view on
 * the main thread.
 */
package app.callbacks

import ads.AdUtils
import com.meltalia.toolapp.ui.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object NativeAdJob {

    suspend fun run(activity: MainActivity) {
        AdUtils.getOrLoadNativeAd("pm")?.join()

        withContext(Dispatchers.Main) {
            AdUtils.showNativeAd(activity.binding.ad, "pm") { activity.nativeAd = it }
        }
    }
}
