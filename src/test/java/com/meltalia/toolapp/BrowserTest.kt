/*
 * Exercises BrowserActivity on a tab from AlbumStore whose showHome is false, started with a
 * "content" extra that is either loaded as a URL or turned into a search. Checks read what the
 * WebView shadow recorded: the last loaded URL and the reload, back and forward counts. Progress
 * and WebViewClient error callbacks toggle the progress bar and two error layouts. Toolbar buttons
 * start other screens, and the activity detaches from its WebView on destroy. AppTest resets the
 * VPN state, the event counter and the tab list before each test, so each test sets only what it
 * needs.
 */
package com.meltalia.toolapp

import ads.AnalyticsHelper
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import app.store.AlbumStore
import com.github.shadowsocks.bg.BaseService
import com.meltalia.toolapp.ui.BrowserActivity
import com.meltalia.toolapp.ui.DiscoverActivity
import com.meltalia.toolapp.ui.MainActivity
import com.meltalia.toolapp.ui.album.AlbumActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import vpn.VpnController

class BrowserTest : AppTest() {
    /**
     * A tab is created first so the activity has a current WebView to use. showHome false keeps
     * that tab on its page rather than the home screen.
     */
    private fun browse(content: String): BrowserActivity {
        AlbumStore.create().showHome = false
        return start(BrowserActivity::class.java, Intent().putExtra("content", content))
    }

    @Test
    fun aUrlLoadsAsItIsAndOtherTextIsSearched() {
        val page = browse("https://example.com/a")
        assertEquals("https://example.com/a", shadowOf(page.webView).lastLoadedUrl)
        page.handleIntent(Intent().putExtra("content", "cats and dogs"))
        // Text that is not a URL is URL-encoded (spaces become %20) into a search query with an lr
        // parameter. handleIntent reuses the same WebView, so lastLoadedUrl changes in place.
        assertEquals("https://www.google.com/search?q=cats%20and%20dogs&lr=lang_en", shadowOf(page.webView).lastLoadedUrl)
    }

    @Test
    fun progressAndErrorViews() {
        val page = browse("https://example.com/a")
        // Progress below 100 shows the bar, and 100 hides it.
        page.onProgressChanged(40)
        assertEquals(View.VISIBLE, page.binding.progress.visibility)
        page.onProgressChanged(100)
        assertEquals(View.GONE, page.binding.progress.visibility)

        // A missing image or icon leaves the loaded page as it is.
        val client = page.webView.webViewClient
        // Failures for a sub-resource (isForMainFrame false), whether an HTTP 404 or a network
        // error, keep the error layout hidden. Only a main-frame 404 shows it.
        client.onReceivedHttpError(page.webView, request(false), WebResourceResponse("text/html", "utf-8", 404, "Not Found", null, "gone".byteInputStream()))
        client.onReceivedError(page.webView, request(false), null)
        assertEquals(View.GONE, page.binding.layoutWebError.visibility)
        client.onReceivedHttpError(page.webView, request(true), WebResourceResponse("text/html", "utf-8", 404, "Not Found", null, "gone".byteInputStream()))
        assertEquals(View.VISIBLE, page.binding.layoutWebError.visibility)
        page.onProgressChanged(40)

        // The four-argument onReceivedError replaces the url bar text with "Error occurred" and
        // shows the error layout, and a tap on the layout hides it again.
        page.webView.webViewClient.onReceivedError(page.webView, -2, "no host", "https://example.com/a")
        assertEquals("Error occurred", page.binding.url.text.toString())
        assertEquals(View.VISIBLE, page.binding.layoutWebError.visibility)
        page.binding.layoutWebError.performClick()
        assertEquals(View.GONE, page.binding.layoutWebError.visibility)

        // With the VPN marked Connected, onLoadError shows errorUi, which is a different view from
        // layoutWebError.
        VpnController.state = BaseService.State.Connected
        page.onLoadError("again")
        assertEquals(View.VISIBLE, page.binding.errorUi.visibility)
    }

    @Test
    fun toolbarButtons() {
        val page = browse("https://example.com/a")
        page.binding.refresh.performClick()
        assertEquals(1, shadowOf(page.webView).reloadInvocations)

        // Two history entries give goBack and goForward something to act on. The shadow only
        // counts the calls.
        shadowOf(page.webView).pushEntryToHistory("https://example.com/a")
        shadowOf(page.webView).pushEntryToHistory("https://example.com/b")
        page.binding.goBack.performClick()
        assertEquals(1, shadowOf(page.webView).goBackInvocations)
        page.binding.goForward.performClick()
        assertEquals(1, shadowOf(page.webView).goForwardInvocations)

        page.binding.set.performClick()
        // The settings sheet is added through a fragment transaction, so the looper must run
        // before findFragmentByTag can see it.
        idle()
        assertNotNull(page.supportFragmentManager.findFragmentByTag("SetBottomDialog"))
        page.binding.album.performClick()
        assertEquals(AlbumActivity::class.java.name, nextIntent(AlbumActivity::class.java).component!!.className)
        // Home marks the current tab showHome and opens DiscoverActivity. The url bar opens
        // DiscoverActivity with search true, and the VPN button opens MainActivity with browser
        // true.
        page.binding.home.performClick()
        nextIntent(DiscoverActivity::class.java)
        assertTrue(AlbumStore.getWebView()!!.showHome)
        page.binding.url.performClick()
        assertTrue(nextIntent(DiscoverActivity::class.java).getBooleanExtra("search", false))
        page.binding.toVpnHome.performClick()
        assertTrue(nextIntent(MainActivity::class.java).getBooleanExtra("browser", false))
    }

    @Test
    fun backStepsThroughHistoryThenLeavesForHome() {
        val page = browse("https://example.com/a")
        shadowOf(page.webView).pushEntryToHistory("https://example.com/a")
        shadowOf(page.webView).pushEntryToHistory("https://example.com/b")
        // The first back is taken by the page history and leaves showHome false. The second, with
        // no history left, sets showHome and starts DiscoverActivity.
        page.onBackPressed()
        assertFalse(AlbumStore.getWebView()!!.showHome)
        page.onBackPressed()
        assertTrue(AlbumStore.getWebView()!!.showHome)
        nextIntent(DiscoverActivity::class.java)
    }

    @Test
    fun pagesBlockInsecurePartsAndLinksOpenOnlyBrowsableApps() {
        val page = browse("https://example.com/a")
        // Mixed content is never allowed. A link with a non-web scheme is taken over (the call
        // returns true) and sent as an intent restricted to CATEGORY_BROWSABLE apps.
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, page.webView.settings.mixedContentMode)
        assertTrue(page.webView.webViewClient.shouldOverrideUrlLoading(page.webView, request(true, "myapp://open")))
        assertTrue(shadowOf(app).nextStartedActivity.hasCategory(Intent.CATEGORY_BROWSABLE))
    }

    @Test
    fun aClosedBrowserLetsGoOfItsPage() {
        AlbumStore.create().showHome = false
        // The activity registers itself as the page's browserController and clears that field on
        // destroy, so the WebView keeps no hold on a destroyed screen.
        val screen = Robolectric.buildActivity(BrowserActivity::class.java).setup()
        val page = screen.get().webView
        assertSame(screen.get(), page.browserController)
        screen.destroy()
        assertNull(page.browserController)
    }

    /**
     * This is a minimal request. mainFrame selects which error path a callback takes, and the
     * default URL stands for a sub-resource such as an image.
     */
    private fun request(mainFrame: Boolean, url: String = "https://example.com/icon.png") = object : WebResourceRequest {
        override fun getUrl() = Uri.parse(url)
        override fun isForMainFrame() = mainFrame
        override fun isRedirect() = false
        override fun hasGesture() = false
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    @Test
    fun fileChooserGetsThePickedFile() {
        val page = browse("https://example.com/a")
        var picked: Array<Uri>? = null
        // With null chooser params, the page still starts an ACTION_GET_CONTENT request for a
        // result. A RESULT_OK reply with data hands that single Uri to the given callback.
        page.webView.webChromeClient!!.onShowFileChooser(page.webView, { picked = it }, null)
        val request = shadowOf(page).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.action)
        shadowOf(page).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.parse("content://files/1")))
        assertEquals("content://files/1", picked!!.single().toString())
    }

    @Test
    fun theSixthSearchShowsThePopupWhenNotConnected() {
        // With eventCount at 6 and the VPN not connected, a search shows a popup after a delay.
        // The sleep and idle let that delayed work reach the looper, and the counter resets to 0.
        AnalyticsHelper.eventCount = 6
        browse("cats")
        Thread.sleep(1700)
        idle()
        assertNotNull(shadowOf(app).latestPopupWindow)
        assertEquals(0, AnalyticsHelper.eventCount)
    }
}
