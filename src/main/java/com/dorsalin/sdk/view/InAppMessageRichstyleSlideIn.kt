package com.dorsalin.sdk.view

import android.app.Activity
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import com.dorsalin.sdk.databinding.InAppMessageRichstyleSlideInBinding
import com.dorsalin.sdk.models.ButtonUiPayload
import com.dorsalin.sdk.models.InAppMessage
import com.dorsalin.sdk.models.InAppMessageButtonType
import com.dorsalin.sdk.models.parseColor
import com.dorsalin.sdk.view.component.InAppLabelView

/**
 * Slide-in message in the rich style: a card at the bottom with the image at its left.
 */
class InAppMessageRichstyleSlideIn(
    private val activity: Activity,
    message: InAppMessage,
    onDismissed: () -> Unit
) : PopupWindow(
    InAppMessageRichstyleSlideInBinding.inflate(activity.layoutInflater).root,
    ViewGroup.LayoutParams.MATCH_PARENT,
    ViewGroup.LayoutParams.WRAP_CONTENT
) {
    private val binding = InAppMessageRichstyleSlideInBinding.bind(contentView)

    init {
        setOnDismissListener { onDismissed() }
        animationStyle = android.R.style.Animation_InputMethod
        val payload = message.payload
        binding.textViewTitle.text = payload?.title
        binding.textViewTitle.setTextColor(parseColor(payload?.titleTextColor, Color.BLACK))
        binding.textViewBody.text = payload?.bodyText
        binding.textViewBody.setTextColor(parseColor(payload?.bodyTextColor, Color.BLACK))
        binding.inAppMessageSlideInContainer.setCardBackgroundColor(parseColor(payload?.backgroundColor, Color.WHITE))
        binding.buttonClose.setTextColor(parseColor(payload?.closeButtonColor, Color.BLACK))
        binding.buttonClose.setOnClickListener { a(this, it) }
        InAppMessageActions.showImage(binding.inAppMessageSlideInLeftImage, payload?.imageUrl)
        binding.inAppMessageSlideInRightImage.visibility = View.GONE
        binding.inAppMessageSlideInBackgroundImage.visibility = View.GONE

        binding.buttonsContainer.removeAllViews()
        for (button in payload?.buttons.orEmpty().map(ButtonUiPayload::from)) {
            val view = InAppLabelView(activity, null)
            view.text = button.text
            view.setTextColor(button.textColor)
            view.setBackgroundColor(button.backgroundColor)
            view.setOnClickListener {
                if (button.buttonType == InAppMessageButtonType.CANCEL) c(this, button, it) else b(this, button, it)
            }
            binding.buttonsContainer.addView(view)
        }
    }

    fun show() {
        showAtLocation(activity.window.decorView, Gravity.BOTTOM, 0, 0)
    }

    companion object {
        /**
         * Close button clicked.
         */
        @JvmStatic
        fun a(slideIn: InAppMessageRichstyleSlideIn, view: View?) {
            slideIn.dismiss()
        }

        /**
         * Action button clicked: follows its link, then closes.
         */
        @JvmStatic
        fun b(slideIn: InAppMessageRichstyleSlideIn, button: ButtonUiPayload, view: View?) {
            InAppMessageActions.follow(slideIn.activity, button.buttonType, button.link)
            slideIn.dismiss()
        }

        /**
         * Cancel button clicked.
         */
        @JvmStatic
        fun c(slideIn: InAppMessageRichstyleSlideIn, button: ButtonUiPayload, view: View?) {
            slideIn.dismiss()
        }
    }
}
