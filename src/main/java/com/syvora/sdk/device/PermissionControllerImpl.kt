/*
 * Checks and requests runtime permissions and publishes per-permission results on a shared flow.
 * request remembers the list and emits Granted for each entry when all are already held; otherwise
 * it launches the permission activity. Results that arrive later are pushed in through update.
 */
package com.syvora.sdk.device

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.syvora.sdk.domain.PermissionController
import com.syvora.sdk.infrastructure.logger.Logger
import com.syvora.sdk.model.Permission
import com.syvora.sdk.model.PermissionResult
import com.syvora.sdk.model.PermissionStatus
import com.syvora.sdk.system.PermissionActivity
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class PermissionControllerImpl(
    private val context: Context,
    private val permissionTransformer: PermissionTransformer
) : PermissionController {

    /**
     * With no replay and one extra slot using DROP_OLDEST, tryEmit never fails. Results emitted
     * with no collector are lost, and a slow collector may see only the newest of several results
     * emitted in a row.
     */
    private val values =
        MutableSharedFlow<PermissionResult>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    private var lastRequestedPermissions: List<Permission>? = null

    override fun getLastRequest(): List<Permission>? {
        return lastRequestedPermissions
    }

    override fun observe(): Flow<PermissionResult> {
        return values.asSharedFlow()
    }

    override fun check(permissions: List<Permission>): PermissionStatus {
        // Denied if any permission is not granted. For example, with [FOREGROUND_LOCATION, CAMERA]
        // and the camera refused, the filter keeps [CAMERA], so the result is Denied. An empty
        // list yields Granted.
        val result =
            if (permissions.filter {
                    PackageManager.PERMISSION_GRANTED != ContextCompat.checkSelfPermission(
                        context, permissionTransformer.toExternal(it)
                    )
                }.isEmpty()) PermissionStatus.Granted else PermissionStatus.Denied
        Logger.logD(this, "Permission check returned - $result")
        return result
    }

    override fun request(permissions: List<Permission>) {
        // Stored before the grant check, so getLastRequest reflects this call even when no
        // activity is launched.
        lastRequestedPermissions = permissions

        if (check(permissions) == PermissionStatus.Granted) {
            Logger.logD(this, "Permission request is already granted")
            permissions.forEach {
                values.tryEmit(PermissionResult(it, PermissionStatus.Granted))
            }
            return
        }

        Logger.logD(this, "Request next permissions - $permissions")
        context.startActivity(Intent(context, PermissionActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    override fun update(result: PermissionResult) {
        Logger.logD(
            this,
            "Permission ${result.type} result updated with - ${result.status is PermissionStatus.Granted}"
        )
        values.tryEmit(result)
    }
}
