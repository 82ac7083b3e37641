package app.callbacks

import ads.AdUtils
import com.meltalia.toolapp.ui.ResultActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * ResultNativeAdTask — coroutine body của ResultActivity.showNativeAd()
 *
 * Logic:
 *   - Chờ job load native ad "pr" (nếu có)
 *   - Trên UI thread: hiển thị ad vào binding.ad, lưu lại ad đã hiển thị
 */
internal class ResultNativeAdTask(
    private val activity: ResultActivity,
) {
    suspend fun invokeSuspend() {
        // A null job means there is nothing to wait for. Otherwise the ad is shown only after the
        // "pr" load finishes.
        AdUtils.getOrLoadNativeAd("pr")?.join()

        withContext(Dispatchers.Main) {
            AdUtils.showNativeAd(activity.binding.ad, "pr") { nativeAd ->
                activity.nativeAd = nativeAd
            }
        }
    }
}
