/*
 * Starts WidgetActivity in a new task; the flag lets this work even when context is not an
 * activity.
 */
package com.syvora.sdk.device

import android.content.Context
import android.content.Intent
import com.syvora.sdk.domain.WidgetController
import com.syvora.sdk.system.WidgetActivity

internal class WidgetControllerImpl(val context: Context) : WidgetController {

    override fun showWidget() {
        context.startActivity(
            Intent(context, WidgetActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }
}
