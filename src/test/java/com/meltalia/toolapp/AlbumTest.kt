/*
 * Drives AlbumActivity against the shared AlbumStore tab list. Tabs are created in the store
 * first, and the activity then lists them newest first. Taps on a card, its close button, add or
 * cancel change the store and finish the screen with a result. The cards helper lays the list out
 * and sorts its children by adapter position, because child order need not match the list order.
 */
package com.meltalia.toolapp

import android.app.Activity
import android.view.View
import app.store.AlbumStore
import com.meltalia.toolapp.ui.album.AlbumActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class AlbumTest : AppTest() {
    private fun cards(album: AlbumActivity): List<View> {
        val list = album.binding.list
        // Robolectric runs no layout pass on its own, so the RecyclerView has no children until it
        // is measured and laid out explicitly.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return (0 until list.childCount).map { list.getChildAt(it) }.sortedBy { list.getChildAdapterPosition(it) }
    }

    @Test
    fun aTappedTabBecomesCurrent() {
        val (first, second, third) = List(3) { AlbumStore.create() }
        val album = start(AlbumActivity::class.java)
        // albums holds the tabs in reverse creation order.
        assertEquals(listOf(third, second, first), album.albums)
        val shown = cards(album)
        assertTrue(shown.isNotEmpty())
        shown.last().performClick()
        // The tapped card's tab becomes the store's current WebView, and the activity finishes
        // with RESULT_OK.
        assertSame(album.albums[album.binding.list.getChildAdapterPosition(shown.last())], AlbumStore.getWebView())
        assertTrue(album.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(album).resultCode)
    }

    @Test
    fun aListWithNoWidthShowsNoCards() {
        AlbumStore.create()
        val list = start(AlbumActivity::class.java).binding.list
        // A zero-width list lays out no children at all, and the layout pass must complete without
        // throwing.
        list.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 0, 1920)
        assertEquals(0, list.childCount)
    }

    @Test
    fun closingTheLastTabOpensANewOne() {
        val only = AlbumStore.create()
        val album = start(AlbumActivity::class.java)
        // Closing the only tab destroys that WebView, and the store at once holds one new tab in
        // its place.
        cards(album).single().findViewById<View>(R.id.close)!!.performClick()
        assertEquals(1, AlbumStore.webViews.size)
        assertTrue(AlbumStore.getWebView() !== only)
        assertTrue(shadowOf(only).wasDestroyCalled())
    }

    @Test
    fun addOpensATabAndCancelReturns() {
        AlbumStore.create()
        val album = start(AlbumActivity::class.java)
        // Add creates a second tab in the store and finishes the screen.
        album.binding.addButton.performClick()
        assertEquals(2, AlbumStore.webViews.size)
        assertTrue(album.isFinishing)

        val again = start(AlbumActivity::class.java)
        again.binding.cancelButton.performClick()
        // Cancel returns type -1. The default of 0 makes a missing extra fail the check.
        assertEquals(-1, shadowOf(again).resultIntent.getIntExtra("type", 0))
        assertTrue(again.isFinishing)
    }
}
