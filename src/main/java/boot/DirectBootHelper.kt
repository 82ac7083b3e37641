package boot

import android.content.Context
import config.FragmentConfig
import vpn.VpnController

/** Copies the active profile id into device storage, where a start before unlock can read it. */
object DirectBootHelper {
    fun flush() = VpnController.deviceContext.getSharedPreferences("direct_boot", Context.MODE_PRIVATE).edit()
        .putLong("profileId", FragmentConfig.profileId).apply()
}
