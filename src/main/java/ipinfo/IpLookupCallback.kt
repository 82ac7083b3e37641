package ipinfo

import ads.ServerSettings

/** Saves the looked-up ip and country, then sends the device report. */
class IpLookupCallback(private val apiService: ApiService) {
    fun onLookup(ip: String, country: String) {
        ServerSettings.instance.ip = ip
        ServerSettings.instance.setCountry(country)
        apiService.request()
    }
}
