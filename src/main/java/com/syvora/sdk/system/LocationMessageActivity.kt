/*
 * Shows a single-button location message dialog; when the user closes it, the view model is told
 * before the activity finishes.
 */
package com.syvora.sdk.system

import androidx.appcompat.app.AlertDialog
import com.syvora.sdk.R
import com.syvora.sdk.infrastructure.logger.Logger
import com.syvora.sdk.presentation.MessageViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class LocationMessageActivity : DialogActivity() {

    private val viewModel: MessageViewModel by viewModel()

    /**
     * Kept so onResume can tell whether the dialog from an earlier call is still on screen.
     */
    private var dialog: AlertDialog? = null

    private fun showDialog() {
        val locationMessage = viewModel.locationMessage
        AlertDialog.Builder(this)
            .setMessage(resources.translate(locationMessage))
            .setPositiveButton(getString(R.string.close)) { di, _ ->
                Logger.logD(this, "User closed location dialog")
                // Reported before cancel and finish, so the view model learns of the close even
                // though the activity then ends.
                viewModel.messageClosed()
                di.cancel()
                finish()
            }
            .setCancelable(false)
            .create()
            .also { dialog = it }
            .show()
    }

    /**
     * This runs on every resume, but a new dialog is built only when none is already showing.
     */
    override fun onResume() {
        super.onResume()

        if (dialog?.isShowing != true) {
            showDialog()
        }
    }
}
