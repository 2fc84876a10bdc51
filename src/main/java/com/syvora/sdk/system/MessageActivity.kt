/*
 * Shows the view model's message as a titled, non-cancelable dialog whose single Ok button closes
 * the activity.
 */
package com.syvora.sdk.system

import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import com.syvora.sdk.R
import com.syvora.sdk.infrastructure.logger.Logger
import com.syvora.sdk.presentation.MessageViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class MessageActivity : DialogActivity() {

    private val viewModel: MessageViewModel by viewModel()

    private fun showDialog() {
        // With no message there is nothing to show, so the activity finishes at once; finish
        // returns Unit, so it can stand as the return value.
        val message = viewModel.message ?: return finish()
        AlertDialog.Builder(this)
            .setTitle(resources.translate(message.title))
            .setMessage(resources.translate(message.message))
            .setPositiveButton(getString(R.string.ok)) { di, _ ->
                Logger.logD(this, "User pressed Ok in message dialog")
                di.cancel()
                finish()
            }
            .setCancelable(false)
            .create()
            .show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        showDialog()
    }
}
