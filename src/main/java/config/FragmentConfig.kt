package config

import prefs.AppPrefs

/** The id of the active VPN profile, which the tunnel starts for. */
object FragmentConfig {
    val profileId: Long get() = AppPrefs.publicStore.getLong("profileId") ?: 0L

    fun setProfileId(id: Long) = AppPrefs.publicStore.putLong("profileId", id)
}
