/*
 * Feeds a RecyclerView row of number entry prompts: inputLength regular prompts followed by
 * numberOfBonusPrompts bonus prompts, with numbers holding each prompt's text by position.
 * getItemViewType chooses the outlined or icon holder for regular positions from promptMode and
 * the oval holder for bonus positions. onCreateViewHolder builds each holder from shared
 * BaseParams carrying the one text watcher and the focus listener. State and SavedState carry the
 * prompt configuration through a Parcel for saved view state.
 */
package com.va.lottery.view.numbersprompt

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import android.text.InputType
import android.view.ViewGroup
import androidx.customview.view.AbsSavedState
import androidx.recyclerview.widget.RecyclerView
import com.va.lottery.R
import com.va.lottery.view.numbersprompt.NumberPromptViewHolder.BaseParams
import com.va.lottery.view.numbersprompt.NumberPromptViewHolder.DefaultNumberPromptHolder
import com.va.lottery.view.numbersprompt.NumberPromptViewHolder.IconNumberPromptHolder
import com.va.lottery.view.numbersprompt.NumberPromptViewHolder.OutlinedNumberPromptHolder
import app.drawable.DrawableLoader
import kotlinx.parcelize.Parcelize
import androidx.appcompat.content.res.AppCompatResources
import app.listeners.NumberPromptFocusAction
import app.listeners.NumberPromptTextAction

class NumberPromptAdapter(
	private val numberPromptDiameter: Int,
	private val numberPromptBaseStyle: Int,
	val eventListener: NumberPromptFocusAction,
	private val promptMode: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
	@Parcelize
	data class State(
		val allNumbers: ArrayList<String>,
		val numberOfPrompts: Int,
		val numberOfBonusPrompts: Int,
		val inputLength: Int,
		val promptBonusColor: Int,
		val promptBonusTextColor: Int,
	) : Parcelable

	/**
	 * Wraps the parent's saved state plus an optional State; the parent part is written first and
	 * read first, so the two sides must keep that order.
	 */
	class SavedState : AbsSavedState {
		var state: State? = null

		constructor(superState: Parcelable) : super(superState)

		constructor(source: Parcel) : super(source) {
			readState(source)
		}

		constructor(source: Parcel, classLoader: ClassLoader) : super(
			source,
			classLoader
		) {
			readState(source)
		}

		private fun readState(source: Parcel) {
			// API 33 and up use the typed readParcelable, older versions use the untyped call;
			// either gives null when a null state was written.
			state = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
				source.readParcelable(State::class.java.classLoader, State::class.java)
			} else {
				@Suppress("DEPRECATION")
				source.readParcelable(State::class.java.classLoader)
			}
		}

		override fun writeToParcel(out: Parcel, flags: Int) {
			super.writeToParcel(out, flags)
			out.writeParcelable(state, 0)
		}

		companion object {
			@JvmField
			val CREATOR: Parcelable.ClassLoaderCreator<SavedState?> =
				object : Parcelable.ClassLoaderCreator<SavedState?> {
					override fun createFromParcel(source: Parcel, loader: ClassLoader): SavedState {
						return SavedState(source, loader)
					}

					override fun createFromParcel(source: Parcel): SavedState {
						return SavedState(source)
					}

					override fun newArray(size: Int): Array<SavedState?> = arrayOfNulls(size)
				}
		}
	}

	var onNumbersChanged: (all: List<String>, bonus: List<String>) -> Unit = { _: List<String>, _: List<String> -> }
	/**
	 * inputLength and numberOfBonusPrompts are still 0 here, so the list starts empty and must be
	 * sized to itemCount before onBindViewHolder indexes it.
	 */
	var numbers: MutableList<String> = MutableList(itemCount) { "" }
	var inputLength = 0
	var numberOfBonusPrompts = 0
	var inputType = InputType.TYPE_CLASS_NUMBER
	var promptBonusColor = Color.YELLOW
	var promptTextColor = Color.BLACK
	/**
	 * Fills the upper 32 bits of every item id, so changing it gives all positions new ids; seed 1
	 * and position 3 give 4294967299.
	 */
	var stableIdSeed = 0L
	/**
	 * One watcher instance is shared by every holder through BaseParams.
	 */
	private val textWatcher = NumberPromptTextAction(this, 0)

	init {

		setHasStableIds(true)
	}

	/**
	 * Regular prompts come first, then bonus prompts; 5 plus 1 gives 6 items.
	 */
	override fun getItemCount(): Int = inputLength + numberOfBonusPrompts

	override fun getItemId(position: Int) =
		position.toLong() or (stableIdSeed shl 32)

	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
		val h = holder as NumberPromptViewHolder
		// The "%CLEAR%" marker is shown as empty text and reported to the holder as a placeholder.
		val isPlaceholder = numbers[position] == "%CLEAR%"

		val text = if (isPlaceholder) "" else numbers[position]
		when (h) {
			is OutlinedNumberPromptHolder ->
				h.bindText(text, position, inputType, isPlaceholder)

			is IconNumberPromptHolder ->
				h.apply {
					bindText(text, position, inputType, isPlaceholder)
					// Set on every bind; it swaps the background between the holder's icon and the
					// unfocused drawable.
					editText.setOnFocusChangeListener { view, hasFocus ->
						view.background = if (hasFocus) icon else AppCompatResources.getDrawable(view.context, R.drawable.number_prompt_unfocused)
					}
				}

			is DefaultNumberPromptHolder -> {
				// Recolored on every bind because a recycled oval holder keeps its earlier color;
				// the cast requires the background to be a GradientDrawable.
				val bonusColor = promptBonusColor
				val textColor = promptTextColor
				h.bindText(text, position, inputType, isPlaceholder)
				h.editText.background.apply {
					this as GradientDrawable
					this.setColor(bonusColor)
					h.editText.setTextColor(textColor)
				}
			}
		}


	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
		val params = BaseParams(
			context = parent.context,
			numberPromptDiameter = numberPromptDiameter,
			baseStyle = numberPromptBaseStyle,
			afterTextChanged = textWatcher,
			focusOnPrompt = eventListener
		)
		// Each case matches a value from getItemViewType; any other value throws.
		return when (viewType) {
			0 -> {
				val d: Drawable? = DrawableLoader.loadDrawable(params.context,
					R.drawable.selector_edittext_outlined)
				OutlinedNumberPromptHolder(params, d)
			}

			1 -> IconNumberPromptHolder(params,
				DrawableLoader.loadDrawable(params.context,
					R.drawable.selector_edittext_settings))

			2 -> {
				val drawable = GradientDrawable()
				drawable.shape = GradientDrawable.OVAL
				drawable.setColor(promptBonusColor)
				DefaultNumberPromptHolder(params, drawable)
			}

			else -> throw IllegalStateException("Unknown view type: $viewType")
		}
	}

	override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
		val h = holder as NumberPromptViewHolder
		// Clears the stored cursor position so a reused holder starts without one.
		h.cursorPosition = null
	}

	override fun getItemViewType(position: Int): Int {
		// With inputLength 5 and mode 0, positions 0–4 get type 0 and position 5 gets type 2; with
		// a mode other than 0 or 1, every position gets type 2.
		val isClassic = position < inputLength && promptMode == 1
		val isOutlined = position < inputLength && promptMode == 0
		return when {
			isOutlined -> 0
			isClassic -> 1
			else -> 2
		}
	}
}
