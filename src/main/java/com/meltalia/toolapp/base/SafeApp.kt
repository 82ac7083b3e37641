/*
 * Sets up app-wide services, but only in the main process: on N and later it moves storage into
 * device-protected storage, copies bundled acl assets when the package's last update time changes,
 * then creates notification channels and starts key-value storage, remote config, network
 * monitoring, ads and an IP lookup. It also tracks activities through its own lifecycle callbacks.
 * activityStack holds every created but not yet destroyed activity, and startedActivityCount
 * counts the started ones. When that count drops to zero and stopOnIdleEnabled is set, a coroutine
 * finishes every stacked activity after 3 seconds unless another activity starts first.
 */
package com.meltalia.toolapp.base

import acl.AclFile
import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.net.ConnectivityManager
import android.net.NetworkRequest
import android.os.Build
import android.os.Bundle
import android.os.Process
import boot.DirectBootHelper
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.firebase.FirebaseApp
import app.AppState
import ads.AdUtils
import ads.ServerSettings
import com.meltalia.toolapp.R
import com.meltalia.toolapp.ui.DiscoverActivity
import com.meltalia.toolapp.ui.MainActivity
import com.tencent.mmkv.MMKV
import core.NetworkMonitor
import helper.RemoteConfigHelper
import helper.StartupJobs
import ipinfo.ApiService
import ipinfo.IpLookupCallback
import ipinfo.IpResponseHandler
import java.io.File
import java.io.IOException
import java.util.Stack
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import net.HttpRequest
import prefs.AppPrefs
import timber.log.Timber
import vpn.ActivityIntentFactory
import vpn.LogTree
import vpn.VpnController

class SafeApp : Application(), Application.ActivityLifecycleCallbacks {
    var startupDone = false
    /**
     * Pending delayed finish-all job; each start or stop cancels it before anything else is
     * scheduled.
     */
    var idleStopJob: Job? = null
    /**
     * Raised in onActivityStarted and lowered in onActivityStopped, both under the activityStack
     * lock; zero means no activity is started.
     */
    var startedActivityCount = 0
    /**
     * When false, the idle finish-all job is never scheduled.
     */
    var stopOnIdleEnabled = true
    /**
     * Activities in creation order, from onActivityCreated until onActivityDestroyed.
     */
    val activityStack = Stack<Activity>()

    override fun onCreate() {
        super.onCreate()

        // Only initialize in the main process
        val myPid = Process.myPid()
        val myProcess =
            (getSystemService(ACTIVITY_SERVICE) as ActivityManager).runningAppProcesses.find { it.pid == myPid }
        // Secondary processes of the app run this same onCreate and return here before any
        // initialization.
        if (packageName != (myProcess?.processName ?: "")) {
            return
        }
        AppState.setApp(this)

        FirebaseApp.initializeApp(this)
        VpnController.context = this
        VpnController.serviceFactory = ActivityIntentFactory(MainActivity::class)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            VpnController.deviceContext.moveDatabaseFrom(
                this,
                "config.db"
            )    // move the database into device protected storage
            // Migration of the old rules file: its text is copied to the new location, then it is
            // deleted so the copy happens only once.
            val oldRules = AclFile.getFile("custom-rules-user", this)
            if (oldRules.canRead()) { // migrate from old custom rules storage
                AclFile.getFile("custom-rules-user").writeText(oldRules.readText())
                oldRules.delete()
            }
        }

        System.setProperty("kotlinx.coroutines.debug", "on")

        Timber.plant(LogTree())
        // The flush runs only when direct boot is enabled and user storage is already unlocked.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && AppPrefs.isDirectBootEnabled() && VpnController.userStorage.isUserUnlocked) {
            DirectBootHelper.flush()
        }

        // handle versionName update
        if ((AppPrefs.publicStore.getLong("assetUpdateTime") ?: -1L) != VpnController.packageInfo.lastUpdateTime) {
            val assetManager = assets
            try {
                // Each file under acl overwrites its copy in noBackupFilesDir. An IOException ends
                // the loop, but the new timestamp is still saved, so any files not yet copied wait
                // for the next update.
                for (file in assetManager.list("acl")!!) {
                    assetManager.open("acl/$file").use { input ->
                        File(VpnController.deviceContext.noBackupFilesDir, file).outputStream().use {
                            input.copyTo(it)
                        }
                    }
                }
            } catch (e: IOException) {
                Timber.w(e)
            }
            AppPrefs.publicStore.putLong("assetUpdateTime", VpnController.packageInfo.lastUpdateTime)
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) { // Initialize Notification Channels
            // The vpn channel uses MIN importance on P and later and LOW on O. The other three
            // channels use LOW.
            VpnController.notificationManager().createNotificationChannels(
                listOf(
                    NotificationChannel(
                        "service-vpn",
                        VpnController.context.getText(R.string.service_vpn),
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) NotificationManager.IMPORTANCE_MIN
                        else NotificationManager.IMPORTANCE_LOW
                    ),
                    NotificationChannel(
                        "service-proxy", VpnController.context.getText(R.string.service_proxy),
                        NotificationManager.IMPORTANCE_LOW
                    ),
                    NotificationChannel(
                        "service-transproxy", VpnController.context.getText(R.string.service_transproxy),
                        NotificationManager.IMPORTANCE_LOW
                    ),
                    NotificationChannel(
                        "service-subscription", VpnController.context.getText(R.string.service_subscription),
                        NotificationManager.IMPORTANCE_LOW
                    )
                )
            )
            // Removes any existing channel with this id.
            VpnController.notificationManager().deleteNotificationChannel("service-nat")
        }

        MMKV.initialize(this)
        StartupJobs.start()

        RemoteConfigHelper.fetch()
        registerActivityLifecycleCallbacks(this)
        (getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager)
            .registerNetworkCallback(NetworkRequest.Builder()
                .build(), NetworkMonitor(this))
        // Ad requests from devices in this list receive test ads.
        val testDeviceIds = listOf("912523B7808D9722788EE034CB03F963")
        MobileAds.setRequestConfiguration(
            RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build()
        )
        MobileAds.initialize(this)

        AdUtils.loadAdConfig()

        // With no stored IP in ServerSettings, a geo-IP HTTP lookup is queued and its response
        // reaches apiService through the handler and callback. Otherwise apiService is queried
        // directly.
        ApiService(this).also { apiService ->
            if (ServerSettings.instance.ip.isNullOrEmpty()) {
                HttpRequest<Any>("https://ip.seeip.org/geoip/").enqueue(
                    IpResponseHandler(IpLookupCallback(apiService))
                )
            } else {
                apiService.request()
            }
        }
    }

    override fun onTerminate() {
        super.onTerminate()
        // Recycles the snapshot kept by DiscoverActivity and clears the reference.
        DiscoverActivity.snapshot?.recycle()
        DiscoverActivity.snapshot = null
    }
    /**
     * 当activity被创建时，把activity放入到stack中
     * @param activity
     */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        activityStack.add(activity)
    }

    override fun onActivityStarted(activity: Activity) {
        // Starting any activity within the 3-second window cancels the pending finish-all.
        idleStopJob?.cancel()
        synchronized(activityStack) { startedActivityCount++ }
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
        synchronized(activityStack) { startedActivityCount-- }
        // 所有 Activity 停止 3 秒后，结束栈中的全部 Activity
        idleStopJob?.cancel()
        if (startedActivityCount == 0 && stopOnIdleEnabled)
            idleStopJob = GlobalScope.launch {
                delay(3000)
                // The stack is copied because onActivityDestroyed removes entries from
                // activityStack.
                ArrayList(activityStack).forEach(Activity::finish)
            }
    }

    /**
     * activity被销毁时，将activity从stack中移除
     */
    override fun onActivityDestroyed(activity: Activity) {
        activityStack.remove(activity)
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }
}
