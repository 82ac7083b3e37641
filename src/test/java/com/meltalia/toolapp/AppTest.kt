package com.meltalia.toolapp

import ads.AdUtils
import ads.AnalyticsHelper
import ads.PrefsDelegatesKt
import ads.UpLogUtils
import android.app.Activity
import android.content.SharedPreferences
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.store.AlbumStore
import com.github.shadowsocks.bg.BaseService
import com.meltalia.toolapp.ui.DiscoverActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import vpn.VpnController

/**
 * Runs the app as its manifest starts it (SafeApp first). The app's singletons outlive one test in
 * Robolectric's sandbox, so each test starts them afresh.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    @Before
    fun freshSingletons() {
        AlbumStore.webViews.clear()
        AdUtils.loadedAds.clear()
        (AdUtils::class.java.getDeclaredField("nativeAds").apply { isAccessible = true }.get(AdUtils) as MutableMap<*, *>).clear()
        BaseService::class.java.getDeclaredField("state").apply { isAccessible = true }.set(BaseService, BaseService.State.Stopped)
        (BaseService::class.java.getDeclaredField("callbacks").apply { isAccessible = true }.get(BaseService) as MutableSet<*>).clear()
        VpnController.state = BaseService.State.Idle
        AnalyticsHelper.eventCount = 0
        DiscoverActivity.snapshot = null
        UpLogUtils.uploadJob = null
        (PrefsDelegatesKt.`sharedPrefs$delegate`.value as SharedPreferences).edit().clear().commit()
    }

    val app get() = RuntimeEnvironment.getApplication()

    /** Runs the main looper for [millis] of its clock, letting background jobs reach it too. */
    fun idle(millis: Long = 0) {
        repeat(10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis / 10))
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    fun <T : Activity> start(cls: Class<T>, intent: android.content.Intent? = null): T =
        Robolectric.buildActivity(cls, intent).setup().get().also { idle() }

    /** The intent of the activity that was started last. */
    fun nextIntent(cls: Class<out Activity>): android.content.Intent {
        val intent = generateSequence { shadowOf(app).nextStartedActivity }.lastOrNull { it.component != null }
        assertEquals(cls.name, intent?.component?.className)
        return intent!!
    }

    /** The activity that was started last, created and resumed. */
    fun <T : Activity> next(cls: Class<T>): T = start(cls, nextIntent(cls))

    fun texts(view: View): List<String> = when {
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is TextView -> listOf(view.text.toString())
        else -> emptyList()
    }
}
