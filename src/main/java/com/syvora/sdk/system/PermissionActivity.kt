/*
 * Requests the permissions held by the view model in one system prompt, reports a status for each
 * to the view model, then finishes. onStart launches the request. The result callback reports
 * grants and rationale-eligible denials at once and collects the remaining denials in
 * neverAskAgainPermissions, then shows a dialog for the first of them. That dialog either opens
 * the app settings or ends through finishWithResult, which reports Denied for every collected
 * permission, dismisses the dialog and finishes. onStop dismisses the dialog, and because each
 * onStart launches the request again, coming back from settings re-reads the grant state.
 */
package com.syvora.sdk.system

import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.activity.result.contract.ActivityResultContracts
import com.syvora.sdk.R.string
import com.syvora.sdk.device.PermissionTransformer
import com.syvora.sdk.infrastructure.canHandleIntent
import com.syvora.sdk.infrastructure.logger.Logger
import com.syvora.sdk.model.Permission
import com.syvora.sdk.model.PermissionResult
import com.syvora.sdk.model.PermissionStatus
import com.syvora.sdk.presentation.PermissionViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

/**
 * Permission activity show warning dialog if necessary and open
 * request permission activity
 */
internal class PermissionActivity : DialogActivity() {

    /**
     * Held so finishWithResult and onStop can dismiss it; it is null while no dialog has been
     * shown or after finishing.
     */
    private var neverAskAgainDialog: AlertDialog? = null

    private val viewModel: PermissionViewModel by viewModel()

    private val permissionTransformer: PermissionTransformer by inject()

    /**
     * Denied permissions with no rationale to show, cleared at each result and again after they
     * are reported.
     */
    private val neverAskAgainPermissions = mutableListOf<Permission>()

    /**
     * The map is keyed by platform permission strings, mapped back through permissionTransformer.
     * For example, with CAMERA granted and location denied without rationale, CAMERA is reported
     * Granted at once and location waits for the dialog.
     */
    private val requestPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { grant ->

        neverAskAgainPermissions.clear()
        grant.entries.forEach {
            val permission = permissionTransformer.toInternal(it.key)
            if (it.value) {
                viewModel.selectPermissionResult(PermissionResult(permission, PermissionStatus.Granted))
            } else {
                if (!shouldShowRequestPermissionRationale(it.key)) {
                    neverAskAgainPermissions += permission
                } else {
                    viewModel.selectPermissionResult(PermissionResult(permission, PermissionStatus.Denied))
                }
            }
        }
        // Only the first collected permission is named in the dialog, but finishing reports the
        // status for all of them. With none collected, finishing adds no report and just closes,
        // since every answer was already sent. An empty map leaves the activity open.
        if (neverAskAgainPermissions.isNotEmpty()) {
            neverAskAgainDialog = showNeverAskAgainDialog(neverAskAgainPermissions.first())
        } else if (grant.isNotEmpty()) {
            finishWithResult(PermissionStatus.Denied)
        }

    }

    private fun finishWithResult(result: PermissionStatus) {
        if (neverAskAgainDialog?.isShowing == true) {
            neverAskAgainDialog?.dismiss()
        }
        neverAskAgainDialog = null
        // The status is applied to the permissions still waiting for an answer from the dialog.
        neverAskAgainPermissions.forEach {
            viewModel.selectPermissionResult(PermissionResult(it, result))
        }
        neverAskAgainPermissions.clear()
        finish()
    }

    private fun showNeverAskAgainDialog(permission: Permission): AlertDialog {
        val message = when (permission) {
            Permission.WRITE_EXTERNAL_STORAGE -> getString(string.requires_write_permission)
            Permission.FOREGROUND_LOCATION -> getString(string.permission_location_rationale)
            Permission.CAMERA -> getString(string.requires_camera_permission)
        }
        val appSettingsIntent = Intent()
            .setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            .setData(Uri.fromParts("package", packageName, null))
            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // Decides between a Settings button and a plain OK that denies, depending on whether any
        // activity resolves the settings intent.
        val hasSettings = canHandleIntent(appSettingsIntent)

        return AlertDialog
            .Builder(this)
            .setMessage(message)
            .setCancelable(false)
            .setPositiveButton(getString(if (hasSettings) string.settings else string.ok)) { dialog, _ ->
                dialog.dismiss()

                if (hasSettings) {
                    // The activity stays open here; leaving triggers onStop, and on return onStart
                    // relaunches the request.
                    startActivity(appSettingsIntent)
                } else {
                    finishWithResult(PermissionStatus.Denied)
                }

            }
            .setNegativeButton(getString(string.cancel)) { _, _ -> finishWithResult(PermissionStatus.Denied) }
            .show()
    }

    override fun onResume() {
        super.onResume()

        // An absent or empty request list ends the activity at once, reporting nothing because no
        // permission has been collected.
        if (viewModel.getLastRequestedPermission().isNullOrEmpty()) {
            finishWithResult(PermissionStatus.Denied)
        }
    }

    override fun onStart() {
        super.onStart()

        Logger.logD(this, "Permissions request list - ${viewModel.getLastRequestedPermission()?.size}")
        // All permissions are requested in a single launch, so every answer arrives in one callback.
        viewModel.getLastRequestedPermission()?.let { list -> requestPermissionLauncher.launch(list.map { permissionTransformer.toExternal(it) }.toTypedArray()) }
    }

    override fun onStop() {

        if (neverAskAgainDialog?.isShowing == true) {
            neverAskAgainDialog?.dismiss()
        }

        super.onStop()
    }

    /**
     * Use reflection to call shouldShowRequestPermissionRationale
     *
     * @param permission permission
     * @return value it returns, or the activity's own answer on NoSuchMethodException,
     * InvocationTargetException or IllegalAccessException
     */
    override fun shouldShowRequestPermissionRationale(permission: String): Boolean = try {
        val manager: PackageManager = application.packageManager
        val method: Method = PackageManager::class.java.getMethod("shouldShowRequestPermissionRationale", String::class.java)
        // A null return yields false, since only the text true converts to true.
        method.invoke(manager, permission)?.toString().toBoolean()
    } catch (e: Exception) {
        // Any other exception is rethrown unchanged.
        if (e is NoSuchMethodException || e is InvocationTargetException || e is IllegalAccessException) {
            e.printStackTrace()
            super.shouldShowRequestPermissionRationale(permission)
        } else {
            throw e
        }
    }
}
