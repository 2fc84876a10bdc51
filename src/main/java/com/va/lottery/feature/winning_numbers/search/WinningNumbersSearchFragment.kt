/*
 * Runs the winning-numbers search screen: it inflates the prompt layout, wires input listeners to
 * the view model, and redraws itself from the view model's observable state. Each UI model
 * emission picks which of the two prompts is visible and updates the rules text, the colours, the
 * search button and the time-period dropdown, whose selections come back through
 * TimePeriodSelectionListener. When search results arrive, every input is cleared, focus is
 * re-armed and the screen navigates to the results. The needFocus flag and the spinnerItems cache
 * are the state shared between the observers and onResume.
 */
package com.va.lottery.feature.winning_numbers.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.compose.runtime.collectAsState
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.va.lottery.BaseFragment
import com.va.lottery.R
import com.va.lottery.view.ButtonState
import com.va.lottery.view.errors.compose.ErrorView
import app.ui.binding.BallsPromptScreenBinding
import app.helpers.DigitsOnlyWatcher
import app.helpers.NullSafePasswordTransformation
import app.helpers.extendedRoundOutline
import app.helpers.hideKeyboard
import app.helpers.navigateSafely
import winning.navigation.SearchTermUpdater
import winning.navigation.ToSearchResultsAction

class WinningNumbersSearchFragment : BaseFragment() {

    /**
     * Not private, because TimePeriodSelectionListener reaches the view model through the
     * fragment.
     */
    val viewModel by viewModels<WinningNumbersSearchViewModel>()
    lateinit var binding: BallsPromptScreenBinding
    var needFocus = true
    /**
     * Labels behind the current dropdown adapter, compared with each new UI model to decide
     * whether the adapter must be rebuilt.
     */
    private var spinnerItems: List<String> = listOf()

    /**
     * A null text is reported as an empty search term.
     */
    private val textWatcher = DigitsOnlyWatcher { text ->
        viewModel.setSearchTerm(text ?: "")
    }

    private fun getPromptView(query: WinningNumbersSearchType): View {
        return when (query) {
            is WinningNumbersSearchType.DRAW_NUMBER -> binding.drawNumberPrompt
            is WinningNumbersSearchType.NUMBERS -> binding.ballsPrompt
        }
    }

    private fun bindListeners() {
        binding.drawNumberPrompt.apply {
            transformationMethod = NullSafePasswordTransformation()
            // Removing first keeps the watcher attached only once, since this runs from both
            // onCreateView and onResume.
            removeTextChangedListener(textWatcher)
            addTextChangedListener(textWatcher)
        }
        // The prompt reports its primary and bonus numbers as the search term.
        binding.ballsPrompt.onTextChangedListener = SearchTermUpdater(this)
        binding.searchButton.setOnClickListener { viewModel.search() }
        binding.closeButton.setOnClickListener { findNavController().navigateUp() }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding =
            BallsPromptScreenBinding.inflate(inflater, container, false)
        // Pads the root by the system bar insets and returns the insets without consuming them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(
                systemBars.left, systemBars.top, systemBars.right, systemBars.bottom
            )
            insets
        }
        binding.backgroundContainer.outlineProvider = extendedRoundOutline
        binding.backgroundContainer.clipToOutline = true
        bindListeners()

        val prompts = listOf(binding.ballsPrompt, binding.drawNumberPrompt)
        viewModel.uiModel.observe(viewLifecycleOwner) { uiModel ->
            // Only the prompt for the current query type is shown.
            val promptView = getPromptView(uiModel.promptType)
            prompts.forEach { it.visibility = if (it == promptView) View.VISIBLE else View.GONE }
            binding.ballsPrompt.setContent(uiModel)
            binding.ballsPromptRulesText.text = uiModel.rulesText
            // Blank or null rules text hides the label instead of leaving an empty gap.
            binding.ballsPromptRulesText.visibility = if (uiModel.rulesText.isNullOrBlank()) View.GONE else View.VISIBLE
            binding.backgroundContainer.setBackgroundColor(uiModel.backgroundTint)
            binding.searchButton.isEnabled = uiModel.isSearchEnabled

            // The dropdown is rebuilt only when its labels change, so a chosen period is kept.
            val numDays = (uiModel.promptType as? WinningNumbersSearchType.NUMBERS)?.numDays
            // No labels means there is no period to choose, so the whole dropdown is hidden.
            if (uiModel.timeRangeSelectionStrings.isEmpty()) {
                binding.dropdownContainer.visibility = View.GONE
            } else {
                binding.dropdownContainer.visibility = View.VISIBLE
                if (uiModel.timeRangeSelectionStrings != spinnerItems) {
                    spinnerItems = uiModel.timeRangeSelectionStrings
                    val adapter = ArrayAdapter(requireContext(), R.layout.item_selected_drop_down_search, spinnerItems)
                    adapter.setDropDownViewResource(R.layout.item_drop_down_sorting)
                    binding.timePeriodDropdown.adapter = adapter
                }
                // Replaced on every emission, so positions are always mapped against this UI
                // model's value list.
                binding.timePeriodDropdown.onItemSelectedListener =
                    TimePeriodSelectionListener(this, uiModel)
                // numDays is null for draw-number queries, and a value that is not in the list
                // gives -1, which leaves the selection alone. For example, with values 7, 30 and
                // 90 and numDays 30, position 1 is selected.
                uiModel.timeRangeSelectionValues.indexOf(numDays).takeIf { it >= 0 }?.let {
                    binding.timePeriodDropdown.setSelection(it)
                }
            }
        }

        binding.errorScreen.setContent {
            // A null error draws nothing. Any other error hides the keyboard and shows the error
            // view, whose retry runs the search again.
            val lastError = viewModel.searchErrorEvent.collectAsState().value
            lastError?.apply {
                requireActivity().currentFocus?.hideKeyboard()
                ErrorView(
                    errorType = this,
                    onRetry = { viewModel.search() },
                    analytics = null
                )
            }
        }

        // The search button shows its loading state while a search runs and goes back to enabled
        // when the search finishes.
        viewModel.isLoading.observe(viewLifecycleOwner
        ) { isLoading ->
            binding.searchButton.setState(if (isLoading) ButtonState.LOADING else ButtonState.ENABLED)
        }

        viewModel.searchResults.observe(viewLifecycleOwner) { searchResults ->
            // Search terms, ball prompts and the draw number are reset before navigating to the
            // results, so returning shows a fresh search.
            viewModel.clearSearchTerms()
            binding.ballsPrompt.adapter?.let {
                // Each slot is overwritten with the marker string while the slot count stays the
                // same, and then the adapter redraws.
                it.numbers = MutableList(it.numbers.size) { "%CLEAR%" }
                it.notifyDataSetChanged()
            }
            binding.drawNumberPrompt.setText("")
            // An empty cache differs from any non-empty label list, so the next UI model rebuilds
            // the dropdown adapter.
            spinnerItems = emptyList()
            needFocus = true
            findNavController().navigateSafely(ToSearchResultsAction(viewModel.drawGame, searchResults))
        }

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Listeners are bound again on every resume, and bindListeners keeps the watcher from
        // being attached twice.
        bindListeners()
        viewModel.sendScreenAnalytics()
        // Focus goes to the prompt for the current query only once per arming: the first resume
        // and the return from the results.
        if (needFocus) {
            needFocus = false
            getPromptView(viewModel.curSearchQuery).requestFocus()
        }
    }

}
