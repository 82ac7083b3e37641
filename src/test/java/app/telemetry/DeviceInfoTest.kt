/*
 * Checks that buildReport puts the given ip, the stored Android id, a value derived from it, the
 * screen size and package details into the report's nested objects.
 */
package app.telemetry

import android.provider.Settings
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DeviceInfoTest {
    @Test
    fun reportCarriesTheIpAndTheHashedAndroidId() {
        val context = RuntimeEnvironment.getApplication()
        // A fixed id makes the derived gulp field a predictable 32-digit hex constant.
        Settings.Secure.putString(context.contentResolver, "android_id", "abc")
        val report = DeviceInfo.buildReport(context, "198.51.100.7")
        val device = report.getJSONObject("boggy")
        assertEquals("198.51.100.7", device.getString("toyota"))
        assertEquals("abc", device.getString("speech"))
        assertEquals("900150983cd24fb0d6963f7d28e17f72", device.getString("gulp"))
        val screen = context.resources.displayMetrics
        // The expected size comes from the test device's metrics, not fixed numbers.
        assertEquals("${screen.widthPixels}x${screen.heightPixels}", device.getString("edt"))
        val encoded = report.getJSONObject("encore")
        assertEquals(context.packageName, encoded.getString("deja"))
        assertEquals("1.0", encoded.getString("crispin"))
    }
}
