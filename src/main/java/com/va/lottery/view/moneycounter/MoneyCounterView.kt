/*
 * Shows a prize amount as a vertical list of intermediate amounts that scrolls up to the final
 * value. setAmountAndAnimate formats the steps with the shared AmountFormatter and loads them into
 * AmountAdapter in reverse order. It then jumps to the last row and, on the next pre-draw, sets
 * the layout manager's duration and distance before smooth scrolling to row 0. When scrolling goes
 * idle, the listener registered through setCountingAnimationListener gets onComplete. TextStyler
 * gives the static text views and the list rows the same single-line, auto-sized style.
 */
package com.va.lottery.view.moneycounter

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.va.lottery.R
import kotlin.math.floor
import kotlin.math.min
import winning.AmountAdapter
import winning.AmountFormatter
import winning.AmountTouchListener
import winning.WinningTicketActionListener

@SuppressLint("ClickableViewAccessibility")
class MoneyCounterView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

	private val amountTextView: TextView
	private val currencyTextView: TextView
	private val recyclerView: RecyclerView

	/**
	 * Stays 0 unless the layout supplies an appearance, and 0 equals DEFAULT_VIEW_TYPE, so
	 * TextStyler then leaves the appearance unset.
	 */
	private var textAppearanceResId: Int = 0
	private val adapter: AmountAdapter
	private val layoutManager: MoneyCounterLayoutManager

	private var countingAnimationListener: WinningTicketActionListener? = null

	init {
		LayoutInflater.from(context).inflate(R.layout.view_money_counter, this, true)
		amountTextView = findViewById(R.id.counterTextView)
		currencyTextView = findViewById(R.id.currencyTextView)
		recyclerView = findViewById(R.id.digitsCounterList)

		val styledAttributes = context.obtainStyledAttributes(attrs, R.styleable.StyledTextView, 0, 0)
		val currencySymbol = styledAttributes.getString(
			R.styleable.StyledTextView_app___text_currency_symbol)
		val fadingEdgeLength = styledAttributes.getDimensionPixelSize(
			R.styleable.StyledTextView_edgeEffectLength, 0)
		val appearanceResId = styledAttributes.getResourceId(
			R.styleable.StyledTextView_text_appearance, 0)
		if (appearanceResId != 0) textAppearanceResId = appearanceResId
		styledAttributes.recycle()
		setCurrencySymbol(currencySymbol)
		TextStyler.applyTextStyle(amountTextView, textAppearanceResId)
		TextStyler.applyTextStyle(currencyTextView, textAppearanceResId)

		// Built after the appearance is resolved so every row is styled like the static amount and
		// currency texts.
		adapter = AmountAdapter(textAppearanceResId)

		recyclerView.apply {
			setVerticalFadingEdgeEnabled(true)
			setFadingEdgeLength(fadingEdgeLength)
		}
		layoutManager = MoneyCounterLayoutManager(context)

		recyclerView.apply {
			layoutManager = this@MoneyCounterView.layoutManager
			adapter = this@MoneyCounterView.adapter
			setOnTouchListener(AmountTouchListener())
		}
	}

	fun setCurrencySymbol(symbol: String?) {
		currencyTextView.text = symbol
	}

	fun setCountingAnimationListener(listener: WinningTicketActionListener) {
		this.countingAnimationListener = listener
	}

	fun setAmountAndAnimate(amount: Double) {
		// Only its duration is used, later, as the layout manager's scrollDuration.
		val topTier: PrizeAmountTier = PrizeAmountTier.fromAmount(amount)

		// Intermediate amounts from the first step up to the final amount
		val amounts: List<String> = if (amount <= 0.0) {
			listOf("0")
		} else {
			val tier: PrizeAmountTier = PrizeAmountTier.fromAmount(amount)
			val steps = ArrayList<String>()
			val previousMinimumFractionDigits = AmountFormatter.numberFormat.minimumFractionDigits
			// Whole amounts drop decimals; the shared format is global, so its previous minimum is
			// restored after the loop. For 250 with a step of 100, the loop yields "100", "200",
			// "250", with min clamping the last step, and it only ends if tier.step is positive.
			if (amount == floor(amount)) {
				AmountFormatter.numberFormat.minimumFractionDigits = 0
			}
			var current = 0.0
			while (current < amount) {
				current = min(current + tier.step, amount)
				steps.add(AmountFormatter.numberFormat.format(current))
			}
			AmountFormatter.numberFormat.minimumFractionDigits = previousMinimumFractionDigits
			steps
		}

		// Reversed so index 0 holds the final amount, e.g. "250", "200", "100".
		val texts: List<String> = amounts.reversed().map { it.toString() }

		adapter.items.apply {
			clear()
			addAll(texts)
		}
		adapter.notifyDataSetChanged()

		// The static text shows the final amount right away.
		amountTextView.text = texts.first()

		// Initialize layout manager parameters once the list is laid out
		recyclerView.apply {
			// Runs before the next draw, when recyclerView.height is known. With 3 rows of 100 px,
			// the distance is 200 px. The listener removes itself so it fires once, and returning
			// false skips that frame.
			viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
				override fun onPreDraw(): Boolean {
					viewTreeObserver.removeOnPreDrawListener(this)

					this@MoneyCounterView.layoutManager.apply {
						scrollDistance = (texts.size - 1) * recyclerView.height
						scrollDuration = topTier.duration
					}
					recyclerView.smoothScrollToPosition(0)
					return false
				}
			})
			// Starts at the smallest step so the smooth scroll to row 0 counts upward.
			scrollToPosition(this@MoneyCounterView.adapter.items.size - 1)

			// Each call adds its own listener, which removes itself at the first idle state after
			// notifying the listener.
			addOnScrollListener(object : RecyclerView.OnScrollListener() {
				override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
					super.onScrollStateChanged(recyclerView, newState)
					if (newState == RecyclerView.SCROLL_STATE_IDLE) {
						countingAnimationListener?.onComplete()
						recyclerView.removeOnScrollListener(this)
					}
				}
			})
		}
	}

	object TextStyler {
		fun applyTextStyle(tv: TextView, tar: Int) {
			tv.apply {
				setIncludeFontPadding(false)
				maxLines = 1
				setAutoSizeTextTypeWithDefaults(TextView.AUTO_SIZE_TEXT_TYPE_UNIFORM)
				// Skips setTextAppearance when no appearance resource was given.
				if (tar != DEFAULT_VIEW_TYPE) {
					setTextAppearance(tar)
				}
			}
		}
	}

	companion object {
		const val DEFAULT_VIEW_TYPE = 0
	}
}
