/*
 * Displays a title, message and button whose texts come from an ErrorViewType, and reports a
 * matching analytics screen. The init block inflates view_error, binds its three required children
 * through initViews, sets the generic type and fills the texts; setErrorType later swaps the type,
 * refreshes the texts and sends the screen event. Button clicks are forwarded to
 * onErrorButtonClickedListener.
 */
package com.va.lottery.view.errors

import analytics.Analytics

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.viewbinding.ViewBindings

import com.va.lottery.R
import com.va.lottery.analytics.AnalyticsScreen
import com.va.lottery.view.LoadingButton

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import app.ui.binding.ErrorViewBinding

/**
 * Shows an error whose texts depend on its [ErrorViewType].
 */
@AndroidEntryPoint
class ErrorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ErrorViewBase(context, attrs) {

    /**
     * Used only by sendScreenAnalytics, so it must be injected before setErrorType or
     * sendScreenAnalytics runs.
     */
    @Inject
    lateinit var analytics: Analytics

    /**
     * Receives button clicks from the lambda set up in init; while it is null, clicks do nothing.
     */
    @Suppress("unused")
    var onErrorButtonClickedListener: OnClickListener? = null

    private lateinit var binding: ErrorViewBinding

    init {
        // Inflate custom layout
        LayoutInflater.from(context).inflate(R.layout.view_error, this, false).also {
            // initViews must run before the click listener and setErrorText, since both use
            // binding, which initViews assigns.
            addView(it)
            initViews(it)
            // Initializers run in declaration order, so the errorViewType initializer below runs
            // after this block and sets the same value again.
            errorViewType = ErrorViewType.GENERIC_ERROR
            binding.button.setOnClickListener { v: View? ->
                onErrorButtonClickedListener?.onClick(v)
            }
            setErrorText()
        }
    }

    /**
     * Sets the texts for the current type
     */
    private fun setErrorText() {
        binding.title.text = context.getString(errorViewType.titleRes)
        binding.button.setText(context.getString(errorViewType.buttonRes))
        binding.message.text = context.getString(errorViewType.messageRes)
    }

    private fun initViews(view: View) {
        // Throws ClassCastException if the inflated layout's root is not a LinearLayout.
        val root = view as LinearLayout
        // Look up the required child views; a missing one is an error
        var requiredId = R.id.errorViewMessageLabel
        val title = ViewBindings.findChildViewById<TextView>(view, requiredId)
        if (title != null) {
            requiredId = R.id.errorViewMessageButton
            val button = ViewBindings.findChildViewById<LoadingButton>(view, requiredId)
            if (button != null) {
                requiredId = R.id.errorViewMessageLabelMessage
                val message = ViewBindings.findChildViewById<TextView>(view, requiredId)
                if (message != null) {
                    binding = ErrorViewBinding(root, title, button, message)
                    return
                }
            }
        }
        // requiredId now holds the ID of the first child that was not found, e.g. the button's ID
        // if only the title lookup succeeded.
        val resourceName = view.resources.getResourceName(requiredId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    // Get error view type
    var errorViewType: ErrorViewType = ErrorViewType.GENERIC_ERROR
        private set

    /**
     * Plain and ticket-scanning variants each map to one shared screen; any type other than the
     * five listed sends nothing.
     */
    fun sendScreenAnalytics() {
        // send the screen event matching the error type
        if (errorViewType == ErrorViewType.GENERIC_ERROR || errorViewType == ErrorViewType.GENERIC_ERROR_TICKET_SCANNING) {
            analytics.trackScreen(AnalyticsScreen.GENERIC_ERROR)
        } else if (errorViewType == ErrorViewType.CONNECTION_ERROR || errorViewType == ErrorViewType.CONNECTION_ERROR_TICKET_SCANNING) {
            analytics.trackScreen(AnalyticsScreen.CONNECTION_ERROR)
        } else if (errorViewType == ErrorViewType.NO_PELMEREN) {
            analytics.trackScreen(AnalyticsScreen.PELMEREN_EMPTY)
        }
    }

    /**
     * @param passedErrorViewType error view type
     */
    fun setErrorType(passedErrorViewType: ErrorViewType) {
        // The type is stored first because setErrorText and sendScreenAnalytics both read
        // errorViewType.
        errorViewType = passedErrorViewType
        setErrorText()
        sendScreenAnalytics()
    }
}
