/*
 * Checks ResultActivity's two states. Connected shows a running timer, the flag of the connected
 * server and a native ad. Otherwise it shows a disconnected message and the fallback flag. The
 * state and the saved connectServer are set before the screen starts, because it reads them when
 * it starts.
 */
package com.meltalia.toolapp

import ads.ServerSettings
import com.github.shadowsocks.bg.BaseService
import com.google.android.gms.ads.nativead.NativeAdView
import com.meltalia.toolapp.ui.ResultActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import vpn.VpnController

class ResultTest : AppTest() {
    @Test
    fun connectedShowsTheTimerTheFlagAndTheAd() {
        VpnController.state = BaseService.State.Connected
        // Setting the start 65 s in the past makes the timer read 00:01:05, or one second more if
        // a tick passes, hence the prefix check.
        ServerSettings.instance.connectTime = System.currentTimeMillis() - 65_000
        ServerSettings.instance.connectServer = """{"nn":"London","cc":"GB","hh":"203.0.113.11","pp":"2709","mm":"m","dd":"p"}"""
        val result = start(ResultActivity::class.java)
        idle(2000)
        assertTrue(result.binding.time.text.startsWith("00:01:0"))
        // The "cc" value GB selects the GB flag mipmap.
        assertEquals(R.mipmap.sb_city_gb, shadowOf(result.binding.server.drawable).createdFromResId)
        assertTrue(result.binding.ad.getChildAt(0) is NativeAdView)
        assertNotNull(result.nativeAd)

        // back simply finishes the screen.
        result.binding.back.performClick()
        assertTrue(result.isFinishing)
    }

    @Test
    fun disconnectedSaysSoAndShowsTheFastServerFlag() {
        // The state stays Idle from AppTest, so the text says disconnected. This unlisted entry
        // gets the fast_server image.
        ServerSettings.instance.connectServer = """{"nn":"Gone","cc":"FR","hh":"198.51.100.9"}"""
        val result = start(ResultActivity::class.java)
        assertEquals("Disconnected succeeded", result.binding.state.text.toString())
        assertEquals(R.mipmap.fast_server, shadowOf(result.binding.server.drawable).createdFromResId)
    }
}
