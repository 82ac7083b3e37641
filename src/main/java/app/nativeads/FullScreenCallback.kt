package app.nativeads

import ads.AdUtils
import app.ads.AdLogger
import com.google.android.gms.ads.FullScreenContentCallback

/**
 * Set on a cached full-screen ad as it is shown: once shown, the position's cache is cleared and
 * a fresh ad requested; once dismissed, the caller's callback runs.
 */
class FullScreenCallback(
    private val slot: NativeAdSlot,
    private val onClosed: () -> Unit,
) : FullScreenContentCallback() {
    override fun onAdShowedFullScreenContent() {
        AdLogger.logMessage("Showed ${slot.position} full screen ad")
        AdUtils.clearAd(slot.position)
        AdUtils.getOrLoadNativeAd(slot.position)
    }

    override fun onAdDismissedFullScreenContent() {
        onClosed()
    }
}
