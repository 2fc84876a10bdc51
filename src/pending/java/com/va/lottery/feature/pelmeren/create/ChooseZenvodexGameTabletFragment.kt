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
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.PelmerenGameBinding
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.helpers.navigateSafely
import app.lottery.selection.BindingProvider
import app.lottery.selection.DrawGameBrandAdapter
import app.lottery.selection.HiltChooseTabletFragmentBase
import app.lottery.selection.OnGameSelectedListener
import app.lottery.selection.ToCreateZenvodexArgs
import app.theme.LotteryTheme

@AndroidEntryPoint
class ChooseZenvodexGameTabletFragment : HiltChooseTabletFragmentBase(), BindingProvider,
    OnGameSelectedListener {

    override var _binding: PelmerenGameBinding? = null

    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null outside
     * that span.
     */
    override val binding: PelmerenGameBinding
        get() = _binding!!

    override val viewModel: ChooseZenvodexGameViewModel by viewModels()

    @Inject
    lateinit var analytics: Analytics

    override fun getWindowWidth(): Int = resources.displayMetrics.widthPixels
    override fun getWindowHeight(): Int = resources.displayMetrics.heightPixels

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = PelmerenGameBinding.inflate(inflater, container)

        binding.toolbar.navigationIcon?.setTint(
            ContextCompat.getColor(requireContext(), R.color.gamesNavigationColor)
        )
        binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 2)

        setClickListeners()

        binding.errorView.setContent {
            val errorVisibility = viewModel.error.collectAsState()
            LotteryTheme {
                TabletErrorVisibilityContent(
                    errorState = errorVisibility,
                    fragment = this@ChooseZenvodexGameTabletFragment
                )
            }
        }
        // Data is reloaded every time the view is recreated.
        viewModel.refresh()

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onGameSelected(gameName: String) {
        val brand = viewModel.getBrand(gameName)
        // An unknown game name does nothing: no analytics are sent and no navigation happens.
        if (brand != null) {
            viewModel.sendGameSelectedAnalytics(gameName)
            navigateSafely(
                findNavController(),
                ToCreateZenvodexArgs(brand)
            )
        }
    }

    override fun onResume() {
        super.onResume()

        // Screen analytics go out on every resume, but only while no error is shown.
        if (viewModel.error.value == null)
            viewModel.sendScreenAnalytics()
    }

    override fun onStart() {
        super.onStart()
        // requireDialog throws if this fragment has no dialog.
        setupDialogLayoutParams()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setObservers()
    }

    // Sizes the dialog to 85% of the screen in both directions
    private fun setupDialogLayoutParams() {
        // For example, a 1280 by 800 px display gives a 1088 by 680 px dialog.
        val width = (getWindowWidth() * 0.85).toInt()
        val height = (getWindowHeight() * 0.85).toInt()

        requireDialog().window?.setLayout(width, height)
    }

    override fun setClickListeners() {
        binding.toolbar.setNavigationOnClickListener {
            findNavController().navigateUp()
        }
    }

    override fun setObservers() {
        // These collectors run in the view's lifecycle scope, so they stop when the view is
        // destroyed and never touch a cleared binding.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.loading.collect {
                binding.progressBar.isVisible = it
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.brands.collect {
                // Every emission builds a new adapter, which replaces the previous list entirely.
                binding.recyclerView.adapter = DrawGameBrandAdapter(it, this@ChooseZenvodexGameTabletFragment)
            }
        }
    }

}
