/*
 * Network callback that only logs, through Timber, when a network becomes available or is lost. It
 * keeps no state, and the context serves only its package name in the first message.
 */
package core

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import timber.log.Timber

/** Logs when a network comes and goes. */
class NetworkMonitor(private val context: Context) : ConnectivityManager.NetworkCallback() {
    override fun onAvailable(network: Network) {
        Timber.i("Network available: %s (%s)", network, context.packageName)
    }

    override fun onLost(network: Network) {
        Timber.i("Network lost: %s", network)
    }
}
