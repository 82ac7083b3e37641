/*
 * Keeps per-placement ad configuration, loads ads into a cache keyed by placement, and shows or
 * clears them. loadAdConfig must run first: it fills the preload queues from a server-provided
 * JSON string or a bundled asset, sorted by descending weight. getOrLoadNativeAd copies a
 * placement's queue and hands it to loadAdFromQueue, which takes one config per call and launches
 * the matching loader on the main dispatcher. Loaded slots live in loadedAds, are read by
 * showNativeAd and showFullScreenAd, and are nulled by clearAd. The VPN helpers report the
 * connected server's city or host.
 */
package ads

import android.app.Activity
import android.view.ViewGroup
import app.AppState
import app.nativeads.AdConfig
import app.nativeads.FullScreenCallback
import app.nativeads.NativeAdSlot
import com.github.shadowsocks.bg.BaseService
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.NativeAd
import com.meltalia.toolapp.R
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.json.JSONObject
import vpn.VpnController

object AdUtils {

    /**
     * Maps each placement key to its configs in load order; loadAdConfig replaces the whole list
     * for a key each time it runs.
     */
    private val preloadQueues = HashMap<String, ArrayList<AdConfig>>()
    /**
     * A null value and a missing key both mean no cached ad for that placement.
     */
    @JvmField val loadedAds = HashMap<String, NativeAdSlot?>()
    /**
     * Holds one loading job per placement, so callers share a running load instead of starting
     * another.
     */
    private val nativeAds = HashMap<String, Job>()

    @JvmField val adTypeNames = HashMap<String, String>()

    @JvmField val adTypeLabels = HashMap<String, String>()

    fun getOrLoadNativeAd(pos: String): Job? {
        val queue = preloadQueues[pos]
        // Returns early when an ad is already cached or the placement has no configs.
        if (loadedAds[pos] != null || queue == null || queue.isEmpty()) {
            return null
        }
        val task = nativeAds[pos]
        // A finished or cancelled job is replaced; an active one is returned as it is.
        if (task == null || !task.isActive) {
            nativeAds[pos] = GlobalScope.launch {
                // The job stays active until loadAdFromQueue calls back, and the queue is copied
                // because loading removes entries from the list it is given.
                suspendCoroutine<Unit> { continuation ->
                    loadAdFromQueue(pos, ArrayList(queue)) { continuation.resume(Unit) }
                }
            }
        }
        return nativeAds[pos]
    }

    fun showNativeAd(
        viewGroup: ViewGroup,
        pos: String,
        callback: (NativeAd) -> Unit
    ) {
        // Only placements pm and pr have a layout; for any other placement, or when nothing is
        // cached, nothing is rendered.
        when (pos) {
            "pm" -> loadedAds[pos]?.renderInto(viewGroup, R.layout.ad_main, callback)
            "pr" -> loadedAds[pos]?.renderInto(viewGroup, R.layout.ad_result, callback)
            else -> "Show native ad error, pos $pos"
        }
    }

    fun loadAdConfig() {
        val token = ServerSettings.instance.adList
        // A null or blank server value falls back to the bundled sb_ad asset.
        val str = if (token.isNullOrBlank()) {
            AppState.getContext().resources.assets.open("sb_ad").use { it.bufferedReader().readText() }
        } else {
            token
        }
        val json = JSONObject(str)
        val keys = json.keys()
        while (keys.hasNext()) {
            val key = keys.next()
            // Keys whose value is not an array are skipped and keep any earlier queue.
            val jsonArray = json.optJSONArray(key) ?: continue
            val configList = ArrayList<AdConfig>()
            val length = jsonArray.length()
            if (length > 0) {
                for (i in 0 until length) {
                    val jsonObject = jsonArray.getJSONObject(i)
                    // Missing fields become an empty string or weight 0 rather than failing, while
                    // a non-object element makes getJSONObject throw.
                    val id = jsonObject.optString("sbi")
                    val type = jsonObject.optString("sbp")
                    val weight = jsonObject.optInt("sbw")
                    configList.add(AdConfig(id, type, weight))
                }
            }
            if (configList.size > 1) {
                // For weights 1, 5, 3 the queue becomes 5, 3, 1, so the heaviest config is tried
                // first.
                configList.sortWith(AdSortComparator())
            }
            preloadQueues[key] = configList
        }
    }

    fun showFullScreenAd(
        context: Activity,
        pos: String,
        onFinished: () -> Unit
    ) {
        // With nothing cached, the caller is released at once.
        val ad = loadedAds[pos] ?: run {
            onFinished()
            return
        }
        val innerAd = ad.nativeAd
        if (innerAd is InterstitialAd) {
            // The callback is set before show so it is already registered when the ad's content
            // events begin.
            innerAd.setFullScreenContentCallback(FullScreenCallback(ad, onFinished))
            innerAd.show(context)
            return
        } else if (innerAd is AppOpenAd) {
            innerAd.setFullScreenContentCallback(FullScreenCallback(ad, onFinished))
            innerAd.show(context)
            return
        }
        // Only interstitial and app-open ads can be shown full screen; any other cached type is
        // dropped and onFinished is called.
        clearAd(ad.position)
        val msg = StringBuilder().append("Failed show ").append(ad.position).append(
            if (innerAd == null) " full screen ad, cache is null" else " full screen ad, cache type error"
        ).toString()
        onFinished()
    }

    fun getCurrentRegion(): String {
        // Any state other than Connected reports not_connect.
        if (VpnController.state != BaseService.State.Connected) {
            return "not_connect"
        }
        val profile = VpnController.getProfile()
        val host = profile?.host
        // Matches the profile host against each server's http field; if nothing matches, the
        // result is an empty string.
        for (server in ServerUtils.servers) {
            if (host == server.http) {
                return server.city
            }
        }
        return ""
    }

    fun getCurrentProfileName(): String {
        if (VpnController.state != BaseService.State.Connected) {
            return ""
        }
        val profile = VpnController.getProfile()
        return profile?.host ?: ""
    }

    fun clearAd(key: String) {
        // Stores null instead of removing the key; getOrLoadNativeAd treats both cases the same.
        loadedAds[key] = null
    }

    fun loadAdFromQueue(
        pos: String,
        configList: ArrayList<AdConfig>?,
        callback: () -> Unit
    ) {
        // A null or empty list ends the chain of attempts by calling back at once.
        if (configList == null || configList.isEmpty()) {
            callback()
            return
        }
        // Takes the head, which is the highest-weight remaining config, and shortens the list the
        // caller passed in.
        val adConfig = configList.removeAt(0)
        val nativeAdSlot = NativeAdSlot(pos)
        // The result handler receives the shortened list along with the original callback.
        val onResult = InterstitialCacheCallback(pos, nativeAdSlot, callback, configList)
        when (adConfig.type) {
            "sbi" -> GlobalScope.launch(Dispatchers.Main, block = LoadInterstitialContinuation(adConfig, pos, nativeAdSlot, onResult, null) as suspend CoroutineScope.() -> Unit)
            "sbn" -> GlobalScope.launch(Dispatchers.Main, block = LoadNativeContinuation(adConfig, pos, nativeAdSlot, onResult, null) as suspend CoroutineScope.() -> Unit)
            "sbo" -> GlobalScope.launch(Dispatchers.Main, block = LoadOpenAdContinuation(adConfig, pos, nativeAdSlot, onResult, null) as suspend CoroutineScope.() -> Unit)
            else -> {
                // An unknown type is reported as a failure through the slot and the result
                // handler, and no loader is launched.
                nativeAdSlot.loadCallback("failed, ad type is ${adConfig.type}", null)
                onResult(false)
            }
        }
    }

    // Highest weight first
    class AdSortComparator : Comparator<AdConfig> {
        override fun compare(adConfig1: AdConfig, adConfig2: AdConfig): Int {
            // The arguments are swapped so the sort runs in descending order; equal weights return
            // 0, and the stable sortWith keeps their JSON order.
            return compareValues(adConfig2.weight, adConfig1.weight)
        }
    }
}
