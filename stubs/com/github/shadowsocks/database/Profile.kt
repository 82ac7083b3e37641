/*
 * Stand-in for the VPN core's profile (not served here): one server the tunnel can start for.
 */
package com.github.shadowsocks.database

class Profile {
    var id = 0L
    var name: String? = null
    var host = ""
    var remotePort = 0
    var password = ""
    var method = ""
    var userOrder = 0L
}
