package com.dorsalin.sdk.view

import android.app.Activity
import android.graphics.Color
import android.view.View
import com.dorsalin.sdk.databinding.InAppMessageSlideInBinding
import com.dorsalin.sdk.models.InAppMessage
import com.dorsalin.sdk.models.InAppMessagePayloadButton
import com.dorsalin.sdk.models.parseColor

/**
 * A message sliding in at the bottom of the current activity, over its content.
 */
class InAppMessageSlideIn(
    activity: Activity,
    message: InAppMessage,
    onDismissed: () -> Unit
) : InAppMessagePopup(activity, InAppMessageSlideInBinding.inflate(activity.layoutInflater).root, onDismissed) {
    private val binding = InAppMessageSlideInBinding.bind(contentView)

    init {
        val payload = message.payload
        InAppMessageActions.showTexts(binding.textViewTitle, binding.textViewBody, payload)
        binding.inAppMessageSlideInContainer.setBackgroundColor(parseColor(payload?.backgroundColor, Color.WHITE))
        InAppMessageActions.showImage(binding.imageViewImage, payload?.imageUrl)
        val buttons = payload?.buttons.orEmpty()
        InAppMessageActions.showButton(binding.buttonAction1, buttons.getOrNull(0)) { b(this, buttons[0], it) }
        InAppMessageActions.showButton(binding.buttonAction2, buttons.getOrNull(1)) { b(this, buttons[1], it) }
    }

    companion object {
        /**
         * Action button clicked: follows its link, then closes.
         */
        @JvmStatic
        fun b(slideIn: InAppMessageSlideIn, button: InAppMessagePayloadButton, view: View?) {
            InAppMessageActions.follow(slideIn.activity, button.buttonType, button.buttonLink)
            slideIn.dismiss()
        }
    }
}
