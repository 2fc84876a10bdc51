/*
 * Provides a menu row view that inflates an icon and label layout into itself, fills both from XML
 * attributes, and can attach a click handler that logs a link-tap event before an optional
 * navigation callback runs. The text property and the click handler both read the label back from
 * the binding, so a label changed at runtime changes what gets logged.
 */
package com.va.lottery.feature.more

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import analytics.Analytics
import app.more.HiltLinearLayout
import app.ui.binding.MoreItemBinding
import com.va.lottery.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
open class MoreItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : HiltLinearLayout(context, attrs) {

    @Inject lateinit var analytics: Analytics

    /**
     * Inflated with this view as parent, so the layout attaches here; padding is applied to the
     * binding root straight away.
     */
    var binding: MoreItemBinding = MoreItemBinding.inflate(LayoutInflater.from(context), this).apply {
        val sidePadding = context.resources.getDimensionPixelSize(R.dimen.padding_small)
        val topBottomPadding = context.resources.getDimensionPixelSize(R.dimen.padding_tiny)
        root.setPadding(sidePadding, topBottomPadding, sidePadding, topBottomPadding)
    }

    val text: String get() = binding.moreItemText.text.toString()

    init {
        context.obtainStyledAttributes(
            attrs,
            R.styleable.MoreItemView,
            0, 0).apply {
            // getString returns null when the attribute is absent, which leaves the label empty.
            binding.moreItemText.text = getString(R.styleable.MoreItemView_text)

            // Without an icon attribute the icon view is set to GONE, so it takes no space in the
            // row.
            getDrawable(R.styleable.MoreItemView_icon)?.let {
                binding.moreItemIcon.setImageDrawable(it)
            } ?: run {
                binding.moreItemIcon.visibility = View.GONE
            }

            // Releases the TypedArray; every attribute read has to come before this call.
            recycle()
        }

        val outValue = TypedValue()
        context.theme.resolveAttribute(
            android.R.attr.selectableItemBackground,
            outValue,
            true
        )
        binding.root.setBackgroundResource(outValue.resourceId)
    }

    /**
     * Replaces any earlier click listener; with null the tap is still logged but nothing
     * navigates.
     */
    fun setWebviewLink(navigationFunction: (() -> Unit)? = null) {
        setOnClickListener {
            // For a label "Giving Back", link_tapped becomes "giving back" while link_tapped_text
            // keeps "Giving Back".
            val html = binding.moreItemText.text.toString().lowercase()
            val linkTappedText = binding.moreItemText.text.toString()

            val params = mapOf(
                "link_tapped" to html,
                "link_tapped_text" to linkTappedText,
                "link_type" to "webview"
            )

            analytics.trackEvent("tap_link", params)

            // Navigation runs only after the event has been tracked.
            navigationFunction?.invoke()
        }
    }
}
