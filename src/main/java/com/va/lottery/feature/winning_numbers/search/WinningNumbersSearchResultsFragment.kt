/*
 * Shows the results of a winning-numbers search. It inflates the layout, checks each required view
 * in turn and builds a ResultsListBinding from them, then sets up insets, outline clipping, the
 * list, the two navigation buttons and observation of the view model. Data flows from the view
 * model's uiModel LiveData into the header title and the adapter's uiState. A row tap goes back
 * through getResultForId and navigates to prize details. onResume reports the screen to analytics
 * through the view model.
 */
package com.va.lottery.feature.winning_numbers.search

import com.va.lottery.R
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.va.lottery.BaseFragment
import com.va.lottery.view.LoadingButton
import app.ui.binding.ResultsListBinding
import app.ui.decoration.DividerDecoration
import app.helpers.extendedRoundOutline
import winning.navigation.SearchResultsAdapter
import winning.navigation.ToPrizeDetailsAction
import app.helpers.navigateSafely

class WinningNumbersSearchResultsFragment : BaseFragment() {

    /**
     * Resolved on first access and scoped to this fragment, so the same instance survives view
     * recreation and configuration changes.
     */
    private val viewModelLazy by viewModels<WinningNumbersSearchResultsViewModel>()

    /**
     * Assigned in onCreateView before the insets listener and the observer are registered; both
     * read it later.
     */
    private lateinit var binding: ResultsListBinding

    /**
     * Created once per fragment instance, so the same adapter is reattached if the view is
     * recreated. A tapped row's draw is looked up through getResultForId and opens its prizes.
     */
    private val adapter by lazy {
        // A null id, or an id with no matching draw, does nothing; a matched draw is passed on as
        // a one-element array together with the view model's drawGame.
        SearchResultsAdapter(resources) { drawId ->
            drawId?.let(viewModelLazy::getResultForId)?.let { drawInfo ->
                findNavController().navigateSafely(ToPrizeDetailsAction(viewModelLazy.drawGame, arrayOf(drawInfo)))
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The return value of the base call is discarded; this method returns the view it inflates
        // itself.
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToRoot is false, so the container only supplies layout params and the fragment
        // attaches the view.
        val view = inflater.inflate(R.layout.fragment_winning_numbers_search_results, container, false)
        // ID of the view being looked up, reported when it is missing from the layout
        var missingId = R.id.backButton
        // Each step sets missingId before its check, so the exception names the first absent view;
        // if backButton exists but backButtonImage does not, the message names backButtonImage.
        val backButton = view.findViewById<FrameLayout>(R.id.backButton)
        if (backButton != null) {
            missingId = R.id.backButtonImage
            // This view and the LinearLayoutCompat below are only checked for presence and are not
            // passed to the binding.
            if (view.findViewById<AppCompatImageView>(R.id.backButtonImage) != null) {
                missingId = R.id.headerContainer
                if (view.findViewById<LinearLayoutCompat>(R.id.headerContainer) != null) {
                    missingId = R.id.headerTitle
                    val headerTitle = view.findViewById<AppCompatTextView>(R.id.headerTitle)
                    if (headerTitle != null) {
                        missingId = R.id.list
                        // This RecyclerView goes into the binding's headerContainer slot, which
                        // later code uses as the results list.
                        val headerContainer = view.findViewById<RecyclerView>(R.id.list)
                        if (headerContainer != null) {
                            missingId = R.id.noResultsBackButton
                            // Stored as the binding's headerMessage, whose click navigates up.
                            val headerMessage = view.findViewById<LoadingButton>(R.id.noResultsBackButton)
                            if (headerMessage != null) {
                                missingId = R.id.noResultsTitle
                                val titleText = view.findViewById<TextView>(R.id.noResultsTitle)
                                if (titleText != null) {
                                    missingId = R.id.noResultsSubtitle
                                    val subtitleText = view.findViewById<TextView>(R.id.noResultsSubtitle)
                                    if (subtitleText != null) {
                                        // The layout's root must be a FrameLayout, or this cast
                                        // throws ClassCastException.
                                        val root = view as FrameLayout
                                        binding = ResultsListBinding(
                                            root,
                                            backButton,
                                            headerTitle,
                                            headerContainer,
                                            headerMessage,
                                            titleText,
                                            subtitleText
                                        )
                                        // Bottom padding follows the system bar inset so the last
                                        // rows are not drawn under the navigation bar.
                                        ViewCompat.setOnApplyWindowInsetsListener(root) { _, insets ->
                                            binding.root.updatePadding(
                                                bottom = insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom
                                            )
                                            // The insets are returned unchanged rather than
                                            // consumed.
                                            insets
                                        }
                                        // Together with clipToOutline, the root and its children
                                        // are clipped to the shape that extendedRoundOutline
                                        // supplies.
                                        binding.root.outlineProvider = extendedRoundOutline
                                        binding.root.clipToOutline = true
                                        binding.headerContainer.apply {
                                            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
                                            // The qualified reference is needed because inside
                                            // apply, a bare adapter means the RecyclerView's own
                                            // property.
                                            adapter = this@WinningNumbersSearchResultsFragment.adapter
                                            // The predicate draws a divider below every row except
                                            // the last; with 3 items, positions 0 and 1 get one
                                            // and position 2 does not.
                                            addItemDecoration(
                                                DividerDecoration(
                                                    requireContext(),
                                                    resources,
                                                    0f,
                                                    emptyList(),
                                                    { position: Int, _: Int ->
                                                        position < this@WinningNumbersSearchResultsFragment.adapter.itemCount - 1
                                                    },
                                                )
                                            )
                                        }
                                        // The header back button pops the current destination,
                                        // while the no-results button uses navigateUp.
                                        binding.backButton.setOnClickListener { findNavController().popBackStack() }
                                        binding.headerMessage.setOnClickListener { findNavController().navigateUp() }
                                        // Tied to the view lifecycle, so the observer is removed
                                        // when the view is destroyed. The LiveData already holds a
                                        // value, so the header and the list are filled as soon as
                                        // observation starts.
                                        viewModelLazy.uiModel.observe(viewLifecycleOwner) { uiModel ->
                                            binding.headerTitle.text = uiModel.header
                                            adapter.uiState = uiModel
                                            // The whole model is replaced, so every row is
                                            // rebound.
                                            adapter.notifyDataSetChanged()
                                        }
                                        return binding.root
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup fails; getResourceName gives the full package-qualified name
        // of the ID.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to this screen reports it again.
        viewModelLazy.sendScreenAnalytics()
    }
}
