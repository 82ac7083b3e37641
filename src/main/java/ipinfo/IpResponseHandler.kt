package ipinfo

import org.json.JSONObject
import timber.log.Timber

/** Reads the IP lookup's answer ({"ip": …, "country_code": …}) and hands it to [callback]. */
class IpResponseHandler(private val callback: IpLookupCallback) : (String?) -> Unit {
    override fun invoke(response: String?) {
        val json = try {
            JSONObject(response ?: return)
        } catch (e: Exception) {
            Timber.w(e, "Unreadable IP lookup answer")
            return
        }
        val ip = json.optString("ip")
        if (ip.isNotEmpty()) callback.onLookup(ip, json.optString("country_code", json.optString("country")))
    }
}
