/*
 * Stand-in for the VPN core the app was built on, which is not served here and is a device-level
 * service: a plain in-process tunnel. Started for a stored profile it goes Connecting, then
 * Connected (with its notification); the CLOSE broadcast stops it; a missing profile stops it at
 * once. Every connected callback hears each change.
 */
package com.github.shadowsocks.bg

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Handler
import android.os.Looper
import com.github.shadowsocks.aidl.ShadowsocksConnection
import com.github.shadowsocks.database.PrivateDatabase

object BaseService {
    enum class State { Idle, Connecting, Connected, Stopping, Stopped }

    const val ACTION_CLOSE = "com.github.shadowsocks.CLOSE"

    @Volatile
    var state = State.Stopped
        private set
    internal val callbacks = LinkedHashSet<ShadowsocksConnection.Callback>()
    private val main = Handler(Looper.getMainLooper())
    private var closeReceiver: BroadcastReceiver? = null

    /** Starts the tunnel for [profileId]; [configureIntent] opens the app from its notification. */
    fun start(context: Context, profileId: Long, configureIntent: (Context) -> PendingIntent) {
        val app = context.applicationContext
        main.post {
            val profile = PrivateDatabase.profileDao.get(profileId)
            if (profile == null) {
                change(State.Stopped, null, "profile $profileId not found")
                return@post
            }
            change(State.Connecting, profile.name, null)
            if (closeReceiver == null) {
                val receiver = object : BroadcastReceiver() {
                    override fun onReceive(context: Context, intent: Intent) = stop(app)
                }
                val filter = IntentFilter(ACTION_CLOSE)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) app.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED)
                else app.registerReceiver(receiver, filter)
                closeReceiver = receiver
            }
            app.getSystemService(NotificationManager::class.java).notify(1,
                Notification.Builder(app, "service-vpn").setContentTitle(profile.name).setContentText(profile.host)
                    .setSmallIcon(android.R.drawable.ic_lock_lock).setContentIntent(configureIntent(app)).build())
            main.post { change(State.Connected, profile.name, null) }
        }
    }

    private fun stop(app: Context) {
        change(State.Stopping, null, null)
        closeReceiver?.let { app.unregisterReceiver(it) }
        closeReceiver = null
        app.getSystemService(NotificationManager::class.java).cancel(1)
        change(State.Stopped, null, null)
    }

    private fun change(newState: State, profileName: String?, msg: String?) {
        state = newState
        callbacks.toList().forEach { it.stateChanged(newState, profileName, msg) }
    }
}
