package com.dorsalin.sdk.view

import android.app.Activity
import android.graphics.Color
import android.view.View
import com.dorsalin.sdk.databinding.InAppMessageRichstyleSlideInBinding
import com.dorsalin.sdk.models.ButtonUiPayload
import com.dorsalin.sdk.models.InAppMessage
import com.dorsalin.sdk.models.parseColor

/**
 * Slide-in message in the rich style: a card at the bottom with the image at its left.
 */
class InAppMessageRichstyleSlideIn(
    activity: Activity,
    message: InAppMessage,
    onDismissed: () -> Unit
) : InAppMessagePopup(activity, InAppMessageRichstyleSlideInBinding.inflate(activity.layoutInflater).root, onDismissed) {
    private val binding = InAppMessageRichstyleSlideInBinding.bind(contentView)

    init {
        val payload = message.payload
        InAppMessageActions.showTexts(binding.textViewTitle, binding.textViewBody, payload)
        binding.inAppMessageSlideInContainer.setCardBackgroundColor(parseColor(payload?.backgroundColor, Color.WHITE))
        binding.buttonClose.setTextColor(parseColor(payload?.closeButtonColor, Color.BLACK))
        binding.buttonClose.setOnClickListener { a(this, it) }
        InAppMessageActions.showImage(binding.inAppMessageSlideInLeftImage, payload?.imageUrl)
        binding.inAppMessageSlideInRightImage.visibility = View.GONE
        binding.inAppMessageSlideInBackgroundImage.visibility = View.GONE

        InAppMessageActions.showButtons(
            binding.buttonsContainer, payload?.buttons,
            { button, view -> b(this, button, view) }, { button, view -> c(this, button, view) }
        )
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
