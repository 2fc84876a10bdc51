/*
 * Requests a set of runtime permissions and returns each permission name mapped to whether it was
 * granted. getSynchronousResult answers at once when nothing is asked or everything is already
 * granted; otherwise createIntent builds the request and parseResult reads the grant results back.
 */
package app.activityresult2

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

/** Contract that requests several runtime permissions and maps each one to whether it was granted. */
class PermissionsRequestContract : ActivityResultContract<Array<String>, Map<String, Boolean>>() {

    override fun createIntent(context: Context, input: Array<String>): Intent {
        return Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS")
            .putExtra("androidx.activity.result.contract.extra.PERMISSIONS", input)
    }

    override fun getSynchronousResult(
        context: Context,
        input: Array<String>
    ): SynchronousResult<Map<String, Boolean>>? {
        // An empty request resolves at once to an empty map without launching anything.
        if (input.isEmpty()) {
            return SynchronousResult(emptyMap())
        }

        val allGranted = input.all {
            ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
        }

        if (allGranted) {
            return SynchronousResult(input.associate { it to true })
        }
        // Null means at least one permission is still missing, so the request intent is launched.
        return null
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Map<String, Boolean> {
        if (resultCode != Activity.RESULT_OK) return emptyMap()
        if (intent == null) {
            return emptyMap()
        }

        val permissions = intent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS")
        val grantResults = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS")

        // Names and results are paired by position; zip stops at the shorter array, so with a
        // length mismatch the extra entries are dropped.
        return if (grantResults == null || permissions == null) {
            emptyMap()
        } else permissions.asList().zip(grantResults.map { it == android.content.pm.PackageManager.PERMISSION_GRANTED }).toMap()
    }
}
