/*
 * Opens the dialer, a view handler for mail links, or the in-app custom tab activity for a given
 * URL, each in a new task.
 */
package com.syvora.sdk.device

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.syvora.sdk.domain.UserActionController
import com.syvora.sdk.infrastructure.canHandleIntent
import com.syvora.sdk.system.CustomTabsActivity

internal class UserActionControllerImpl(
    val context: Context
) : UserActionController {

    /**
     * ACTION_DIAL only opens the dialer with the number filled in. If no app handles the intent,
     * nothing happens.
     */
    override fun call(url: String) {
        val intent = Intent(Intent.ACTION_DIAL, Uri.parse(url))
            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        if (context.canHandleIntent(intent)) context.startActivity(intent)
    }

    override fun mailto(url: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        if (context.canHandleIntent(intent)) context.startActivity(intent)
    }

    override fun openCustomTab(url: String) {
        context.startActivity(
            Intent(context, CustomTabsActivity::class.java)
                .putExtra("external_url", url)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }
}
