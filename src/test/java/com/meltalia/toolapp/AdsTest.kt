/*
 * Checks how AdUtils loads, caches and shows ads for each position string. Every load goes through
 * the load helper, which starts the job, runs the looper and requires the job to have finished.
 * Loaded ads sit in AdUtils.loadedAds, keyed by position. Later show calls read from that map, and
 * AppTest empties it before each test.
 */
package com.meltalia.toolapp

import ads.AdUtils
import ads.ServerSettings
import android.widget.FrameLayout
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.NativeAd
import com.meltalia.toolapp.ui.ResultActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowLog

class AdsTest : AppTest() {
    /**
     * getOrLoadNativeAd returns null for a position that already has an ad cached (see the last
     * check of the first test), so the !! makes this helper fail on a repeat load. idle lets the
     * background job post its result before isCompleted is checked.
     */
    private fun load(pos: String) {
        val job = AdUtils.getOrLoadNativeAd(pos)!!
        idle()
        assertTrue(job.isCompleted)
    }

    @Test
    fun aFailingSourceFallsThroughToTheNext() {
        load("pc")
        // Only the "pc" log lines are compared, and in order: the first source fails on a blank ad
        // unit id, then the next one succeeds.
        assertEquals(listOf("Load pc ad failed, Invalid request: blank ad unit id", "Load pc ad succeeded"),
            ShadowLog.getLogsForTag("Ads").map { it.msg }.filter { it.startsWith("Load pc") })
        // The cached entry for "pc" is an InterstitialAd even though the field is called nativeAd.
        assertTrue(AdUtils.loadedAds["pc"]!!.nativeAd is InterstitialAd)
        // A position with an ad cached loads nothing more.
        assertNull(AdUtils.getOrLoadNativeAd("pc"))
    }

    @Test
    fun theSavedConfigWinsAndTheHeaviestSourceGoesFirst() {
        // Setting adList before loadAdConfig makes the saved config replace the built-in one.
        // Within "pw" the sbw 5 entry is tried before the sbw 1 entry, so the body "heavy" proves
        // the heavier source went first.
        ServerSettings.instance.adList = """{"pw": [{"sbi": "light", "sbp": "sbn", "sbw": 1}, {"sbi": "heavy", "sbp": "sbn", "sbw": 5}],
            "px": [{"sbi": "odd", "sbp": "sbx", "sbw": 2}, {"sbi": "", "sbp": "sbo", "sbw": 1}]}"""
        AdUtils.loadAdConfig()
        load("pw")
        assertEquals("heavy", (AdUtils.loadedAds["pw"]!!.nativeAd as NativeAd).body)
        load("px")
        // Neither "px" entry produces an ad, so nothing is cached for that position.
        assertNull(AdUtils.loadedAds["px"])
    }

    @Test
    fun aFullScreenAdRunsTheCallbackAfterItCloses() {
        var closed = 0
        val activity = start(ResultActivity::class.java)
        // With no ad loaded for "pt", the callback runs at once.
        AdUtils.showFullScreenAd(activity, "pt") { closed++ }
        assertEquals(1, closed)

        load("pt")
        // Once an ad is loaded, the callback waits and only runs after the looper idles, which is
        // when the shown ad has closed here.
        AdUtils.showFullScreenAd(activity, "pt") { closed++ }
        assertEquals(1, closed)
        idle()
        assertEquals(2, closed)

        // Only "pm" and "pr" have native layouts.
        val container = FrameLayout(activity)
        load("pm")
        // "pt" adds no view, while "pm" inflates a layout whose second text is "native-main". The
        // "pm" entry stays in loadedAds after it is shown.
        AdUtils.showNativeAd(container, "pt") { }
        assertEquals(0, container.childCount)
        AdUtils.showNativeAd(container, "pm") { }
        assertEquals("native-main", texts(container)[1])
        assertFalse(AdUtils.loadedAds["pm"] == null)
    }
}
