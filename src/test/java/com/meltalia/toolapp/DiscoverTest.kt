/*
 * Drives DiscoverActivity, the home page of the browser tabs in AlbumStore. It checks that typed
 * searches and shortcut buttons open BrowserActivity with a "content" extra, that the settings
 * sheet and VPN logo reach their screens, that the "search" extra focuses the search box, and that
 * back closes tabs one by one until MainActivity opens.
 */
package com.meltalia.toolapp

import android.content.Intent
import android.view.View
import android.view.inputmethod.EditorInfo
import app.dialog.BottomDialogFragment
import app.store.AlbumStore
import com.meltalia.toolapp.ui.BrowserActivity
import com.meltalia.toolapp.ui.DiscoverActivity
import com.meltalia.toolapp.ui.MainActivity
import com.meltalia.toolapp.ui.SettingsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class DiscoverTest : AppTest() {
    @Test
    fun searchTextAndShortcutsOpenTheBrowser() {
        AlbumStore.create()
        val discover = start(DiscoverActivity::class.java)
        // count shows how many tabs the store holds.
        assertEquals("1", discover.binding.count.text.toString())
        discover.binding.search.setText("cats")
        // The IME search action submits the typed text. BrowserActivity receives it as content and
        // Discover finishes.
        discover.binding.search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        assertEquals("cats", nextIntent(BrowserActivity::class.java).getStringExtra("content"))
        assertTrue(discover.isFinishing)

        val again = start(DiscoverActivity::class.java)
        // The shortcut passes a fixed URL and turns showHome off on the current tab, so the
        // browser shows the page.
        again.binding.youtube.performClick()
        assertEquals("https://m.youtube.com", nextIntent(BrowserActivity::class.java).getStringExtra("content"))
        assertEquals(false, AlbumStore.getWebView()!!.showHome)
    }

    @Test
    fun vpnButtonAndSettingsSheet() {
        AlbumStore.create()
        val discover = start(DiscoverActivity::class.java)
        discover.binding.set.performClick()
        idle()
        // The sheet is committed asynchronously, hence the idle before the lookup. Its settings
        // row opens SettingsActivity.
        val sheet = discover.supportFragmentManager.findFragmentByTag("SetBottomDialog") as BottomDialogFragment
        sheet.requireView().findViewById<View>(R.id.settings)!!.performClick()
        next(SettingsActivity::class.java)

        start(DiscoverActivity::class.java).binding.vpnLogo.performClick()
        assertTrue(next(MainActivity::class.java).intent.getBooleanExtra("browser", false))
    }

    @Test
    fun searchModeShowsTheSearchBoxFocused() {
        AlbumStore.create()
        val discover = start(DiscoverActivity::class.java, Intent().putExtra("search", true))
        // idle(500) lets the delayed focus and visibility changes run.
        idle(500)
        assertEquals(View.VISIBLE, discover.binding.searchLayout.visibility)
        assertEquals(View.GONE, discover.binding.recommend.visibility)
        assertTrue(discover.binding.search.hasFocus())
    }

    @Test
    fun forwardReturnsToTheTabsPage() {
        // A tab with showWeb set makes forward go back to BrowserActivity.
        AlbumStore.create().showWeb = true
        start(DiscoverActivity::class.java).binding.goForward.performClick()
        nextIntent(BrowserActivity::class.java)
    }

    @Test
    fun backClosesTabsAndTheLastOneLeadsToMain() {
        AlbumStore.create()
        AlbumStore.create()
        val discover = start(DiscoverActivity::class.java)
        idle(1000)
        // Each back closes one tab. When the last one is gone, MainActivity starts once the looper
        // runs.
        discover.onBackPressed()
        assertEquals(1, AlbumStore.webViews.size)
        discover.onBackPressed()
        assertEquals(0, AlbumStore.webViews.size)
        idle()
        next(MainActivity::class.java)
    }
}
