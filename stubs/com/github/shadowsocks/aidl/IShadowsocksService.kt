/*
 * Stand-in for the VPN core's service interface (not served here): the tunnel's state, as the
 * ordinal of BaseService.State.
 */
package com.github.shadowsocks.aidl

interface IShadowsocksService {
    val state: Int
}
