package com.dorsalin.sdk.view

import android.app.Activity
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.PopupWindow
import com.dorsalin.sdk.databinding.InAppMessageSlideInBinding
import com.dorsalin.sdk.models.InAppMessage
import com.dorsalin.sdk.models.InAppMessagePayloadButton
import com.dorsalin.sdk.models.parseColor

/**
 * A message sliding in at the bottom of the current activity, over its content.
 */
class InAppMessageSlideIn(
    private val activity: Activity,
    message: InAppMessage,
    onDismissed: () -> Unit
) : PopupWindow(
    InAppMessageSlideInBinding.inflate(activity.layoutInflater).root,
    ViewGroup.LayoutParams.MATCH_PARENT,
    ViewGroup.LayoutParams.WRAP_CONTENT
) {
    private val binding = InAppMessageSlideInBinding.bind(contentView)

    init {
        setOnDismissListener { onDismissed() }
        animationStyle = android.R.style.Animation_InputMethod
        val payload = message.payload
        binding.textViewTitle.text = payload?.title
        binding.textViewTitle.setTextColor(parseColor(payload?.titleTextColor, Color.BLACK))
        binding.textViewBody.text = payload?.bodyText
        binding.textViewBody.setTextColor(parseColor(payload?.bodyTextColor, Color.BLACK))
        binding.inAppMessageSlideInContainer.setBackgroundColor(parseColor(payload?.backgroundColor, Color.WHITE))
        InAppMessageActions.showImage(binding.imageViewImage, payload?.imageUrl)
        val buttons = payload?.buttons.orEmpty()
        setUpButton(binding.buttonAction1, buttons.getOrNull(0))
        setUpButton(binding.buttonAction2, buttons.getOrNull(1))
    }

    private fun setUpButton(view: Button, button: InAppMessagePayloadButton?) {
        if (button == null) {
            view.visibility = View.GONE
            return
        }
        view.visibility = View.VISIBLE
        view.text = button.buttonText
        view.setTextColor(parseColor(button.buttonTextColor, Color.WHITE))
        view.setBackgroundColor(parseColor(button.buttonBackgroundColor, Color.DKGRAY))
        view.setOnClickListener { b(this, button, it) }
    }

    fun show() {
        showAtLocation(activity.window.decorView, Gravity.BOTTOM, 0, 0)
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
