package com.dorsalin.sdk.view

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import com.dorsalin.sdk.databinding.InAppMessageRichstyleDialogBinding
import com.dorsalin.sdk.models.ButtonUiPayload
import com.dorsalin.sdk.models.InAppMessage
import com.dorsalin.sdk.models.parseColor

/**
 * Modal message in the rich style: a card with the image on top, styled labels and a row of
 * buttons.
 */
class InAppMessageRichstyleDialog(
    private val activity: Activity,
    private val message: InAppMessage,
    private val onDismissed: () -> Unit
) : Dialog(activity) {

    private lateinit var binding: InAppMessageRichstyleDialogBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = InAppMessageRichstyleDialogBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setOnDismissListener { onDismissed() }

        val payload = message.payload
        InAppMessageActions.showTexts(binding.textViewTitle, binding.textViewBody, payload)
        binding.inAppMessageDialogContainer.setCardBackgroundColor(parseColor(payload?.backgroundColor, Color.WHITE))
        binding.buttonClose.setTextColor(parseColor(payload?.closeButtonColor, Color.BLACK))
        binding.buttonClose.setOnClickListener { dismiss() }
        InAppMessageActions.showImage(binding.inAppMessageDialogTopImage, payload?.imageUrl)
        binding.inAppMessageDialogBottomImage.visibility = View.GONE
        binding.inAppMessageDialogBackgroundImage.visibility = View.GONE

        InAppMessageActions.showButtons(
            binding.buttonsContainer, payload?.buttons,
            { button, view -> b(this, button, view) }, { button, view -> c(this, button, view) }
        )
    }

    companion object {
        /**
         * Action button clicked: follows its link, then closes.
         */
        @JvmStatic
        fun b(dialog: InAppMessageRichstyleDialog, button: ButtonUiPayload, view: View?) {
            InAppMessageActions.follow(dialog.activity, button.buttonType, button.link)
            dialog.dismiss()
        }

        /**
         * Cancel button clicked.
         */
        @JvmStatic
        fun c(dialog: InAppMessageRichstyleDialog, button: ButtonUiPayload, view: View?) {
            dialog.dismiss()
        }
    }
}
