package com.meltalia.toolapp

import android.os.Looper
import com.meltalia.toolapp.ui.AppLaunchActivity
import com.meltalia.toolapp.ui.MainActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LaunchTest {
    @Test
    fun splashOpensMain() {
        org.robolectric.shadows.ShadowLog.stream = System.out
        val launch = Robolectric.buildActivity(AppLaunchActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11))
        val next = shadowOf(launch).nextStartedActivity
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        println("SERVER=" + main.binding.serverName.text + " servers=" + ads.ServerUtils.servers.size)
        assertEquals(MainActivity::class.java.name, next.component?.className)
    }
}
