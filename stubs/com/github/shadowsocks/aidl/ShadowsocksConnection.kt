/*
 * Stand-in for the VPN core's service connection (not served here): connecting registers the
 * callback with the in-process tunnel and hands it the service on the main looper; disconnecting
 * removes it.
 */
package com.github.shadowsocks.aidl

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.github.shadowsocks.bg.BaseService

class ShadowsocksConnection(private val listenForDeath: Boolean) {
    private var callback: Callback? = null

    interface Callback {
        fun stateChanged(state: BaseService.State, profileName: String?, msg: String?)

        fun onServiceConnected(service: IShadowsocksService)
    }

    fun connect(context: Context, callback: Callback) {
        this.callback = callback
        BaseService.callbacks.add(callback)
        Handler(Looper.getMainLooper()).post {
            callback.onServiceConnected(object : IShadowsocksService {
                override val state get() = BaseService.state.ordinal
            })
        }
    }

    fun disconnect(context: Context) {
        callback?.let { BaseService.callbacks.remove(it) }
        callback = null
    }
}
