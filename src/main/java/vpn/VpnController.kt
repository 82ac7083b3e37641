package vpn

import android.app.NotificationManager
import android.content.Context
import android.content.pm.PackageInfo
import android.os.UserManager
import com.github.shadowsocks.bg.BaseService
import com.github.shadowsocks.database.PrivateDatabase
import com.github.shadowsocks.database.Profile
import config.FragmentConfig

/** The app's hold on the VPN: its context and storage, the last known state, and connect. */
object VpnController {
    lateinit var context: Context
    lateinit var serviceFactory: ActivityIntentFactory

    /** Storage that is readable before the user unlocks the device. */
    val deviceContext: Context by lazy { context.createDeviceProtectedStorageContext() }
    val userStorage: UserManager by lazy { context.getSystemService(UserManager::class.java)!! }
    val packageInfo: PackageInfo by lazy { context.packageManager.getPackageInfo(context.packageName, 0) }

    @JvmField
    @Volatile
    var state = BaseService.State.Idle

    fun notificationManager(): NotificationManager = context.getSystemService(NotificationManager::class.java)!!

    /** Starts the tunnel for the active profile. */
    fun connect() = BaseService.start(context, FragmentConfig.profileId, serviceFactory)

    fun getProfile(): Profile? = PrivateDatabase.profileDao.get(FragmentConfig.profileId)
}
