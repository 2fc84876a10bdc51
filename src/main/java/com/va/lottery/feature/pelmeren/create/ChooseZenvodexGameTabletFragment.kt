/*
 * Shows game brands as a two-column grid inside a tablet dialog, with a progress bar and a Compose
 * error overlay driven by the view model's state. onCreateView inflates the binding, wires the
 * toolbar and error view, and triggers a refresh. onViewCreated then starts the collectors for
 * loading and brands. onStart sizes the dialog, and onResume sends screen analytics. Choosing a
 * brand in the adapter calls back into onGameSelected, which navigates to the creation screen.
 */
package com.va.lottery.feature.pelmeren.create

import analytics.Analytics
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import com.va.lottery.R
import app.ui.binding.PelmerenGameBinding
import kotlinx.coroutines.launch
import app.helpers.navigateSafely
import androidx.compose.animation.AnimatedVisibility
import app.lottery.selection.DrawGameBrandAdapter
import app.lottery.selection.HiltChooseTabletFragmentBase
import app.lottery.selection.OnGameSelectedListener
import app.lottery.selection.ToCreateZenvodexArgs
import app.theme.LotteryTheme

class ChooseZenvodexGameTabletFragment : HiltChooseTabletFragmentBase(),
    OnGameSelectedListener {

    /**
     * Set only between onCreateView and onDestroyView, and cleared afterwards so the fragment
     * stops holding the destroyed view hierarchy.
     */
    var _binding: PelmerenGameBinding? = null

    /**
     * Throws NullPointerException if read before onCreateView or after onDestroyView.
     */
    val binding: PelmerenGameBinding
        get() = _binding!!

    val viewModel: ChooseZenvodexGameViewModel by viewModels()

    lateinit var analytics: Analytics

    fun getWindowWidth(): Int = resources.displayMetrics.widthPixels
    fun getWindowHeight(): Int = resources.displayMetrics.heightPixels

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = PelmerenGameBinding.inflate(inflater, container)

        binding.pelmerenGameToolbar.navigationIcon?.setTint(
            ContextCompat.getColor(requireContext(), R.color.gamesNavigationColor)
        )
        binding.pelmerenRecyclerView.layoutManager = GridLayoutManager(requireContext(), 2)

        setClickListeners()

        binding.errorView.setContent {
            // Reading error as Compose state makes the overlay recompose whenever the view model's
            // error changes.
            val errorVisibility = viewModel.error.collectAsState()
            LotteryTheme {
                // The error view is shown only while an error is set
                AnimatedVisibility(errorVisibility.value != null) {
                    TabletErrorContent(errorVisibility, this@ChooseZenvodexGameTabletFragment)(this)
                }
            }
        }
        // Runs on every view creation, so returning from the back stack reloads the brands.
        viewModel.refresh()

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onGameSelected(gameName: String) {
        // A null brand means the name is unknown, and then neither analytics nor navigation
        // happens.
        val brand = viewModel.getBrand(gameName)
        if (brand != null) {
            viewModel.sendGameSelectedAnalytics(gameName)
            findNavController().navigateSafely(ToCreateZenvodexArgs(brand))
        }
    }

    override fun onResume() {
        super.onResume()

        // Checked on every resume, so screen analytics is skipped while an error shows and is sent
        // on a later resume once the error has cleared.
        if (viewModel.error.value == null)
            viewModel.sendScreenAnalytics()
    }

    override fun onStart() {
        super.onStart()
        setupDialogLayoutParams()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setObservers()
    }

    // Sizes the dialog to 85% of the screen in both directions
    private fun setupDialogLayoutParams() {
        // For a 1600×2560 display this gives 1360×2176. It is recomputed on each start, so it
        // follows the current metrics.
        val width = (getWindowWidth() * 0.85).toInt()
        val height = (getWindowHeight() * 0.85).toInt()

        requireDialog().window?.setLayout(width, height)
    }

    fun setClickListeners() {
        binding.pelmerenGameToolbar.setNavigationOnClickListener {
            findNavController().navigateUp()
        }
    }

    fun setObservers() {
        // Each collect suspends indefinitely, so each flow needs its own coroutine. Both are
        // scoped to the view lifecycle and stop before the binding is nulled.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.loading.collect {
                binding.progressBar.isVisible = it
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.brands.collect {
                // Every emission builds a new adapter, replacing the whole list rather than
                // updating it.
                binding.pelmerenRecyclerView.adapter = DrawGameBrandAdapter(it, this@ChooseZenvodexGameTabletFragment)
            }
        }
    }

}
