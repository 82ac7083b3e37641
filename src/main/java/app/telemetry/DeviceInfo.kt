/*
 * Builds a JSON report with two nested objects. "encore" holds network type, UTC hour offset, app
 * version, locale, carrier code, package name, current time, advertising ID, a fresh UUID and
 * brand. "boggy" holds country, Android ID and its MD5 hex, model, OS release, manufacturer, the
 * caller's IP and screen size. Several lookups fall back to "no", an empty string or a random UUID
 * on error.
 */
package app.telemetry

import com.google.android.gms.ads.identifier.AdvertisingIdClient
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import org.json.JSONObject
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Locale
import java.util.TimeZone
import java.util.UUID

object DeviceInfo {

    fun buildReport(context: Context, ip: String): JSONObject {
        val root = JSONObject()
        val encoded = JSONObject()

        // Any exception, no active network, or a type other than mobile or Wi-Fi gives "no".
        val connectivity = try {
            val connMgr = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNet = connMgr.activeNetworkInfo
            val isUp = activeNet != null && activeNet.isConnected
            if (!isUp) "no" else when (activeNet!!.type) {
                ConnectivityManager.TYPE_MOBILE -> "mobile"
                ConnectivityManager.TYPE_WIFI -> "wifi"
                else -> "no"
            }
        } catch (e: Exception) {
            "no"
        }
        encoded.put("md", connectivity)

        encoded.put("stewart", getTimezoneOffset())

        val versionName = context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_META_DATA).versionName
        encoded.put("crispin", versionName)

        encoded.put("populace", getLocale())

        encoded.put("mayoral", getCarrierCode(context))

        encoded.put("deja", context.packageName)

        encoded.put("the", System.currentTimeMillis())

        // Any error, including a call from the main thread, gives an empty string.
        val adId = try {
            AdvertisingIdClient.getAdvertisingIdInfo(context).id
        } catch (e: Exception) {
            ""
        }
        encoded.put("jenkins", adId)

        // A new value on every call, so it differs between reports.
        val uuid = UUID.randomUUID().toString()
        encoded.put("cotta", uuid)

        encoded.put("err", Build.BRAND)

        root.put("encore", encoded)

        val deviceJson = JSONObject()
        deviceJson.put("snuffle", Locale.getDefault().country)
        deviceJson.put("roadside", "susanne")
        deviceJson.put("speech", getAndroidId(context))
        deviceJson.put("checkout", Build.MODEL)
        deviceJson.put("chute", Build.VERSION.RELEASE)
        deviceJson.put("swim", Build.MANUFACTURER)


        deviceJson.put("toyota", ip)


        // A second read: when the ID is missing, each read makes a different random UUID, so
        // "gulp" is then not the hash of "speech".
        val androidId = getAndroidId(context)
        var hash: String = androidId
        try {
            val digest = MessageDigest.getInstance("MD5")
            digest.update(hash.toByteArray())
            val messageDigest = digest.digest()
            val hexString = StringBuffer()
            for (i in messageDigest.indices) {
                // Masking with 0xFF maps negative bytes to 0–255, and padding keeps two digits per
                // byte. For example, byte -1 becomes "ff" and byte 5 becomes "05".
                var h = Integer.toHexString(0xFF and messageDigest[i].toInt())
                while (h.length < 2) h = "0$h"
                hexString.append(h)
            }
            hash = hexString.toString()
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        }
        deviceJson.put("gulp", hash)

        deviceJson.put("edt", getScreenSize(context))

        root.put("boggy", deviceJson)

        return root
    }

    /**
     * An empty value or any error yields a random UUID, so the result is never empty but can
     * change between calls.
     */
    fun getAndroidId(context: Context): String {
        return try {
            // A missing value fails here and falls back like any other error
            val id: String = Settings.Secure.getString(context.contentResolver, "android_id")
            id
        } catch (e: Exception) {
            ""
        }.let { if (it.isEmpty()) UUID.randomUUID().toString() else it }
    }

    fun getScreenSize(context: Context): String {
        val metrics = context.resources.displayMetrics
        // For example, "1080x2340".
        return metrics.widthPixels.toString() + "x" + metrics.heightPixels
    }

    fun getCarrierCode(context: Context): String {
        return try {
            val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            // The operator's numeric MCC+MNC code. It may be empty when no operator is registered.
            tm.networkOperator
        } catch (e: Exception) {
            ""
        }
    }

    fun getLocale(): String {
        val lc = Locale.getDefault()
        // For example, "en_US". An empty country gives "en_".
        return lc.language + "_" + lc.country
    }

    fun getTimezoneOffset(): Int {
        // Whole hours only, truncated toward zero and ignoring daylight saving. For example, +5:30
        // (19800000 ms) gives 5, and -3:30 gives -3.
        return TimeZone.getDefault().rawOffset / 1000 / 3600
    }
}
