/*
 * Holds one prompt: a NumberInputEditText built in code at a fixed square size with the given
 * background. It reports typed text, backspace on an empty field and the editor action to the two
 * callbacks, together with the holder's adapter position. bindText pushes adapter text into the
 * field without overwriting a field being edited, unless forced. The concrete holders differ only
 * in that the icon variant loads a drawable.
 */
package com.va.lottery.view.numbersprompt

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.StyleRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.va.lottery.R
import app.listeners.NumberInputEditText
import app.listeners.NumberPromptFocusAction
import app.listeners.NumberPromptTextAction

abstract class NumberPromptViewHolder(
    view: NumberInputEditText,
    private val afterTextChangedListener: NumberPromptTextAction,
    private val focusOnPromptListener: NumberPromptFocusAction
) : RecyclerView.ViewHolder(view) {
    /**
     * Wraps the parameters passed to this holder.
     */
    data class BaseParams(
        val context: Context, val numberPromptDiameter: Int,
        @StyleRes val baseStyle: Int,
        val afterTextChanged: NumberPromptTextAction,
        val focusOnPrompt: NumberPromptFocusAction
    )

    /**
     * adapterPosition is read when each event fires, so the listeners follow the holder across
     * rebinds. Backspace on an empty field asks to focus the previous position with true, and the
     * editor action asks for the next position with false, returning true to consume the event.
     */
    val editText = view.apply {
        setAfterTextChangedListener { text ->
            afterTextChangedListener(this, adapterPosition, text)
        }
        setOnBackspacePressedOnEmptyViewListener {
            focusOnPromptListener(this, adapterPosition - 1, true)
        }
        setOnEditorActionListener { _, _, _ ->
            focusOnPromptListener(this, adapterPosition + 1, false)
            true
        }
    }
    var cursorPosition: Int? = null

    /**
     * Sets [oldText] on the prompt, stores [cursorPosition] and limits the input to
     * [maxInputLength].
     */
    fun bindText(
        oldText: String,
        cursorPosition: Int,
        maxInputLength: Int,
        reCalculateCursor: Boolean,
    ) {
        // cursorPosition stays null while setText runs and is stored only after the text is in
        // place.
        this.cursorPosition = null
        //Without a forced update, the text of the prompt being edited is left untouched.
        if (reCalculateCursor) {
            editText.setText(oldText)
        } else {
            // Without a forced update, a focused prompt keeps what the user is typing and only
            // unfocused prompts take oldText.
            if (!editText.isFocused) {
                editText.setText(oldText)
            }
        }
        this.cursorPosition = cursorPosition
        // The length limit is reapplied on every bind, after the text.
        editText.setMaxInputLength(maxInputLength)
    }

    class DefaultNumberPromptHolder(
        baseParams: BaseParams,
        drawable: Drawable?
    ) : BaseNumberPromptHolder(baseParams, drawable)

    class OutlinedNumberPromptHolder(
        baseParams: BaseParams,
        drawable: Drawable?
    ) : BaseNumberPromptHolder(baseParams, drawable)

    class IconNumberPromptHolder(
        baseParams: BaseParams,
        drawable: Drawable?
    ) : BaseNumberPromptHolder(baseParams, drawable) {
        /**
         * ContextCompat may return null here, so icon is nullable.
         */
        val icon = ContextCompat.getDrawable(editText.context, R.drawable.ic_fire)
    }

    /**
     * The field is configured before the superclass constructor receives it: the style goes into
     * the view constructor, the layout params make it numberPromptDiameter pixels square, and the
     * background tint is cleared so the drawable keeps its own colours.
     */
    abstract class BaseNumberPromptHolder(
        baseParams: BaseParams,
        drawable: Drawable?
    ) : NumberPromptViewHolder(
        NumberInputEditText(baseParams.context, baseParams.baseStyle).apply {
            setBackground(drawable)
            layoutParams = RecyclerView.LayoutParams(
                baseParams.numberPromptDiameter,
                baseParams.numberPromptDiameter
            )
            backgroundTintList = null
        },
        baseParams.afterTextChanged,
        baseParams.focusOnPrompt
    )
}
