/*
 * Shows a non-cancelable dialog built from the view model's details in onCreate. The dialog has a
 * title, a message, a close icon and two buttons. Each control runs its own optional action, then
 * goes through executeAndFinish, which dismisses the dialog and ends the activity, so the activity
 * lasts only as long as the dialog.
 */
package com.syvora.sdk.system

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.LeadingMarginSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.syvora.sdk.R
import com.syvora.sdk.di.SharedKoinComponent
import com.syvora.sdk.infrastructure.spToPx
import com.syvora.sdk.presentation.GeolocationPopupViewModel
import com.syvora.sdk.presentation.GeolocationPopupViewModel.GeolocationPopupDetails
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class GeolocationPopupActivity: AppCompatActivity(), SharedKoinComponent {

    companion object {
        // Regexp element explanation: select all digits followed by dots immediately after line break
        const val ORDERED_LIST_ELEMENT_REGEXP = "(?<=\\n)\\d+\\."
    }

    private val viewModel: GeolocationPopupViewModel by viewModel()
    /**
     * Set in onCreate and read by executeAndFinish; it stays null until onCreate has shown the
     * dialog.
     */
    private var dialog: Dialog? = null

    private fun executeAndFinish(action: (() -> Unit)?) {
        // The action runs before dismissal and finish; a null action only closes the popup.
        action?.invoke()
        dialog?.dismiss()
        finish()
    }

    /**
     * Adds a leading margin to the ordered list elements in the text.
     */
    private fun formatTabulatedText(originalText: String): Spannable {
        // Every matched item gets this same indent: 24 sp converted to whole pixels.
        val intMargin = resources.spToPx(24).toInt()
        val orderedList = SpannableStringBuilder(originalText).apply {
            // For "Intro\n1. Foo\n2. Bar" the matches start at indexes 6 and 13, so one-character
            // spans cover 6..7 and 13..14. An item at the very start of the text has no line break
            // before it, so it is left unindented.
            ORDERED_LIST_ELEMENT_REGEXP.toRegex().findAll(originalText).forEach { matchResult ->
                setSpan(
                    LeadingMarginSpan.Standard(intMargin),
                    matchResult.range.first,
                    matchResult.range.first + 1,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            }
        }

        return orderedList
    }

    private fun initializeView(message: GeolocationPopupDetails): View = LayoutInflater.from(this).inflate(R.layout.geolocation_popup_activity, null).apply {
        findViewById<TextView>(R.id.title_tv).text = resources.getText(message.titleResId)
        findViewById<TextView>(R.id.message_tv).apply {
            val text = getString(message.messageResId)
            val formattedText = formatTabulatedText(text)

            setText(formattedText)
        }
        findViewById<ImageView>(R.id.close_iv).apply {
            setOnClickListener { executeAndFinish(message.closeIconAction) }
        }
        findViewById<Button>(R.id.top_button).apply {
            text = resources.getText(message.topButtonTextResId)
            setOnClickListener { executeAndFinish(message.topButtonAction) }
        }
        findViewById<TextView>(R.id.bottom_button).apply {
            text = resources.getText(message.bottomButtonTextResId)
            setOnClickListener { executeAndFinish(message.bottomButtonAction) }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val customView = initializeView(viewModel.message)
        dialog = AlertDialog
            .Builder(this)
            .setView(customView)
            .setCancelable(false)
            .create()
        dialog?.show()
    }
}
