/*
 * Stand-in for the VPN core's profile database (not served here): profiles are stored in this
 * process, each under the next free id.
 */
package com.github.shadowsocks.database

object PrivateDatabase {
    val profileDao = ProfileDao()

    class ProfileDao {
        private val profiles = LinkedHashMap<Long, Profile>()
        private var lastId = 0L

        @Synchronized
        fun list(): List<Profile> = profiles.values.toList()

        @Synchronized
        fun nextOrder(): Long? = profiles.values.maxOfOrNull { it.userOrder }?.plus(1)

        @Synchronized
        fun create(profile: Profile): Long {
            profile.id = ++lastId
            profiles[profile.id] = profile
            return profile.id
        }

        @Synchronized
        fun get(id: Long): Profile? = profiles[id]
    }
}
