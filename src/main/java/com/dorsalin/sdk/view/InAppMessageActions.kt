package com.dorsalin.sdk.view

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import com.dorsalin.sdk.manager.InAppMessageManager
import com.dorsalin.sdk.models.ButtonUiPayload
import com.dorsalin.sdk.models.InAppMessageButtonType
import com.dorsalin.sdk.models.InAppMessagePayload
import com.dorsalin.sdk.models.InAppMessagePayloadButton
import com.dorsalin.sdk.models.parseColor
import com.dorsalin.sdk.util.Logger
import com.dorsalin.sdk.view.component.InAppLabelView

/**
 * What the message views share: following a button's link, showing the message image, texts and
 * buttons.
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

    /**
     * Title and body in their colours.
     */
    fun showTexts(title: TextView, body: TextView, payload: InAppMessagePayload?) {
        title.text = payload?.title
        title.setTextColor(parseColor(payload?.titleTextColor, Color.BLACK))
        body.text = payload?.bodyText
        body.setTextColor(parseColor(payload?.bodyTextColor, Color.BLACK))
    }

    /**
     * A button of the plain style: hidden when the message has none.
     */
    fun showButton(view: Button, button: InAppMessagePayloadButton?, onClick: (View) -> Unit) {
        if (button == null) {
            view.visibility = View.GONE
            return
        }
        view.visibility = View.VISIBLE
        view.text = button.buttonText
        view.setTextColor(parseColor(button.buttonTextColor, Color.WHITE))
        view.setBackgroundColor(parseColor(button.buttonBackgroundColor, Color.DKGRAY))
        view.setOnClickListener(onClick)
    }

    /**
     * The row of buttons of the rich style: a cancel button calls onCancel, the others onAction.
     */
    fun showButtons(
        container: ViewGroup,
        buttons: List<InAppMessagePayloadButton>?,
        onAction: (ButtonUiPayload, View) -> Unit,
        onCancel: (ButtonUiPayload, View) -> Unit
    ) {
        container.removeAllViews()
        for (button in buttons.orEmpty().map(ButtonUiPayload::from)) {
            val view = InAppLabelView(container.context, null)
            view.text = button.text
            view.setTextColor(button.textColor)
            view.setBackgroundColor(button.backgroundColor)
            view.setOnClickListener {
                if (button.buttonType == InAppMessageButtonType.CANCEL) onCancel(button, it) else onAction(button, it)
            }
            container.addView(view)
        }
    }
}

/**
 * What both slide-in messages are: a popup at the bottom of the activity, over its content.
 */
abstract class InAppMessagePopup(internal val activity: Activity, root: View, onDismissed: () -> Unit) :
    PopupWindow(root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT) {

    init {
        setOnDismissListener { onDismissed() }
        animationStyle = android.R.style.Animation_InputMethod
    }

    fun show() {
        showAtLocation(activity.window.decorView, Gravity.BOTTOM, 0, 0)
    }
}
