/*
 * A RecyclerView base that lays out a grid of number-input prompts. At construction it reads the
 * prompt diameter, base style and spacing from XML attributes and passes them to a
 * NumberPromptAdapter, which holds all prompt state: texts, counts, bonus colours and stable id
 * seed. Subclasses supply onConfigure, which runs before the adapter is installed. Callers go
 * through setContent, then setDrawGameBrand, then updatePrompt, which rebuilds the grid layout and
 * adapter data only when the column count or a prompt setting differs, while setNumbers replaces
 * the texts directly. The adapter's fields are also written to and read back from the saved
 * instance state.
 */
package com.va.lottery.view.numbersprompt

import android.graphics.Color
import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import androidx.annotation.ColorInt
import androidx.annotation.IntRange
import androidx.annotation.StyleRes
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.va.lottery.R
import com.va.lottery.feature.games.draws.DrawGameBrandUiModel
import com.va.lottery.feature.winning_numbers.search.WinningNumbersSearchUiModel
import app.ui.decoration.SpacingDecoration
import kotlin.math.roundToInt
import app.listeners.NumberPromptFocusAction

/**
 * Grid of number prompts.
 *
 * Supports number prompt and filter prompt types.
 */
abstract class NumberPromptView(
    context: Context, attrs: AttributeSet?, promptType: Int = 0
) : RecyclerView(context, attrs, R.attr.recyclerViewStyle) {
    /**
     * The type of number prompt view; 0 for number prompts, any other value for filter prompts.
     */
    var numberPromptType: Int = promptType

    /**
     * Called while setting up the recycler, before the adapter is set.
     */
    abstract fun onConfigure()

    /**
     * Listener kept by the adapter for text changes; null resets it to a no-op.
     */
    var onTextChangedListener: ((allNumbers: List<String>, changedNumbers: List<String>) -> Unit)?
        get() = adapter?.onNumbersChanged
        set(callback) {
            // Passing null stores a no-op lambda instead of null; when no adapter is attached the
            // assignment is dropped and the getter returns null.
            adapter?.onNumbersChanged = callback ?: { _, _ -> Unit }
        }

    /**
     * The datasource of prompts.
     */
    override fun getAdapter(): NumberPromptAdapter? = super.getAdapter() as? NumberPromptAdapter

    override fun setAdapter(adapter: RecyclerView.Adapter<*>?) {
        // Any other adapter type, and also null, fails here with IllegalArgumentException, so the
        // narrowing cast in getAdapter only yields null before setupRecycler has installed the
        // adapter.
        require(adapter is NumberPromptAdapter) { "Unsupported adapter type" }
        super.setAdapter(adapter)
    }

    /**
     * numberPromptType is declared above this block, so it already holds promptType when
     * setupRecycler reads it to choose defaults.
     */
    init {
        isSaveEnabled = true
        overScrollMode = OVER_SCROLL_NEVER

        setupRecycler(attrs)
    }

    private fun setupRecycler(attrs: AttributeSet?) {
        // Values come from the layout XML or theme; each read below falls back to a resource
        // default when the attribute is unset.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.NumberPromptView, 0, 0)
        // The default diameter differs between number prompts (type 0) and filter prompts, and the
        // value is rounded to whole pixels, e.g. 47.6px becomes 48.
        val numberPromptDiameter = typedArray.getDimension(
            R.styleable.NumberPromptView_numberPromptDiameter,
            context.resources.getDimension(
                if (numberPromptType == 0) {
                    R.dimen.number_prompt_width
                } else {
                    R.dimen.filter_number_prompt_width
                }
            )
        ).roundToInt()
        // The base style default is also chosen by prompt type: the rounded outlined style for 0,
        // the square filter style otherwise.
        @StyleRes val numberPromptBaseStyle = typedArray.getResourceId(
            R.styleable.NumberPromptView_numberPromptBaseStyle,
            if (numberPromptType == 0) {
                R.style.Widget_VA_NumberPrompt_Rounded_Outlined
            } else {
                R.style.Widget_VA_FilterPrompt_Square
            }
        )
        // Both spacings share one default dimension and stay Float for SpacingDecoration.
        val horizontalSpacing = typedArray.getDimension(
            R.styleable.NumberPromptView_promptHorizontalSpacing,
            context.resources.getDimension(R.dimen.number_prompt_grid_spacing)
        )
        val verticalSpacing = typedArray.getDimension(
            R.styleable.NumberPromptView_promptVerticalSpacing,
            context.resources.getDimension(R.dimen.number_prompt_grid_spacing)
        )
        // Recycle only after every read, because the TypedArray must not be used afterwards.
        typedArray.recycle()

        //initialize layout manager and adapter
        onConfigure()
        // onConfigure has just run from inside this constructor, so subclass property initialisers
        // have not run yet at that point. The adapter goes through the checked setAdapter and gets
        // a focus action bound to this view.
        setAdapter(
            NumberPromptAdapter(
                numberPromptDiameter, numberPromptBaseStyle,
                NumberPromptFocusAction(this),
                numberPromptType
            )
        )
        // The decoration is added once, so spacing stays fixed for the view's lifetime.
        addItemDecoration(SpacingDecoration(horizontalSpacing, verticalSpacing))
    }

    /**
     * digitsPerBall arrives as inputLengthValue and is stored as the adapter's inputType. Null
     * colours fall back to yellow and black only when they are applied.
     */
    fun updatePrompt(
        stableIdSeed: Long, columnCount: Int, numberOfPrompts: Int,
        @IntRange(from = 0) numberOfBonusPrompts: Int, @ColorInt promptBonusColor: Int?,
        @ColorInt promptBonusTextColor: Int?,
        inputLengthValue: Int
    ) {
        // This is true only when the current layout manager is a GridLayoutManager with this span
        // count; no manager or another type counts as changed.
        val isLayoutNotChanged = (layoutManager as? GridLayoutManager)
            ?.spanCount == columnCount
        // With no adapter attached every comparison is false, but the update below then does
        // nothing because the let is skipped.
        val isDataNotChanged = adapter?.inputLength == numberOfPrompts
                && adapter?.numberOfBonusPrompts == numberOfBonusPrompts
                && adapter?.promptBonusColor == promptBonusColor
                && adapter?.promptTextColor == promptBonusTextColor
                && adapter?.stableIdSeed == stableIdSeed
                && adapter?.inputType == inputLengthValue
        // A difference on either side replaces the layout manager and rewrites every adapter
        // setting, not only the ones that changed.
        if (!isLayoutNotChanged || !isDataNotChanged) {
            layoutManager = GridLayoutManager(context, columnCount)
            adapter?.let { adapter ->
                adapter.inputLength = numberOfPrompts
                adapter.numberOfBonusPrompts = numberOfBonusPrompts
                adapter.inputType = inputLengthValue
                adapter.promptBonusColor = promptBonusColor ?: Color.YELLOW
                adapter.promptTextColor = promptBonusTextColor ?: Color.BLACK
                //keep the current texts for the new item count, empty where there is none
                val noText = Array(adapter.itemCount) { index ->
                    return@Array adapter.numbers.getOrNull(index) ?: ""
                }
                // itemCount is read only after the new counts are assigned, and old texts are kept
                // by index. For example, with three old texts and itemCount 5 the list becomes
                // those three plus two empty strings; with itemCount 2 the third text is dropped.
                adapter.numbers = noText.toMutableList()
                adapter.stableIdSeed = stableIdSeed
                // A full rebind, since the item count, colours and stable ids may all have
                // changed.
                adapter.notifyDataSetChanged()
            }
        }
    }

    fun setDrawGameBrand(
        drawGameBrandUiModel: DrawGameBrandUiModel,
        stableIdSeed: Long,
        numPrimaryBalls: Int,
        numBonusBalls: Int
    ) {

        val promptBonusColor = drawGameBrandUiModel.bonusNumberColor
        val promptBonusTextColor = drawGameBrandUiModel.bonusNumberTextColor

        // The column count comes from ballsPerLineTablet when the isTablet boolean resource is
        // true, otherwise from ballsPerLine.
        val numberOfCols = if (resources.getBoolean(R.bool.isTablet)) {
            drawGameBrandUiModel.ballsPerLineTablet
        } else {
            drawGameBrandUiModel.ballsPerLine
        }

        updatePrompt(
            stableIdSeed, numberOfCols, numPrimaryBalls, numBonusBalls,
            promptBonusColor, promptBonusTextColor,
            drawGameBrandUiModel.digitsPerBall
        )
    }
    /**
     * Override for saving state of prompts like numbers, prompt counts and bonus colors.
     */
    final override fun onSaveInstanceState(): Parcelable? = adapter?.let { adapter ->
        val parcelable = super.onSaveInstanceState()!!
        // Returns null when no adapter is attached; otherwise it wraps the RecyclerView's own
        // state, asserted non-null, together with a copied list of texts. stableIdSeed is not part
        // of the stored State.
        NumberPromptAdapter.SavedState(parcelable).apply {
            state = NumberPromptAdapter.State(
                ArrayList(adapter.numbers),
                adapter.inputLength,
                adapter.numberOfBonusPrompts,
                adapter.inputType,
                adapter.promptBonusColor,
                adapter.promptTextColor,
            )
        }
    }

    /**
     * Override for restoring state of prompts like numbers, prompt counts and bonus colors.
     */
    final override fun onRestoreInstanceState(state: Parcelable?) {
        // Starts as the incoming state, so it reaches super unchanged when there is no adapter or
        // it is not a SavedState.
        var processingState = state
        adapter?.let { adapter ->
            processingState = (state as? NumberPromptAdapter.SavedState)
                ?.run {
                    // A stored State is copied into the adapter, and in either case only the
                    // wrapped superState goes on to RecyclerView.
                    this@run.state?.let { state ->
                        adapter.numbers = state.allNumbers
                        // State.numberOfPrompts goes back into adapter.inputLength and
                        // State.inputLength into adapter.inputType, so the names differ between
                        // the two sides.
                        adapter.inputLength = state.numberOfPrompts
                        adapter.numberOfBonusPrompts = state.numberOfBonusPrompts
                        adapter.inputType = state.inputLength
                        adapter.promptBonusColor = state.promptBonusColor
                        adapter.promptTextColor = state.promptBonusTextColor
                    }
                    superState
                } ?: state
        }
        super.onRestoreInstanceState(processingState)
    }

    fun setContent(uiModel: WinningNumbersSearchUiModel) {
        // Winning-number search always uses stable id seed 0L.
        setDrawGameBrand(
            uiModel.drawGameBrandUiModel,
            0L,
            uiModel.numPrimaryNumbers,
            uiModel.numBonusBalls
        )
    }

    fun setNumbers(allNumbers: List<String>) {
        adapter?.let { adapter ->
            adapter.numbers = allNumbers.toMutableList()
            adapter.notifyDataSetChanged()
        }
    }
}
