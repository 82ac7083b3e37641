/*
 * Handles the keyboard's search action on DiscoverActivity's search field. It hides the keyboard,
 * debounces repeat presses through the activity's lastTime, and on an accepted press bumps the
 * shared analytics counter and opens the browser with the typed text.
 */
package app.callbacks

import ads.AnalyticsHelper
import android.content.Context
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import com.meltalia.toolapp.ui.DiscoverActivity

/**
 * DiscoverEditorActionListener — IME action handler cho searchInput
 *
 * Xử lý Enter (IME_ACTION_SEARCH): cooldown 2s → openBrowserWithUrl(query)
 */
internal class DiscoverEditorActionListener(
    private val activity: DiscoverActivity,
) : TextView.OnEditorActionListener {

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        val handled = if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                .hideSoftInputFromWindow(activity.binding.search.windowToken, 0)
            val now = System.currentTimeMillis()
            // Cooldown 2 giây
            if (activity.lastTime != 0L && now - activity.lastTime <= 2000L) {
                activity.lastTime = now
            } else {
                activity.lastTime = now
                AnalyticsHelper.eventCount++
                val url = activity.binding.search.text.toString()
                activity.openBrowserWithUrl(url)
            }
            true
        } else false
        return handled
    }
}
