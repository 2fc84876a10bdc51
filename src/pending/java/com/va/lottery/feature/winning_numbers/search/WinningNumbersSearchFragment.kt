package com.va.lottery.feature.winning_numbers.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.viewModels
import com.va.lottery.BaseFragment
import com.va.lottery.view.errors.compose.ErrorView
import app.ui.binding.BallsPromptScreenBinding
import app.helpers.DigitsOnlyWatcher
import app.helpers.NullSafePasswordTransformation
import app.helpers.extendedRoundOutline
import app.helpers.hideKeyboard

class WinningNumbersSearchFragment : BaseFragment() {

    val viewModel by viewModels<WinningNumbersSearchViewModel>()
    private lateinit var binding: BallsPromptScreenBinding
    private var needsFocus = true
    private var labels: List<String> = listOf()

    private val textWatcher = DigitsOnlyWatcher { text ->
        viewModel.numberTextChanged(text)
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
            // Removing first keeps the watcher attached once, since bindListeners runs in both
            // onCreateView and onResume.
            removeTextChangedListener(textWatcher)
            addTextChangedListener(textWatcher)
        }
        // Spaces are stripped before the text reaches the view model.
        binding.ballsPrompt.setOnTextChangedListener { text ->
            viewModel.ballsTextChanged(text.replace(" ", ""))
        }
        binding.errorScreen.setOnClickListener { viewModel.retrySearch() }
        binding.searchButton.setOnClickListener { viewModel.navigateToAdvancedSearch() }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        super.onCreate(savedInstanceState)
        binding =
            BallsPromptScreenBinding.inflate(inflater, container, false)
        // Padding the root by the system bar insets keeps content out from under the bars. The
        // insets are returned unconsumed.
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

        val observers = listOf(binding.ballsPrompt, binding.drawNumberPrompt)
        viewModel.uiModel.observe(viewLifecycleOwner) { uiModel ->
            binding.searchButton.isEnabled = uiModel.searchButtonEnabled

            // A fresh listener is set on each emission, so positions index into the current
            // model's timeRangeSelectionValues.
            binding.searchWheel.onItemSelectedListener =
                TimePeriodSelectionListener(this, uiModel)
            binding.searchWheel.setSelection(uiModel.timeRangeSelectionValues.indexOf(uiModel.timeSelected))

            // Both prompts always take the same width from the model.
            observers.forEach { view ->
                view.layoutParams =
                    view.layoutParams.apply { this.width = uiModel.targetTextViewWidth }
            }
        }

        binding.dropdownContainer.setContent {
            val lastError = viewModel.searchErrorEvent.collectAsState().value
            // A null error composes nothing. Any non-null error hides the keyboard first.
            lastError?.apply {
                requireActivity().currentFocus?.hideKeyboard()
                ErrorView(
                    errorViewType = this,
                    onRetry = { viewModel.retrySearch() },
                    onDismiss = null
                )
            }
        }

        viewModel.isLoading.observe(viewLifecycleOwner
        ) { isLoading ->
            binding.errorScreen.isLoading = isLoading
        }

        viewModel.searchResults.observe(viewLifecycleOwner) { searchResult ->
            if (searchResult is WinningNumbersSearchViewModel.SearchResultEvent.Success) {
                searchResult.handleEvent { results ->
                    (targetFragment as? SearchResultListener)?.onItemSelected(this, results)
                }
            }
        }

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        bindListeners()
        viewModel.sendScreenAnalytics()
        // Focus goes to the prompt for the current query only on the first resume. Later resumes
        // leave focus where it was.
        if (needsFocus) {
            needsFocus = false
            getPromptView(viewModel.curSearchQuery).requestFocus()
        }
    }

}
