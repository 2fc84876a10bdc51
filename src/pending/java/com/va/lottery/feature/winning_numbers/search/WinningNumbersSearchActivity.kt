/*
 * Runs a winning-numbers search screen where the user types a draw number or enters balls, and
 * each edit goes to the view model through updateNumbers. A search starts from the button or from
 * the error screen's retry. The activity renders the view model's state, errors and loading
 * LiveData, and shows only the prompt view that matches the current prompt type. When results
 * arrive, it rebuilds the screen state for the current game, clears both prompts and the cached
 * spinner items, and opens the results activity with the game and results as extras.
 */
package com.va.lottery.feature.winning_numbers.search

import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import com.va.lottery.R
import f5.GameType
import j5.WinningNumbersSearchBinding
import m6.SearchError
import u4.BaseActivity
import v6.AfterTextChangedWatcher
import v6.PlainTransformation
import app.helpers.hideKeyboard
import app.helpers.extendedRoundOutline
import w6.ButtonState
import com.va.lottery.view.errors.ErrorViewType
import java.util.Locale

class WinningNumbersSearchActivity : BaseActivity() {

    private val viewModel: WinningNumbersSearchViewModel by viewModels()
    private lateinit var binding: WinningNumbersSearchBinding
    /**
     * Starts true and is set back to true after each result, so the next onResume focuses the
     * active prompt once.
     */
    private var focusDrawNumberPending = true

    /**
     * A getter so binding is read on each access; it can only be used after onCreate has assigned
     * binding.
     */
    private val promptViews: List<View>
        get() = listOf(
            binding.ballsPrompt,
            binding.drawNumberPrompt
        )

    /**
     * Holds the last item list given to the dropdown, so a state that repeats the same items keeps
     * the existing adapter and its selection.
     */
    private var spinnerItems = listOf<String>()
    /**
     * Draw-number edits are sent as a single-element primary list with no bonus numbers, and a
     * null Editable becomes an empty string.
     */
    private val textWatcher = AfterTextChangedWatcher { s -> viewModel.updateNumbers(listOf((s ?: "").toString()), listOf()) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        disableScreenshots()

        binding = WinningNumbersSearchBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Only the side and bottom system-bar insets become padding; the top is left as laid out.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.updatePadding(left = systemBars.left, right = systemBars.right, bottom = systemBars.bottom)
            insets
        }

        binding.backgroundContainer.outlineProvider = extendedRoundOutline
        binding.backgroundContainer.clipToOutline = true
        setViewListeners()

        viewModel.state.observe(this) { state ->
            val promptType = state.promptType
            val promptView = getPromptView(promptType)

            promptView.visibility = View.VISIBLE
            // Hides every prompt except the chosen one, so only one is visible.
            promptViews.filter { it != promptView }.forEach { it.visibility = View.GONE }

            binding.ballsPrompt.setContent(state)

            if (state.errorMessage.isNullOrBlank()) {
                binding.ballsPromptRulesText.visibility = View.GONE
            } else {
                binding.ballsPromptRulesText.visibility = View.VISIBLE
                binding.ballsPromptRulesText.text = state.errorMessage
            }

            if (state.spinnerItems.isNotEmpty()) {
                binding.dropdownContainer.visibility = View.VISIBLE
                val items = state.spinnerItems
                // This is list equality, so a new list holding the same strings keeps the current
                // adapter; the item listener is captured with this state and is replaced only
                // together with the adapter.
                if (items != spinnerItems) {
                    spinnerItems = items
                    val adapter = ArrayAdapter(this, R.layout.item_selected_drop_down_search, items)
                    adapter.setDropDownViewResource(R.layout.item_drop_down_sorting)
                    binding.timePeriodDropdown.adapter = adapter
                    binding.timePeriodDropdown.onItemSelectedListener =
                        SpinnerItemSelectedListener(this, state)
                }
            } else {
                binding.dropdownContainer.visibility = View.GONE
            }

            binding.root.backgroundTintList = ColorStateList.valueOf(state.backgroundColor)

            binding.searchButton.applyStyle(state.searchButtonLoading, null)
            binding.searchButton.isEnabled = state.searchButtonEnabled
        }

        viewModel.errors.observe(this) { errorType ->
            when (errorType) {
                SearchError.CONNECTION_ERROR -> {
                    binding.errorScreen.setErrorType(ErrorViewType.CONNECTION_ERROR)
                    binding.errorScreen.visibility = View.VISIBLE

                    // Hides the keyboard from whichever view has focus so the error screen is not
                    // covered.
                    currentFocus?.hideKeyboard()
                }
                SearchError.GENERIC_ERROR -> {
                    binding.errorScreen.setErrorType(ErrorViewType.GENERIC_ERROR)
                    binding.errorScreen.visibility = View.VISIBLE

                    currentFocus?.hideKeyboard()
                }
                else -> {}
            }
        }

        viewModel.isLoading.observe(this) { isLoading ->
            binding.searchButton.setState(if (isLoading) ButtonState.LOADING else ButtonState.ENABLED)
        }

        viewModel.results.observe(this) { results ->
            with(viewModel) {
                // Numbers draws use the single draw-number field; every other game type gets an
                // empty balls prompt for that type.
                promptType = when (drawGame.gameType) {
                    GameType.NUMBERS_DRAW -> PromptType.DrawNumber
                    else -> PromptType.Balls(emptyList(), emptyList(), 0, drawGame.gameType)
                }
                mutableState.value =
                    SearchScreenState(drawGame, promptType, filterStart, filterEnd)
            }

            // reset prompts
            binding.ballsPrompt.adapter?.apply {
                val count = items.size
                // Keeps the item count but fills every slot with the clear marker string, then
                // redraws.
                items = MutableList(count) { "%CLEAR%" }
                notifyDataSetChanged()
            }
            binding.drawNumberPrompt.setText("")
            // reset spinner
            spinnerItems = listOf()
            focusDrawNumberPending = true

            val drawGame = viewModel.drawGame
            val intent = Intent(this, WinningNumbersSearchResultsActivity::class.java)
                .putExtra("args_game", drawGame)
                .putExtra("args_results", results)
            startActivity(intent)
        }
    }

    override fun onResume() {
        super.onResume()
        setViewListeners()
        // The game name is lowercased with Locale.ROOT so the screen name does not depend on the
        // device locale, e.g. name "Daily" gives "daily - winning numbers search".
        viewModel.analytics.trackScreen(
            window = "%s - winning numbers search".format(viewModel.drawGame.name.lowercase(Locale.ROOT)),
            screenType = "winning numbers",
        )
        // If an error is still showing on resume, this runs the retry listener, which hides the
        // error and searches again.
        if (binding.errorScreen.visibility == View.VISIBLE) {
            binding.errorScreen.onErrorButtonClickedListener?.onClick(binding.errorScreen)
        }

        if (focusDrawNumberPending) {
            focusDrawNumberPending = false
            getPromptView(viewModel.promptType).requestFocus()
        }
    }

    private fun setViewListeners() {
        with(binding) {
            drawNumberPrompt.transformationMethod = PlainTransformation()
            // Listeners are reapplied on every resume, and removing the watcher first keeps only
            // one copy attached.
            drawNumberPrompt.removeTextChangedListener(textWatcher)
            drawNumberPrompt.addTextChangedListener(textWatcher)
            ballsPrompt.setOnTextChangedListener { primary, bonus -> viewModel.updateNumbers(primary, bonus) }
            errorScreen.setOnErrorButtonClickedListener {
                errorScreen.visibility = View.GONE
                viewModel.search()
            }
            searchButton.setOnClickListener { viewModel.search() }
            winningNumbersCloseButton.setOnClickListener { finish() }
        }
    }

    /**
     * The when covers both prompt types, and each maps to its own view.
     */
    private fun getPromptView(promptType: PromptType) = when (promptType) {
        is PromptType.DrawNumber -> binding.drawNumberPrompt
        is PromptType.Balls -> binding.ballsPrompt
    }

    private companion object {
        const val UNSET = 0
    }
}
