/*
 * Shows the filter picker in a horizontal grid and hands the chosen filters back to the calling
 * activity. onCreate inflates the binding, styles the container, builds a FilterRecyclerAdapter
 * from the view model's groups, filters and current selections, and sets a four-span grid whose
 * span sizes depend on each item's view type. Whenever window insets are applied, a one-shot
 * DetailWindowPreDrawListener is queued to center the layout around the system bars. Applying
 * filters logs an analytics event, sets RESULT_OK with the selection and goes back; clearing only
 * logs an event.
 */
package com.va.lottery.feature.games.filter

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.va.lottery.R
import databinding.ActivityGameDetailFilterBinding
import filters.BaseActivity
import filters.FilterCategory
import filters.FilterCategoryDisplayModel
import filters.FilterOption
import filters.FilterRecyclerAdapter
import datetime.Clock
import ui.MarkerIconFactory
import javax.inject.Inject

class FilterActivity : BaseActivity() {
    private val viewModel by viewModels<FilterViewModel>()
    lateinit var binding: ActivityGameDetailFilterBinding
    lateinit var recyclerAdapter: FilterRecyclerAdapter
    /**
     * Read when the adapter is built in onCreate, so it must already be injected by then.
     */
    @Inject lateinit var clock: Clock
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        hideSystemMenus()
        binding = ActivityGameDetailFilterBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        if (resources.getBoolean(R.bool.isTablet)) {
            binding.container.outlineProvider =
                MarkerIconFactory.FloatBottomRoundRectProvider
        } else {
            binding.container.outlineProvider =
                MarkerIconFactory.DefaultOutlineProvider
        }
        binding.container.clipToOutline = true
        binding.container.background = ColorDrawable(ContextCompat.getColor(this, R.color.white))
        // This may run more than once, and each run queues another listener; every listener
        // removes itself after one pass. The insets are returned unchanged.
        ViewCompat.setOnApplyWindowInsetsListener(binding.container) { _, windowInsets ->
            val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            binding.gameDetailRecyclerView.viewTreeObserver.addOnPreDrawListener(
                DetailWindowPreDrawListener(this, insets)
            )
            windowInsets
        }
        binding.gameDetailToolbar.setNavigationOnClickListener { onBackPressed() }
        supportActionBar?.n()
        // Reads recyclerAdapter only when invoked, after the lateinit field is set below.
        // Pass-through items are left out of the result.
        val onApplyFilters = {
            val data = Intent().putExtra(
                "args_selected_filters",
                ArrayList(recyclerAdapter.itemList.filter { !it.isPassThrough })
            )
            setResult(Activity.RESULT_OK, data)
            onBackPressedDispatcher.onBackPressed()
        }
        // Maps each category id to its selected options joined with "|". A category with no
        // selected option maps to an empty string, and a repeated id keeps only its last entry.
        val onFilterSelected = { categories: List<FilterCategory>, selectedOptions: HashSet<FilterOption> ->
            val actionParams = categories.map { it.id }
                .zip(
                    categories.map {
                        it.options.filter { selectedOptions.contains(it) }
                            .joinToString("|", transform = FilterCategoryDisplayModel(viewModel))
                    }
                ).toMap()
            viewModel.analytics.logEvent("apply_filter", actionParams)
            onApplyFilters()
        }
        val onClearFilters = {
            viewModel.analytics.logEvent("clear_filter", emptyMap())
        }
        val filterGroups = viewModel.filterGroups
        recyclerAdapter = FilterRecyclerAdapter(
            filterGroups = filterGroups,
            filters = viewModel.filters,
            selectedFilters = viewModel.selectedFilters,
            onFilterSelected = onFilterSelected,
            onClearFilters = onClearFilters,
            clock = clock
        )
        with(binding.gameDetailRecyclerView) {
            adapter = recyclerAdapter
            // In a horizontal grid the four spans are rows: view type 1 fills two rows, type 2
            // fills one, and any other type fills a whole column.
            layoutManager = GridLayoutManager(
                context, 4, RecyclerView.HORIZONTAL, false
            ).also { gridLayoutManager ->
                gridLayoutManager.spanSizeLookup =
                    object : GridLayoutManager.SpanSizeLookup() {
                        // Span width depends on the adapter's view type.
                        override fun getSpanSize(position: Int): Int {
                            return when (recyclerAdapter.getItemViewType(position)) {
                                1 -> 2
                                2 -> 1
                                else -> gridLayoutManager.spanCount
                            }
                        }
                    }
            }
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
