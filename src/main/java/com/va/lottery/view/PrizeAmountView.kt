/*
 * Shows a money amount as an optional currency symbol, a whole amount and optional cents in three
 * text views from an inflated layout, held in a PrizeAmountBinding. setContent pushes an
 * AmountUiModel through the three properties, whose setters handle empty values. A blank amount
 * becomes the zero-dollars string, blank cents are hidden, and the symbol is hidden when null or
 * when no amount is shown.
 */
package com.va.lottery.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.viewbinding.ViewBindings
import com.va.lottery.R
import app.ui.binding.PrizeAmountBinding
import ui.common.AmountUiModel

class PrizeAmountView(context: Context, set: AttributeSet?) : LinearLayoutCompat(context, set, 0) {
    private val binding: PrizeAmountBinding
    private val emptyPrizeText = context.getString(R.string.zero_dollars)

    var currencySymbol: CharSequence?
        get() = binding.prizeSymbol.text
        set(value) {
            binding.apply {
                // Reads the amount currently shown, not one about to be set. setContent sets the
                // symbol first, so its visibility follows the previous amount.
                prizeSymbol.visibility = if (value == null || this@PrizeAmountView.prizeAmount.isNullOrBlank()) View.GONE else View.VISIBLE
                prizeSymbol.text = value
            }
        }

    var prizeAmount: CharSequence?
        get() = binding.prizeAmount.text
        set(value) {
            // Null or blank becomes the zero_dollars string, so the amount view is never empty
            // after a set.
            binding.prizeAmount.text = (value?.takeUnless { it.isBlank() } ?: emptyPrizeText)
        }

    var prizeAmountCents: CharSequence?
        get() = binding.prizeAmountCents.text
        @SuppressLint("SetTextI18n")
        set(value) {
            binding.apply {
                // The text is written even when hidden: "05" shows as ".05", while a null or blank
                // value hides the view.
                prizeAmountCents.text = ".$value"
                prizeAmountCents.visibility = if (value.isNullOrBlank()) View.GONE else View.VISIBLE
            }
        }

    var textColor: ColorStateList
        get() = binding.prizeAmount.textColors
        set(value) {
            binding.apply {
                prizeSymbol.setTextColor(value)
                prizeAmount.setTextColor(value)
                prizeAmountCents.setTextColor(value)
            }
        }

    fun setTextColor(color: Int) {
        binding.apply {
            prizeSymbol.setTextColor(color)
            prizeAmount.setTextColor(color)
            prizeAmountCents.setTextColor(color)
        }
    }

    fun setContent(amountUiModel: AmountUiModel) {
         currencySymbol = amountUiModel.currencySymbol
         prizeAmount = amountUiModel.amountDollars
         prizeAmountCents = amountUiModel.amountCents
    }

    init {
        orientation = HORIZONTAL
        val view = LayoutInflater.from(context).inflate(R.layout.prize_amount, this, true)

        // Every child view is required; a missing one fails with its resource name
        fun missingView(id: Int) = NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(id)
        )

        val amountView = ViewBindings.findChildViewById<View>(view, R.id.prize_amount) as TextView?
            ?: throw missingView(R.id.prize_amount)
        val centsView = ViewBindings.findChildViewById<View>(view, R.id.prize_amount_cents) as TextView?
            ?: throw missingView(R.id.prize_amount_cents)
        val symbolView = ViewBindings.findChildViewById<View>(view, R.id.prize_symbol) as TextView?
            ?: throw missingView(R.id.prize_symbol)
        binding = PrizeAmountBinding(view, amountView, centsView, symbolView)

        // The color is read after binding is assigned, because the textColor setter uses it. With
        // no color at index 0, the layout's own colors stay.
        val typedArray = context.obtainStyledAttributes(set, R.styleable.PrizeAmountView)
        typedArray.getColorStateList(0)?.let {
            textColor = it
        }
        typedArray.recycle()
    }
}
