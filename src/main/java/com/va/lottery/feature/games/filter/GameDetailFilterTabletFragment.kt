/*
 * Shows the same game filter as the phone sheet, but in a dialog window instead of a bottom sheet.
 * It builds the FilterAdapter from a FilterViewModel prepared by setData and writes each selection
 * change back through updateFilters. On apply, it passes the categories and a HashSet of the
 * current selection to TabletFilterApplyCallback. onStart sets the window width to 85% of the
 * screen and lets the height follow the content.
 */
package com.va.lottery.feature.games.filter

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.GridLayoutManager
import app.games.filter.FilterAdapter
import app.games.filter.TabletFilterApplyCallback
import app.ui.binding.GameDetailFilterBinding
import com.va.lottery.R
import datetime.Clock

class GameDetailFilterTabletFragment() : DialogFragment() {
    // The system re-creates a shown sheet through the no-argument constructor (rotation, process
    // restore); the games screen's filter model it showed is gone then, so onCreate closes it.
    constructor(viewModel: FilterViewModel, clock: Clock) : this() {
        this.viewModel = viewModel
        this.clock = clock
    }

    /**
     * Only the two-argument constructor sets this, and onCreateView reads it, so the dialog must
     * be created that way.
     */
    lateinit var viewModel: FilterViewModel
    private lateinit var clock: Clock

    private var binding: GameDetailFilterBinding? = null
    private var adapter: FilterAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = GameDetailFilterBinding.inflate(inflater, container)
        binding?.apply {
            this.container.clipToOutline = true
            this.container.background = ColorDrawable(ContextCompat.getColor(requireContext(), R.color.black))
            gameDetailToolbar.setNavigationOnClickListener { dismiss() }
            // The apply callback reads selectedFilters when the user taps apply, so it sees the
            // last list that updateFilters stored.
            adapter = FilterAdapter(
                games = viewModel.games,
                categories = viewModel.categories,
                startingFilter = viewModel.startingFilter,
                onFilterChanged = { _, selectedFilters -> viewModel.updateFilters(selectedFilters.toList()) },
                onApply = { TabletFilterApplyCallback(this@GameDetailFilterTabletFragment).invoke(viewModel.categories, HashSet(viewModel.selectedFilters.value)) },
                clock = clock
            )
            gameDetailRecyclerView.adapter = adapter
            gameDetailRecyclerView.layoutManager =
                GridLayoutManager(requireContext(), 4).apply {
                    // The grid matches the phone sheet: with 4 columns, type 1 items sit two per
                    // row, type 2 items four per row, and all other items span the full row.
                    spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                        override fun getSpanSize(position: Int): Int {
                            return when (adapter?.getItemViewType(position)) {
                                1 -> 2
                                2 -> 1
                                else -> spanCount
                            }
                        }
                    }
                }
        }
        return binding?.root
    }

    override fun onStart() {
        super.onStart()
        // The width is 85% of the screen, so 1600 px gives 1360. This is set in onStart because
        // the dialog window exists by then, and WRAP_CONTENT lets the height follow the list.
        val width = (resources.displayMetrics.widthPixels * 0.85).toInt()
        requireDialog().window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
    }
}
