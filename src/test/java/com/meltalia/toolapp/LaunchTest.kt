/*
 * Checks the state app start leaves in place before any screen opens: AppState holds the
 * application, ServerUtils has its default servers, and four notification channels exist. It then
 * lets the splash run to 100 and hand over to MainActivity.
 */
package com.meltalia.toolapp

import ads.ServerUtils
import android.app.NotificationManager
import app.AppState
import com.meltalia.toolapp.ui.AppLaunchActivity
import com.meltalia.toolapp.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class LaunchTest : AppTest() {
    @Test
    fun startSetsUpTheAppAndTheSplashOpensMain() {
        assertSame(app, AppState.getApp())
        assertEquals(listOf("Toronto", "London", "New York"), ServerUtils.servers.map { it.city })
        // fastServers holds the same hosts as servers, in the same order.
        assertEquals(ServerUtils.servers.map { it.http }, ServerUtils.fastServers.map { it.http })
        assertEquals(4, app.getSystemService(NotificationManager::class.java)!!.notificationChannels.size)

        val launch = start(AppLaunchActivity::class.java)
        // Advancing the looper clock by 10.5 s lets the splash progress reach 100, after which it
        // finishes and starts MainActivity.
        idle(10_500)
        assertEquals(100, launch.binding.progress.progress)
        assertTrue(launch.isFinishing)
        next(MainActivity::class.java)
    }
}
