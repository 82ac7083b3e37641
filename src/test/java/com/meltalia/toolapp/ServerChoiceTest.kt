/*
 * Covers choosing a server. ServerActivity lists a blank-named first entry plus the known cities,
 * and highlights the saved choice. A tap stores the server's JSON in ServerSettings.selectServer
 * and finishes with RESULT_OK, and MainActivity refreshes its name and flag when it receives that
 * result. Back from the list shows an ad before closing.
 */
package com.meltalia.toolapp

import ads.ServerSettings
import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.meltalia.toolapp.ui.MainActivity
import com.meltalia.toolapp.ui.server.ServerActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class ServerChoiceTest : AppTest() {
    private fun cells(list: RecyclerView): List<View> {
        // Robolectric does no layout pass unprompted, so the grid has no cells until it is
        // measured and laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    private fun background(cell: View) = shadowOf(cell.background).createdFromResId

    @Test
    fun aTappedServerIsSavedAndShownOnMain() {
        val main = start(MainActivity::class.java)
        main.binding.server.performClick()
        val servers = next(ServerActivity::class.java)
        val grid = cells(servers.binding.list)
        assertEquals(listOf("", "Toronto", "London", "New York"), grid.map { texts(it).single() })
        // With nothing saved yet, the blank first entry is the highlighted one.
        assertEquals(R.drawable.server_select_bg, background(grid[0]))

        // Tapping London saves its JSON and finishes the list once the looper runs.
        grid[2].performClick()
        idle()
        assertTrue(servers.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(servers).resultCode)
        assertEquals("203.0.113.11", JSONObject(ServerSettings.instance.selectServer).getString("hh"))

        // MainActivity updates its server name and flag only when the result is delivered to it.
        shadowOf(main).receiveResult(shadowOf(main).nextStartedActivityForResult.intent, Activity.RESULT_OK, null)
        assertEquals("London", main.binding.serverName.text.toString())
        assertEquals(R.mipmap.sb_city_gb, shadowOf(main.binding.serverIcon.drawable).createdFromResId)

        val again = cells(start(ServerActivity::class.java).binding.list)
        // A reopened list highlights the saved server at index 2 and no other cell.
        assertEquals(listOf(R.drawable.server_normal_bg, R.drawable.server_normal_bg, R.drawable.server_select_bg, R.drawable.server_normal_bg),
            again.map { background(it) })
    }

    @Test
    fun backShowsTheAdThenCloses() {
        val servers = start(ServerActivity::class.java)
        idle(1000)
        // Back first shows an ad, so the screen finishes only after the looper runs.
        servers.onBackPressed()
        assertFalse(servers.isFinishing)
        idle()
        assertTrue(servers.isFinishing)
    }
}
