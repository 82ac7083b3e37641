package helper

import ads.ServerSettings
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/** Saves the server list, the fast list and the ad list that the remote config holds. */
object RemoteConfigHelper {
    fun fetch() {
        val config = FirebaseRemoteConfig.getInstance()
        config.fetchAndActivate().addOnCompleteListener {
            config.getString("sb_server").takeIf { it.isNotBlank() }?.let { ServerSettings.instance.serverList = it }
            config.getString("sb_fast").takeIf { it.isNotBlank() }?.let { ServerSettings.instance.fastList = it }
            config.getString("sb_ad").takeIf { it.isNotBlank() }?.let { ServerSettings.instance.adList = it }
        }
    }
}
