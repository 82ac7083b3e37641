/*
 * Follows MainActivity through connecting and disconnecting the VPN via VpnController. The toggle
 * or the popup's confirm button asks for the VPN permission, grant answers that request, and
 * idle(3000) lets the tunnel reach Connected or Stopped. Each state change starts ResultActivity,
 * which next picks up. Other checks cover the shown server name and native ad, registration with
 * the tunnel callbacks, and saving one profile per host.
 */
package com.meltalia.toolapp

import ads.ServerSettings
import ads.ServerUtils
import android.app.Activity
import android.view.View
import android.widget.TextView
import com.github.shadowsocks.bg.BaseService
import com.github.shadowsocks.database.PrivateDatabase
import com.google.android.gms.ads.nativead.NativeAdView
import app.store.AlbumStore
import com.meltalia.toolapp.ui.BrowserActivity
import com.meltalia.toolapp.ui.MainActivity
import com.meltalia.toolapp.ui.ResultActivity
import com.meltalia.toolapp.ui.SettingsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import vpn.VpnController

class ConnectTest : AppTest() {
    /**
     * This is the most recently shown dialog, which is the popup MainActivity opens on start.
     */
    private fun popupButton(id: Int) = ShadowDialog.getLatestDialog().findViewById<TextView>(id)!!

    /** The user grants the VPN permission that the toggle asked for. */
    private fun grant(main: MainActivity) {
        val request = permissionRequests(main).first()
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, null)
    }

    /**
     * A permission request has no component, unlike the app's own activity requests. Each pull
     * drains the shadow queue, so the requests are consumed as they are read.
     */
    private fun permissionRequests(main: MainActivity) =
        generateSequence { shadowOf(main).nextStartedActivityForResult }.filter { it.intent.component == null }

    private fun toggle(main: MainActivity) {
        main.binding.anim.performClick()
        grant(main)
        idle(3000)
    }

    @Test
    fun mainShowsTheServerThePopupAndTheNativeAd() {
        val main = start(MainActivity::class.java)
        // With no saved selection the server name is empty. The 2000 ms gives the native ad time
        // to load into binding.ad.
        idle(2000)
        assertEquals("", main.binding.serverName.text.toString())
        assertTrue(main.binding.ad.getChildAt(0) is NativeAdView)
        assertNotNull(main.nativeAd)

        val popup = ShadowDialog.getLatestDialog()
        assertTrue(popup.isShowing)
        popupButton(R.id.tv_close).performClick()
        assertFalse(popup.isShowing)
        // Closing the popup with tv_close leaves connectPending false, unlike sure_btn.
        assertFalse(main.connectPending)

        main.binding.settings.performClick()
        nextIntent(SettingsActivity::class.java)
        main.binding.browser.performClick()
        nextIntent(BrowserActivity::class.java)
        // The browser button creates one tab in AlbumStore before opening the browser.
        assertEquals(1, AlbumStore.webViews.size)
    }

    @Test
    fun aClosedMainScreenNoLongerHearsTheTunnel() {
        val screen = Robolectric.buildActivity(MainActivity::class.java).setup()
        idle()
        // callbacks is private to BaseService. MainActivity adds itself during setup and removes
        // itself on destroy.
        val callbacks = BaseService::class.java.getDeclaredField("callbacks").apply { isAccessible = true }.get(BaseService) as Set<*>
        assertTrue(screen.get() in callbacks)
        screen.destroy()
        assertFalse(screen.get() in callbacks)
    }

    @Test
    fun popupConfirmConnectsThenTheToggleDisconnects() {
        val main = start(MainActivity::class.java)
        popupButton(R.id.sure_btn).performClick()
        grant(main)
        // connectPending is still true after the grant, until idle lets the connection finish.
        assertTrue(main.connectPending)
        idle(3000)

        assertEquals(BaseService.State.Connected, VpnController.state)
        val profile = VpnController.getProfile()!!
        // The profile's host is taken from one of the fast servers when nothing is selected, and
        // the connect time is recorded.
        assertTrue(ServerUtils.fastServers.any { it.http == profile.host })
        assertTrue(ServerSettings.instance.connectTime > 0)
        assertEquals(View.VISIBLE, main.binding.time.visibility)
        assertTrue(main.binding.time.text.matches(Regex("\\d\\d:\\d\\d:\\d\\d")))
        next(ResultActivity::class.java)

        // A second toggle within 1.5 s of the last one is ignored.
        main.binding.anim.performClick()
        assertEquals(0, permissionRequests(main).count())

        // Waiting 1600 ms clears the 1.5 s window, so this toggle is accepted and asks for
        // permission again.
        Thread.sleep(1600)
        toggle(main)
        assertEquals(BaseService.State.Stopped, VpnController.state)
        assertEquals(View.GONE, main.binding.time.visibility)
        val result = next(ResultActivity::class.java)
        assertEquals("Disconnected succeeded", result.binding.state.text.toString())
    }

    @Test
    fun aSecondConnectToTheSameHostReusesItsProfile() {
        // The "hh" value of this selection becomes the profile host.
        ServerSettings.instance.selectServer = """{"nn":"London","cc":"GB","hh":"203.0.113.11","pp":"2709","mm":"m","dd":"p"}"""
        val main = start(MainActivity::class.java)
        assertEquals("London", main.binding.serverName.text.toString())
        toggle(main)
        assertEquals("203.0.113.11", VpnController.getProfile()!!.host)
        Thread.sleep(1600)
        toggle(main)
        assertEquals(BaseService.State.Stopped, VpnController.state)
        Thread.sleep(1600)
        toggle(main)
        assertEquals(BaseService.State.Connected, VpnController.state)
        // Connecting, disconnecting and connecting again leaves one profile row for the host. The
        // selection string is stored unchanged as connectServer.
        assertEquals(1, PrivateDatabase.profileDao.list().count { it.host == "203.0.113.11" })
        assertEquals(ServerSettings.instance.selectServer, ServerSettings.instance.connectServer)
    }
}
