/*
 * Shows the game filter as a bottom sheet that fills most of the screen height. The caller passes
 * in a Clock and a FilterViewModel already filled by setData. onCreateView builds a FilterAdapter
 * from the model's games, categories and starting filter, and sends each change back through
 * updateFilters. On apply, the adapter hands the categories and a HashSet of the current selection
 * to PairCallback. onStart then sets the sheet's height to 95% of the screen.
 */
package com.va.lottery.feature.games.filter

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import app.games.filter.FilterAdapter
import app.games.filter.PairCallback
import app.ui.binding.GameDetailFilterBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.va.lottery.R
import datetime.Clock

class GameDetailFilterPhoneFragment() : BottomSheetDialogFragment() {
    // The system re-creates a shown sheet through the no-argument constructor (rotation, process
    // restore); the games screen's filter model it showed is gone then, so onCreate closes it.
    constructor(viewModel: FilterViewModel, clock: Clock) : this() {
        this.viewModel = viewModel
        this.clock = clock
    }

    /**
     * Only the two-argument constructor sets this, and onCreateView reads it, so the fragment must
     * be shown through that constructor.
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
            // onApply reads selectedFilters at the moment of the tap, so the callback gets
            // whatever updateFilters stored last.
            adapter = FilterAdapter(
                games = viewModel.games,
                categories = viewModel.categories,
                startingFilter = viewModel.startingFilter,
                onFilterChanged = { _, selectedFilters -> viewModel.updateFilters(selectedFilters.toList()) },
                onApply = { PairCallback(this@GameDetailFilterPhoneFragment, 0).invoke(viewModel.categories, HashSet(viewModel.selectedFilters.value)) },
                clock = clock
            )
            gameDetailRecyclerView.adapter = adapter
            gameDetailRecyclerView.layoutManager =
                GridLayoutManager(requireContext(), 4).apply {
                    // Of the 4 columns, an item of type 1 takes 2 (two per row), type 2 takes 1
                    // (four per row), and any other type, or a missing adapter, takes the whole
                    // row.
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
        // design_bottom_sheet is the container that the Material bottom sheet dialog puts the
        // content in; the !! makes the call fail at once if that view is absent.
        val bottomSheet = requireDialog().findViewById<FrameLayout>(R.id.design_bottom_sheet)!!
        bottomSheet.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        BottomSheetBehavior.from(bottomSheet).apply {
            // Max and peek height are both 95% of the screen, so 2000 px gives 1900. The collapsed
            // state therefore already shows almost the whole sheet, and the sheet cannot be
            // dragged any taller.
            maxHeight = (this@GameDetailFilterPhoneFragment.resources.displayMetrics.heightPixels * 0.95).toInt()
            peekHeight = (this@GameDetailFilterPhoneFragment.resources.displayMetrics.heightPixels * 0.95).toInt()
            state = BottomSheetBehavior.STATE_COLLAPSED
        }
    }
}
