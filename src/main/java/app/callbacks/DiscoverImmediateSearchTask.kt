/*
 * After 100 ms, focuses DiscoverActivity's search field, opens the soft keyboard through the
 * application's InputMethodManager, and moves the cursor to the end of the text. It touches views
 * directly, so the caller must run it on the main thread.
 */
package app.callbacks

import android.content.Context
import android.os.Handler
import android.os.ResultReceiver
import app.AppState
import android.view.inputmethod.InputMethodManager
import com.meltalia.toolapp.ui.DiscoverActivity
import kotlinx.coroutines.delay

/**
 * DiscoverImmediateSearchTask — coroutine body của DiscoverActivity.immediateSearch()
 *
 * Logic:
 *   - Delay 100ms
 *   - Focus searchInput, show IME, set cursor ở cuối
 */
internal class DiscoverImmediateSearchTask(
    private val activity: DiscoverActivity,
) {
    suspend fun invokeSuspend() {
        delay(100L)

        val searchInput = activity.binding.search
        val imm = AppState.getApp()
            .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?

        if (imm != null) {
            searchInput.isFocusable = true
            searchInput.isFocusableInTouchMode = true
            searchInput.requestFocus()
            imm.showSoftInput(searchInput, 0, ResultReceiver(Handler()))
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.SHOW_IMPLICIT)
        }

        // Null text counts as length 0, which puts the cursor at the start.
        val len = activity.binding.search.text?.length ?: 0
        activity.binding.search.setSelection(len)
    }
}
