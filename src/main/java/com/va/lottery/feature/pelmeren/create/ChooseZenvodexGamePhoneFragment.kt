/*
 * Shows a bottom sheet that lists games in a two-column grid and, when one is picked, looks up its
 * brand in the view model, sends a selection analytics event and navigates onward with that brand.
 * onCreateView inflates the binding, wires the toolbar back button, builds a Compose error panel
 * and asks the view model to refresh. onViewCreated then collects the loading and brand flows for
 * as long as the view lives. The binding exists only between onCreateView and onDestroyView, so
 * every binding access must fall in that window.
 */
package com.va.lottery.feature.pelmeren.create

import analytics.Analytics
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.runtime.collectAsState
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.va.lottery.R
import androidx.compose.animation.AnimatedVisibility
import androidx.core.content.ContextCompat
import app.ui.binding.PelmerenGameBinding
import kotlinx.coroutines.launch
import androidx.navigation.fragment.findNavController
import app.helpers.navigateSafely
import app.lottery.selection.DrawGameBrandAdapter
import app.lottery.selection.HiltChoosePhoneSheetBase
import app.lottery.selection.OnGameSelectedListener
import app.lottery.selection.ToCreateZenvodexFragmentArgs
import app.theme.LotteryTheme

class ChooseZenvodexGamePhoneFragment : HiltChoosePhoneSheetBase(), OnGameSelectedListener {

    var _binding: PelmerenGameBinding? = null

    /**
     * Throws if read before onCreateView or after onDestroyView has cleared the backing field.
     */
    val binding: PelmerenGameBinding get() = _binding!!

    val viewModel: ChooseZenvodexGameViewModel by viewModels()

    lateinit var analytics: Analytics

    val windowHeight: Int get() = resources.displayMetrics.heightPixels

    val windowWidth: Int get() = resources.displayMetrics.widthPixels

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = PelmerenGameBinding.inflate(inflater, container)
        // fix the color for Back icon in toolbar
        binding.pelmerenGameToolbar.navigationIcon?.setTint(ContextCompat.getColor(requireContext(), R.color.lightBlue))

        // Two spans per row, so the brand cards are laid out two to a row.
        binding.pelmerenRecyclerView.layoutManager = GridLayoutManager(requireContext(), 2)

        setClickListeners()

        binding.errorView.setContent {
            val error = viewModel.error.collectAsState()
            LotteryTheme {
                // The error view is shown only while an error is set
                AnimatedVisibility(error.value != null) {
                    PhoneErrorContent(error, this@ChooseZenvodexGamePhoneFragment)(this)
                }
            }
        }

        // Runs on every view creation, so each newly created view reloads its data.
        viewModel.refresh()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the destroyed view hierarchy; any later binding access throws.
        _binding = null
    }

    override fun onGameSelected(gameName: String) {
        // If getBrand returns null for this name, nothing happens: no analytics and no navigation.
        viewModel.getBrand(gameName)?.let { brand ->
            viewModel.sendGameSelectedAnalytics(gameName)
            val action = ToCreateZenvodexFragmentArgs(brand)
            findNavController().navigateSafely(action)
        }
    }

    override fun onResume() {
        super.onResume()
        // Sent on every resume, but skipped while an error is set.
        if(viewModel.error.value == null) {
            viewModel.sendScreenAnalytics()
        }
    }

    override fun onStart() {
        super.onStart()
        // Stretch the bottom sheet to almost the full window height
        val bottomSheet = requireDialog().findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
        bottomSheet.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        BottomSheetBehavior.from(bottomSheet).apply {
            // On a screen 2000 pixels tall, both heights become 1900, so the collapsed state
            // already shows the sheet at its full 95 percent height.
            maxHeight = (windowHeight * 0.95).toInt()
            peekHeight = (windowHeight * 0.95).toInt()
            state = BottomSheetBehavior.STATE_COLLAPSED
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setObservers()
    }

    fun setClickListeners() {
        binding.pelmerenGameToolbar.setNavigationOnClickListener {
            findNavController().navigateUp()
        }
    }

    fun setObservers() {
        viewLifecycleOwner.lifecycleScope.launch {
            // This scope is cancelled when the view is destroyed, so these collectors stop before
            // the binding is cleared.
            viewModel.loading.collect { isLoading ->
                binding.progressBar.visibility = if (isLoading) View.VISIBLE else View.GONE
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.brands.collect { brands ->
                binding.pelmerenRecyclerView.adapter = DrawGameBrandAdapter(brands, this@ChooseZenvodexGamePhoneFragment)
            }
        }
    }
}
