package ipinfo

import ads.ServerSettings
import android.content.Context
import app.telemetry.DeviceInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import net.HttpRequest
import timber.log.Timber

/** Uploads the device report for the saved ip. */
class ApiService(private val context: Context) {
    fun request() {
        // The report asks for the advertising id, which must not be read on the main thread.
        GlobalScope.launch(Dispatchers.IO) {
            val report = DeviceInfo.buildReport(context, ServerSettings.instance.ip ?: "")
            val answer = HttpRequest<Unit>(REPORT_URL, report.toString(), ServerSettings.instance.userAgent).execute()
            Timber.i("Device report %s", if (answer == null) "failed" else "sent")
        }
    }

    companion object {
        const val REPORT_URL = "https://api.meltalia.example/v1/report"
    }
}
