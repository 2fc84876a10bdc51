package com.dorsalin.sdk.view

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import com.dorsalin.sdk.databinding.InAppMessageDialogBinding
import com.dorsalin.sdk.models.InAppMessage
import com.dorsalin.sdk.models.InAppMessagePayloadButton
import com.dorsalin.sdk.models.parseColor

/**
 * A modal message: image, title, body and up to two buttons over the current activity.
 */
class InAppMessageDialog(
    private val activity: Activity,
    private val message: InAppMessage,
    private val onDismissed: () -> Unit
) : Dialog(activity) {

    private lateinit var binding: InAppMessageDialogBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = InAppMessageDialogBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setOnDismissListener { onDismissed() }

        val payload = message.payload
        InAppMessageActions.showTexts(binding.textViewTitle, binding.textViewBody, payload)
        binding.linearLayoutBackground.setBackgroundColor(parseColor(payload?.backgroundColor, Color.WHITE))
        binding.buttonClose.setTextColor(parseColor(payload?.closeButtonColor, Color.WHITE))
        binding.buttonClose.setOnClickListener { a(this, it) }
        InAppMessageActions.showImage(binding.imageViewImage, payload?.imageUrl)

        val buttons = payload?.buttons.orEmpty()
        InAppMessageActions.showButton(binding.buttonAction1, buttons.getOrNull(0)) { c(this, buttons[0], it) }
        InAppMessageActions.showButton(binding.buttonAction2, buttons.getOrNull(1)) { c(this, buttons[1], it) }
        binding.buttonSpace.visibility = if (buttons.size > 1) View.VISIBLE else View.GONE
    }

    companion object {
        /**
         * Close button clicked.
         */
        @JvmStatic
        fun a(dialog: InAppMessageDialog, view: View?) {
            dialog.dismiss()
        }

        /**
         * Action button clicked: follows its link, then closes.
         */
        @JvmStatic
        fun c(dialog: InAppMessageDialog, button: InAppMessagePayloadButton, view: View?) {
            InAppMessageActions.follow(dialog.activity, button.buttonType, button.buttonLink)
            dialog.dismiss()
        }
    }
}
