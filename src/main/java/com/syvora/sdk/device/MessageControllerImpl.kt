/*
 * Opens the SDK's message screens by starting their activities from the given context.
 */
package com.syvora.sdk.device

import android.content.Context
import android.content.Intent
import com.syvora.sdk.domain.MessageController
import com.syvora.sdk.system.LocationMessageActivity
import com.syvora.sdk.system.MessageActivity

class MessageControllerImpl(val context: Context) : MessageController {

    override fun showMessage() {
        val intent = Intent(context, MessageActivity::class.java).apply {
            // The context may not be an activity, and starting an activity from a non-activity
            // context requires a new task.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }

    override fun showLocationNotification() {
        val intent = Intent(context, LocationMessageActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }
}
