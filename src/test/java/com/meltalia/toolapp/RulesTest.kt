/*
 * Pins down small rules in the ads and store helpers: how server JSON is parsed, when a saved
 * selection counts, which flag a country code gets, how elapsed time is formatted, and how
 * AlbumStore.checkState moves a tab forward.
 */
package com.meltalia.toolapp

import ads.ServerSettings
import ads.ServerUtils
import ads.ViewUtilsKt
import android.widget.TextView
import app.store.AlbumStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class RulesTest : AppTest() {
    @Test
    fun serverListsParseUpToTheFirstBadEntry() {
        // Parsing stops at the first element that is not an object (the 5), so "B" is never read.
        // The port "x" is not a number and becomes 0.
        val parsed = ServerUtils.parseServers(ServerUtils.instance, """[{"nn":"A","cc":"FR","hh":"h1","pp":"x"}, 5, {"nn":"B"}]""")
        assertEquals(listOf("A"), parsed.map { (it as model.ServerItem).city })
        assertEquals(0, (parsed[0] as model.ServerItem).port)
        // Text that is not JSON yields an empty list instead of an error.
        assertTrue(ServerUtils.parseServers(ServerUtils.instance, "not json").isEmpty())
    }

    @Test
    fun theSelectionCountsOnlyWhileItsHostIsListed() {
        // selectedServer returns the saved entry only while its "hh" is among the known servers.
        // Otherwise it returns an item whose http is blank.
        ServerSettings.instance.selectServer = """{"nn":"Somewhere","cc":"CA","hh":"203.0.113.10","pp":1}"""
        assertEquals("Somewhere", ServerUtils.instance.selectedServer.city)
        ServerSettings.instance.selectServer = """{"nn":"Gone","cc":"CA","hh":"198.51.100.1"}"""
        assertEquals("", ServerUtils.instance.selectedServer.http)
        assertEquals(R.mipmap.sb_city_ca, ServerUtils.instance.getFlagResId("CA"))
        // "CA" maps to its own flag, while "it" falls back to fast_server.
        assertEquals(R.mipmap.fast_server, ServerUtils.instance.getFlagResId("it"))
    }

    @Test
    fun elapsedTimeReadsHoursMinutesSeconds() {
        val view = TextView(app)
        // 3,725,000 ms is 3600 s + 120 s + 5 s, which reads as 01:02:05.
        ViewUtilsKt.setElapsedTime(view, System.currentTimeMillis() - 3_725_000)
        assertEquals("01:02:05", view.text.toString())
    }

    @Test
    fun forwardLeavesHomeForTheLoadedPageThenFollowsHistory() {
        val tab = AlbumStore.create()
        var moved = false
        // A tab on its home page with nothing loaded does not move.
        AlbumStore.checkState { moved = it }
        assertFalse(moved)

        tab.showWeb = true
        // Once showWeb is set, checkState reports true and clears showHome.
        AlbumStore.checkState { moved = it }
        assertTrue(moved)
        assertFalse(tab.showHome)

        shadowOf(tab).pushEntryToHistory("https://example.com/a")
        shadowOf(tab).pushEntryToHistory("https://example.com/b")
        // After going back in the history, checkState moves the tab forward once.
        tab.goBack()
        AlbumStore.checkState { moved = it }
        assertEquals(1, shadowOf(tab).goForwardInvocations)
    }
}
