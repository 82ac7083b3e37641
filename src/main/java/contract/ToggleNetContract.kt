/*
 * Activity result contract for the VPN permission. VpnService.prepare returns null when the app is
 * already prepared, and otherwise returns the consent intent.
 */
package contract

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.VpnService
import androidx.activity.result.contract.ActivityResultContract

/** Asks for the VPN permission; true when it is (or already was) granted. */
class ToggleNetContract : ActivityResultContract<Void?, Boolean>() {
    override fun createIntent(context: Context, input: Void?): Intent = VpnService.prepare(context) ?: Intent()

    /**
     * When prepare returns null, the result is true with no activity started; a null return here
     * makes the launcher start createIntent.
     */
    override fun getSynchronousResult(context: Context, input: Void?): SynchronousResult<Boolean>? =
        if (VpnService.prepare(context) == null) SynchronousResult(true) else null

    /**
     * Only RESULT_OK counts as granted; a cancel or any other code is false, and the intent is
     * ignored.
     */
    override fun parseResult(resultCode: Int, intent: Intent?) = resultCode == Activity.RESULT_OK
}
