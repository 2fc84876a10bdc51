/*
 * Shows the prize details screen: a header with gradient, logo and toolbar above a list of detail
 * rows. onCreateView binds the views by id, sets up the adapter and toolbar, and subscribes to the
 * view model's loading, list, header and error streams. onResume asks the view model to refresh
 * the data, which flows back through those subscriptions. onViewCreated registers a window insets
 * listener that pushes the header, logo, toolbar and list down by the top inset.
 */
package com.va.lottery.feature.winning_numbers.prize_detail

import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toolbar
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import colors.ColorResources
import com.bumptech.glide.Glide
import com.va.lottery.R
import com.va.lottery.view.TopCropImageView
import com.va.lottery.view.errors.compose.ErrorView
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.WinningNumbersPrizeBinding
import app.ui.decoration.DividerDecoration
import app.helpers.getMarginLayoutParams
import javax.inject.Inject
import analytics.Analytics
import winningnumbers.BaseWinningNumbersFragment
import app.lottery.winningnumbers.WinningNumbersPrizeDetailsHeaderUiModel

/**
 * Fragment for the WinningNumbersPrizeDetails screen.
 */
@AndroidEntryPoint
class WinningNumbersPrizeDetailsFragment : BaseWinningNumbersFragment() {

    /**
     * Set only between onCreateView and onDestroyView; reading binding outside that span throws
     * because of the !! below.
     */
    private var _binding: WinningNumbersPrizeBinding? = null
    internal val binding get() = _binding!!

    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var colorResources: ColorResources

    private lateinit var recyclerAdapter: PrizeDetailsAdapter

    val viewModel: WinningNumbersPrizeDetailsViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment returns this view and the container adds it.
        val view = inflater.inflate(R.layout.winning_numbers_prize, container, false)

        // Id of the view looked up last, named in the error when it is missing
        var missingId = R.id.error_screen
        // Each lookup sets missingId before it runs, so when one returns null the exception names
        // that id; for example, a missing progress_bar stops the block there and the message names
        // progress_bar.
        _binding = run bind@{
            val errorScreen = ViewBindings.findChildViewById<ComposeView>(view, missingId) ?: return@bind null
            missingId = R.id.progress_bar
            val progressBar = ViewBindings.findChildViewById<ProgressBar>(view, missingId) ?: return@bind null
            missingId = R.id.top_header_gradient
            val topHeaderGradient =
                ViewBindings.findChildViewById<TopCropImageView>(view, missingId) ?: return@bind null
            missingId = R.id.winning_numbers_prize_toolbar
            val toolbar = ViewBindings.findChildViewById<Toolbar>(view, missingId) ?: return@bind null
            missingId = R.id.winning_numbers_recycler_view
            val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, missingId) ?: return@bind null
            missingId = R.id.wn_prize_detail_logo_fallback_name
            val fallbackName = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@bind null
            missingId = R.id.wn_prize_detail_logo_image
            val logoImage = ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@bind null
            // The layout root must be a CoordinatorLayout, or this cast throws.
            WinningNumbersPrizeBinding(
                view as CoordinatorLayout,
                errorScreen,
                progressBar,
                topHeaderGradient,
                toolbar,
                recyclerView,
                fallbackName,
                logoImage
            )
        } ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))

        // Setup Recycler
        val adapter = PrizeDetailsAdapter()
        // The list starts empty until prizeDetailsUiModel first emits.
        adapter.items = listOf()
        // Must run before the adapter is attached below, since RecyclerView refuses a stable-ids
        // change once the adapter has observers.
        adapter.setHasStableIds(true)
        recyclerAdapter = adapter

        with(binding.winningNumbersRecyclerView) {
            // Qualified because inside with(), a bare adapter would name the RecyclerView's own
            // property.
            this.adapter = this@WinningNumbersPrizeDetailsFragment.recyclerAdapter
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)

            // Dividers are drawn only for the view types returned by
            // listOf(1).
            addItemDecoration(
                DividerDecoration(
                    context = binding.root.context,
                    resources = binding.root.resources,
                    onlyCertainViewTypes = listOf(1)
                )
            )
        }

        // Back Navigation
        binding.winningNumbersPrizeToolbar.setNavigationOnClickListener {
            handleNavigationClick(it)
        }
        // If the toolbar has no navigation icon, nothing is tinted.
        binding.winningNumbersPrizeToolbar.navigationIcon
            ?.setTint(Color.WHITE)

        /*
         * Handle loading
         */
        viewModel.isLoading.observe(viewLifecycleOwner) {
            bindLoadingState(it)
        }

        // Recomposes whenever prizeDetailsError changes; while it is null nothing is drawn, so the
        // error view stays empty.
        binding.errorScreen.setContent {
            val errorOrNull = viewModel.prizeDetailsError.collectAsState()
            errorOrNull.value?.let {
                ErrorView(
                    errorType = it,
                    onRetry = { viewModel.refreshPrizeData() },
                    analytics = analytics
                )
            }
        }

        viewModel.prizeDetailsUiModel.observe(viewLifecycleOwner) {
            bindPrizeDetails(it)
        }

        viewModel.prizeDetailsHeaderUiModel.observe(viewLifecycleOwner) {
            bindPrizeHeader(it)
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, any binding access throws until onCreateView runs again.
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so data is reloaded each time the user comes back to this screen.
        viewModel.refreshPrizeData()
        viewModel.sendScreenAnalytics()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered here, after onCreateView has set the binding that the listener writes to.
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets -> applyWindowInsets(v, insets) }
    }

    private fun bindLoadingState(loading: Boolean) {
        binding.progressBar.visibility = if (loading) {
            View.VISIBLE
        } else {
            // GONE rather than INVISIBLE, so the spinner takes no layout space when hidden.
            View.GONE
        }
    }

    private fun bindPrizeDetails(uiModels: List<WinningNumbersPrizeDetailsUiModel>) {
        recyclerAdapter.items = uiModels
        // Rebinds every row; the whole list is replaced, so no finer change notification is
        // computed.
        recyclerAdapter.notifyDataSetChanged()
    }

    private fun bindPrizeHeader(uiModel: WinningNumbersPrizeDetailsHeaderUiModel) {
        // activity?.theme is null when the fragment is detached, and the drawable is then resolved
        // without a theme.
        binding.topHeaderGradient.setImageDrawable(
            ResourcesCompat.getDrawable(resources, uiModel.gradientResId, activity?.theme)
        )
        // Multiply mode tints the spinner with the prize's color instead of replacing its shading.
        binding
            .progressBar
            .indeterminateDrawable
            .setColorFilter(uiModel.spinnerColor, PorterDuff.Mode.MULTIPLY)

        // Glide.with(this) ties the request to the fragment's lifecycle; the listener switches to
        // the text fallback if loading fails.
        Glide.with(this)
            .load(uiModel.logoImageUrl)
            .listener(PrizeImageRequestListener(this, uiModel))
            .into(binding.wnPrizeDetailLogoImage)

        // Uses the same name the fallback shows, so accessibility text matches in both cases.
        binding.wnPrizeDetailLogoImage.contentDescription = uiModel.name
    }

    private fun handleNavigationClick(view: View) {
        // The view argument is unused; going through the dispatcher lets any registered back
        // callbacks run before the default back action.
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    private fun applyWindowInsets(view: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
        // Insets of the system bars and the IME
        val inset = windowInsets.getInsets(527)

        /* Header */
        binding.topHeaderGradient.getMarginLayoutParams().apply {
            // Values are set absolutely, not added to the old ones, so repeated inset dispatches
            // do not stack; for example, a 200px header and a 60px top inset give 260px.
            height = resources.getDimensionPixelOffset(R.dimen.wn_header_height) + inset.top
        }

        binding.wnPrizeDetailLogoImage.getMarginLayoutParams().apply {
            // The logo and the fallback name share one top margin, so the fallback appears exactly
            // where the logo would be.
            topMargin = inset.top + resources.getDimensionPixelOffset(R.dimen.wn_prize_details_image_margin_top)
        }

        binding.wnPrizeDetailLogoFallbackName.getMarginLayoutParams().apply {
            topMargin = inset.top + resources.getDimensionPixelOffset(R.dimen.wn_prize_details_image_margin_top)
        }

        binding.winningNumbersPrizeToolbar.getMarginLayoutParams().apply {
            // Keeps the toolbar just below the status bar, over the header.
            topMargin = inset.top
        }

        /* Content */
        binding.winningNumbersRecyclerView.getMarginLayoutParams().apply {
            // Same sum as the header height above, so the list starts where the header ends; with
            // the numbers above, at 260px.
            topMargin = inset.top + resources.getDimensionPixelOffset(R.dimen.wn_header_height)
        }

        // getDimensionPixelSize rounds the dimension, whereas the offsets above truncate it.
        val headerCropHeight = inset.top + resources.getDimensionPixelSize(R.dimen.wn_header_image_crop_y)

        binding.topHeaderGradient.applyCropMatrix(headerCropHeight)

        /* Consume the insets */
        return WindowInsetsCompat.CONSUMED
    }

    companion object {
        const val ARG_DRAW_GAME = "drawGame"
        const val ARG_DRAW_NUMBERS_LIST = "drawNumbersList"
    }
}
