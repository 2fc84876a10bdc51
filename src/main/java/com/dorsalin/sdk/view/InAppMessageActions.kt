package com.dorsalin.sdk.view

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.ImageView
import com.dorsalin.sdk.manager.InAppMessageManager
import com.dorsalin.sdk.models.InAppMessageButtonType
import com.dorsalin.sdk.util.Logger

/**
 * What the message views share: following a button's link and showing the message image.
 */
internal object InAppMessageActions {

    /**
     * Deep-link and browser buttons open their link; a cancel button only closes the message.
     */
    fun follow(context: Context, buttonType: InAppMessageButtonType, link: String?) {
        if (buttonType == InAppMessageButtonType.CANCEL || link.isNullOrBlank()) return
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Logger.w(this, "No activity handles $link")
        }
    }

    /**
     * Shows the cached image, or hides the view when there is none.
     */
    fun showImage(view: ImageView, url: String?) {
        val bitmap = url?.takeIf { it.isNotBlank() }?.let { InAppMessageManager.bitmapCache.getBitmap(it) }
        if (bitmap == null) {
            view.visibility = android.view.View.GONE
        } else {
            view.setImageBitmap(bitmap)
            view.visibility = android.view.View.VISIBLE
        }
    }
}
