/*
 * Starts the "pr" ad load, waits up to 5 s for the "pc" ad, then sends a close broadcast limited
 * to this app's own package.
 */
package app.callbacks

import android.content.Intent
import ads.AdUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import vpn.VpnController

object DisconnectNetJob {

    suspend fun run(){
        // Not joined, so this load runs alongside the wait below.
        AdUtils.getOrLoadNativeAd("pr")

        withTimeoutOrNull(5000) {
            // Keeps the block alive for at least 1.5 s
            launch { delay(1500) }
            AdUtils.getOrLoadNativeAd("pc")?.join()
        }

        VpnController.context.sendBroadcast(Intent("com.github.shadowsocks.CLOSE").setPackage(VpnController.context.packageName))
    }
}
