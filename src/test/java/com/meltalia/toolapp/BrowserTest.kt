package com.meltalia.toolapp

import ads.AnalyticsHelper
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import app.store.AlbumStore
import com.github.shadowsocks.bg.BaseService
import com.meltalia.toolapp.ui.BrowserActivity
import com.meltalia.toolapp.ui.DiscoverActivity
import com.meltalia.toolapp.ui.MainActivity
import com.meltalia.toolapp.ui.album.AlbumActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import vpn.VpnController

class BrowserTest : AppTest() {
    private fun browse(content: String): BrowserActivity {
        AlbumStore.create().showHome = false
        return start(BrowserActivity::class.java, Intent().putExtra("content", content))
    }

    @Test
    fun aUrlLoadsAsItIsAndOtherTextIsSearched() {
        val page = browse("https://example.com/a")
        assertEquals("https://example.com/a", shadowOf(page.webView).lastLoadedUrl)
        page.handleIntent(Intent().putExtra("content", "cats and dogs"))
        assertEquals("https://www.google.com/search?q=cats%20and%20dogs&lr=lang_en", shadowOf(page.webView).lastLoadedUrl)
    }

    @Test
    fun progressAndErrorViews() {
        val page = browse("https://example.com/a")
        page.onProgressChanged(40)
        assertEquals(View.VISIBLE, page.binding.progress.visibility)
        page.onProgressChanged(100)
        assertEquals(View.GONE, page.binding.progress.visibility)

        page.webView.webViewClient.onReceivedError(page.webView, -2, "no host", "https://example.com/a")
        assertEquals("Error occurred", page.binding.url.text.toString())
        assertEquals(View.VISIBLE, page.binding.layoutWebError.visibility)
        page.binding.layoutWebError.performClick()
        assertEquals(View.GONE, page.binding.layoutWebError.visibility)

        VpnController.state = BaseService.State.Connected
        page.onLoadError("again")
        assertEquals(View.VISIBLE, page.binding.errorUi.visibility)
    }

    @Test
    fun toolbarButtons() {
        val page = browse("https://example.com/a")
        page.binding.refresh.performClick()
        assertEquals(1, shadowOf(page.webView).reloadInvocations)

        shadowOf(page.webView).pushEntryToHistory("https://example.com/a")
        shadowOf(page.webView).pushEntryToHistory("https://example.com/b")
        page.binding.goBack.performClick()
        assertEquals(1, shadowOf(page.webView).goBackInvocations)
        page.binding.goForward.performClick()
        assertEquals(1, shadowOf(page.webView).goForwardInvocations)

        page.binding.set.performClick()
        idle()
        assertNotNull(page.supportFragmentManager.findFragmentByTag("SetBottomDialog"))
        page.binding.album.performClick()
        assertEquals(AlbumActivity::class.java.name, nextIntent(AlbumActivity::class.java).component!!.className)
        page.binding.home.performClick()
        nextIntent(DiscoverActivity::class.java)
        assertTrue(AlbumStore.getWebView()!!.showHome)
        page.binding.url.performClick()
        assertTrue(nextIntent(DiscoverActivity::class.java).getBooleanExtra("search", false))
        page.binding.toVpnHome.performClick()
        assertTrue(nextIntent(MainActivity::class.java).getBooleanExtra("browser", false))
    }

    @Test
    fun backAtTheStartOfHistoryLeavesForHome() {
        val page = browse("https://example.com/a")
        page.onBackPressed()
        assertTrue(AlbumStore.getWebView()!!.showHome)
        nextIntent(DiscoverActivity::class.java)
    }

    @Test
    fun fileChooserGetsThePickedFile() {
        val page = browse("https://example.com/a")
        var picked: Array<Uri>? = null
        page.webView.webChromeClient!!.onShowFileChooser(page.webView, { picked = it }, null)
        val request = shadowOf(page).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.action)
        shadowOf(page).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.parse("content://files/1")))
        assertEquals("content://files/1", picked!!.single().toString())
    }

    @Test
    fun theSixthSearchShowsThePopupWhenNotConnected() {
        AnalyticsHelper.eventCount = 6
        browse("cats")
        Thread.sleep(1700)
        idle()
        assertNotNull(shadowOf(app).latestPopupWindow)
        assertEquals(0, AnalyticsHelper.eventCount)
    }
}
