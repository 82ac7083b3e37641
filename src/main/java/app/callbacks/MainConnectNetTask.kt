/*
 * Prepares and starts a VPN connection. It first requests the "pr" native ad. Then, within an
 * 8-second limit, it resolves a server to a stored Shadowsocks profile, marks that profile active
 * through FragmentConfig and waits for the "pc" ad. It then calls VpnController.connect() whether
 * or not the limit was hit. The 1.5 s child keeps the timed block open at least that long, because
 * withTimeoutOrNull returns only after all its launched children finish. A timeout cancels any
 * unfinished child, so the profile may not be stored or selected before connecting.
 */
package app.callbacks

import ads.AdUtils
import ads.ServerUtils
import android.database.sqlite.SQLiteCantOpenDatabaseException
import com.github.shadowsocks.database.PrivateDatabase
import com.github.shadowsocks.database.Profile
import com.meltalia.toolapp.ui.MainActivity
import config.FragmentConfig
import java.io.IOException
import java.sql.SQLException
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import model.ServerItem
import timber.log.Timber
import vpn.VpnController

/**
 * MainConnectNetTask — coroutine body của MainActivity.connectNet()
 *
 *   1. AdUtils.getOrLoadNativeAd("pr")
 *   2. withTimeoutOrNull(8000ms) {
 *        launch { delay(1500ms) }
 *        launch {
 *          server = ServerUtils.getSelectedServer()
 *          nếu server.host trống → server = fastServers[currentTimeMillis % size]
 *          → tìm profile có host == server.host, else Profile() mới
 *          → nếu profile.name rỗng: điền thông tin server, insert vào DB
 *          → reload profile theo id (không có → tạo và insert Profile() mới)
 *          → FragmentConfig.setProfileId(profile.id)
 *        }
 *        → chờ AdUtils.getOrLoadNativeAd("pc")
 *      }
 *   3. VpnController.connect()
 */
internal class MainConnectNetTask(
    private val activity: MainActivity,
) {
    suspend fun invokeSuspend() {
        AdUtils.getOrLoadNativeAd("pr")

        withTimeoutOrNull(8000L) {
            launch {
                delay(1500L)
            }
            launch {
                var server: ServerItem = ServerUtils.instance.getSelectedServer()
                // A blank http value means no server is selected. The fallback index is the clock
                // modulo the list size: a time ending in 1234567 ms with 5 servers gives index 2.
                if (server.http.isBlank()) {
                    val fastList = ArrayList(ServerUtils.fastServers)
                    // random via System.currentTimeMillis() % fastServers.size
                    val idx = (System.currentTimeMillis() % fastList.size).toInt()
                    server = fastList[idx]
                }

                val newProfile = Profile()
                // Tìm profile có host == server.host trong DB
                var profile: Profile = newProfile
                // A database that cannot be opened is rethrown as IOException. That fails the
                // child and the timed block, so connect() is not reached. Other SQLException cases
                // are logged and treated as an empty profile list, which leaves the new Profile in
                // place.
                var profiles: List<Profile>? = try {
                    PrivateDatabase.profileDao.list()
                } catch (e: SQLiteCantOpenDatabaseException) {
                    throw IOException(e)
                } catch (e: SQLException) {
                    Timber.w(e)
                    null
                }
                if (profiles != null) {
                    for (p in profiles) {
                        if (p.host == server.http) {
                            profile = p
                            break
                        }
                        profile = newProfile
                    }
                }

                // Nếu profile chưa có tên → điền thông tin server và insert vào DB
                if (profile.name.isNullOrEmpty()) {
                    profile.name = server.city
                    profile.host = server.http
                    profile.remotePort = server.port
                    profile.password = server.pwd
                    profile.method = server.pType
                    profile.id = 0L
                    val nextId = PrivateDatabase.profileDao.nextOrder()
                    profile.userOrder = nextId ?: 0L
                    val newId = PrivateDatabase.profileDao.create(profile)
                    profile.id = newId
                }

                var profileId = profile.id
                // Reading the row back by id confirms it was stored. If nothing comes back, an
                // empty Profile is inserted instead, so the id passed to FragmentConfig comes from
                // a create() call.
                var reloaded: Profile? = try {
                    PrivateDatabase.profileDao.get(profileId)
                } catch (e: SQLiteCantOpenDatabaseException) {
                    throw IOException(e)
                } catch (e: SQLException) {
                    Timber.w(e)
                    null
                }

                if (reloaded == null) {
                    reloaded = Profile()
                    reloaded.id = 0L
                    val nextId = PrivateDatabase.profileDao.nextOrder()
                    reloaded.userOrder = nextId ?: 0L
                    val newId = PrivateDatabase.profileDao.create(reloaded)
                    reloaded.id = newId
                }

                // Set active profile ID
                FragmentConfig.setProfileId(reloaded.id)
            }

            AdUtils.getOrLoadNativeAd("pc")?.join()
        }

        VpnController.connect()
    }
}
