/*
 * Checks the settings screen's contact and privacy actions, and that the launchActivity helper
 * applies its intent lambda. Contact opens a mail chooser when an app can handle it, or shows the
 * address in a toast when none can. Privacy opens a WebView page, and both screens close from
 * their back buttons.
 */
package com.meltalia.toolapp

import ads.ViewUtilsKt
import android.content.Intent
import com.meltalia.toolapp.ui.PrivacyActivity
import com.meltalia.toolapp.ui.SettingsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class SettingsTest : AppTest() {
    @Test
    fun contactOpensAMailChooserOrShowsTheAddress() {
        val settings = start(SettingsActivity::class.java)
        settings.binding.contact.performClick()
        // The contact intent is a mailto wrapped in an ACTION_CHOOSER.
        val chooser = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("mailto:support@mail.example", mail.dataString)

        // With activity checking on, starting an intent nothing can resolve fails, and the screen
        // falls back to a toast with the address.
        shadowOf(app).checkActivities(true)
        settings.binding.contact.performClick()
        assertEquals("Please send your problem to our email:support@mail.example", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun privacyOpensThePolicyPageAndBackCloses() {
        val settings = start(SettingsActivity::class.java)
        settings.binding.privacy.performClick()
        val privacy = next(PrivacyActivity::class.java)
        assertEquals("https://policy.example/home", shadowOf(privacy.binding.web).lastLoadedUrl)
        privacy.binding.back.performClick()
        assertTrue(privacy.isFinishing)
        settings.binding.back.performClick()
        assertTrue(settings.isFinishing)

        // This calls the synthetic $default bridge of launchActivity. A mask of 0 means every
        // argument is passed, so the lambda's extra must reach the started intent.
        ViewUtilsKt.`launchActivity$default`(settings, PrivacyActivity::class.java, true, { intent: Any? -> (intent as Intent).putExtra("from", "settings"); Unit }, 0)
        assertEquals("settings", nextIntent(PrivacyActivity::class.java).getStringExtra("from"))
    }
}
