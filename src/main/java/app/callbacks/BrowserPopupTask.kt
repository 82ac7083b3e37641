/*
 * Waits 1.5 s, then on the main thread cancels the activity's loadJob. If the shared analytics
 * counter is exactly 6 and the VPN is not connected, it resets the counter to 0 and shows a popup
 * below the title layout. The counter is raised elsewhere, for example by
 * DiscoverEditorActionListener on each accepted search.
 */
package app.callbacks

import ads.AnalyticsHelper
import android.graphics.drawable.BitmapDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow
import com.github.shadowsocks.bg.BaseService
import com.meltalia.toolapp.R
import com.meltalia.toolapp.ui.BrowserActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import vpn.VpnController

/**
 * BrowserPopupTask — coroutine body của BrowserActivity.startShowPopupJob()
 *
 * Logic:
 *   - Chờ 1500ms
 *   - Trên UI thread: cancel loadJob, nếu activity còn sống và:
 *       + eventCount == 6 VÀ VPN state != Connected
 *       + → reset eventCount=0, show PopupWindow (WRAP_CONTENT) dưới toolbar
 */
internal class BrowserPopupTask(
    private val activity: BrowserActivity,
) {
    suspend fun invokeSuspend() {
        delay(1500L)

        withContext(Dispatchers.Main) {
            activity.loadJob?.cancel()

            // All UI work is skipped for a finishing or destroyed activity, because no window can
            // be shown for it. The counter is reset only on the branch that actually shows the
            // popup.
            if (!activity.isFinishing && !activity.isDestroyed) {
                if (AnalyticsHelper.eventCount == 6) {
                    val vpnState = VpnController.state
                    if (vpnState != BaseService.State.Connected) {
                        AnalyticsHelper.eventCount = 0
                        val view = LayoutInflater.from(activity)
                            .inflate(R.layout.layout_popup, null)

                        PopupWindow(
                            view,
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                        ).apply {
                            setBackgroundDrawable(BitmapDrawable())
                            this.isFocusable = true
                            this.isOutsideTouchable = true
                            showAsDropDown(activity.binding.titleLayout)
                        }
                    }
                }
            }
        }
    }
}
