package acl

import android.content.Context
import java.io.File
import vpn.VpnController

/** The file of the ACL rule set [name], in the no-backup folder of [context]. */
object AclFile {
    fun getFile(name: String, context: Context = VpnController.deviceContext) = File(context.noBackupFilesDir, "$name.acl")
}
