/*
 * Shows the detail screen for one scratcher game, built either as a Compose sheet or as the
 * inflated view layout, depending on a feature flag that is read once. Both modes read the view
 * model's `uiModel` flow. Every non-null model calls `show()`. In view mode, each model also
 * rewrites the header, buttons, info row, description, prize table, example ticket and the
 * remaining-count notice. Buttons and Compose callbacks all pass through `handleGameDetailAction`,
 * which sends analytics and then navigates or opens the demo dialog. The two Glide helpers swap in
 * fallback views when an image fails to load.
 */
package com.va.lottery.feature.games.scratchers

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.va.lottery.R
import com.va.lottery.compose.detail.rememberBottomSheetExpansionProgress
import com.va.lottery.data.api.ApiConstants
import com.va.lottery.feature_flags.FeatureFlagRepository
import com.va.lottery.feature_flags.FeatureFlags
import com.va.lottery.view.header.DetailBackgroundHeaderView
import app.ui.binding.ScratcherGameDetailBinding
import games.base.detail.GameDetailAction
import javax.inject.Inject
import kotlinx.coroutines.launch
import loyalty.ui.LoyaltyGamesCard
import app.helpers.SafeNavigation.navigateSafely
import app.ui.lambdas.PrizeTableState
import app.theme.LotteryTheme
import web.SportsBookViewFragment

class ScratcherGameDetailFragment : ScratcherDetailBaseFragment() {
    /**
     * These overrides give the base class the views from this layout, so `binding` must be set
     * before the base class calls any of them.
     */
    override fun getContainer(): View = binding.container
    override fun getCloseButton(): View = binding.scratcherGameCloseButton.closeButton
    override fun getBackgroundHeader(): DetailBackgroundHeaderView = binding.backgroundHeader
    override fun getScrollView(): NestedScrollView = binding.scrollview
    override fun getScrollableContent(): View = binding.scrollableContent
    /**
     * Read when accessed, so it is 0 until the swoop view has been laid out.
     */
    override val swoopHeight: Int
        get() = binding.inverseSwoop.height

    /**
     * Set in `onCreateView` before any other use. Reading it earlier throws because it is
     * `lateinit`.
     */
    internal lateinit var binding: ScratcherGameDetailBinding

    val viewModel: ScratcherGameDetailViewModel by viewModels()

    @Inject
    lateinit var featureFlagRepository: FeatureFlagRepository

    /**
     * Lazy, so the flag is read once per fragment instance, on first access in `onCreateView`.
     * Later flag changes do not switch the mode of an existing fragment, and
     * `featureFlagRepository` must already be injected by then.
     */
    private val useComposeDetailScreen: Boolean by lazy {
        featureFlagRepository.readFeatureFlag<Boolean>(FeatureFlags.V2ScratcherDetailsFeatureFlag)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view =
            inflater.inflate(R.layout.scratcher_game_detail, container, false)
        binding = ScratcherGameDetailBinding.bind(view)
        // Set before the `show()` collector below is started, so that the screen is shown through
        // the first non-null model rather than at once.
        showImmediately = false
        viewModel.gameNotFound.observe(viewLifecycleOwner) { notFound ->
            if (notFound) {
                handleGameNotFound()
            }
        }

        viewModel.gameLoading.observe(viewLifecycleOwner) { loading ->
            binding.loadingOverlay.visibility = if (loading) View.VISIBLE else View.GONE
        }

        // Show the screen once the first UI model arrives.
        viewLifecycleOwner.lifecycleScope.launch {
            // Not wrapped in `repeatOnLifecycle`, so this keeps collecting for as long as the view
            // lifecycle lasts and calls `show()` on every non-null model, not just the first.
            viewModel.uiModel.collect { model ->
                if (model != null) {
                    show()
                }
            }
        }
        // In Compose mode the method returns here, so the click listeners and the binding-filling
        // collector below are never set up. The binding, the LiveData observers and the `show()`
        // collector above still run in both modes.
        if (useComposeDetailScreen) {
            return ComposeView(requireContext()).apply {
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                setContent {
                    val model by viewModel.uiModel.collectAsState()
                    // Starts visible. `onDismiss` flips it to false, and `remember` keeps it false
                    // across recompositions for the life of this composition.
                    var sheetVisible by remember { mutableStateOf(true) }
                    val expandProgress = rememberBottomSheetExpansionProgress(this@ScratcherGameDetailFragment)
                    LotteryTheme {
                        ScratcherDetailSheet(
                            paddingTop = expandProgress,
                            visible = sheetVisible,
                            state = model,
                            onAction = ::handleGameDetailAction,
                            onDismiss = { sheetVisible = false },
                        )
                    }
                }
            }
        }

        // Loyalty games card for the view-based screen
        binding.composableLoyaltyGamesCard.setContent {
            LoyaltyGamesCard(
                title = getString(R.string.dashboard_loyalty_header),
                body = getString(R.string.dashboard_sign_up_for_dollars_to_play),
                compact = false,
            )
        }

        // Sends analytics with the button's current label first, then opens the ticket scanner.
        // This is the same pair of steps as `GameDetailAction.ScanTicket`, except for where the
        // label comes from.
        binding.scanTicketButton.setOnClickListener {
            viewModel.sendScanATicketAnalytics(binding.scanTicketButton.getButtonText())
            launchPriroNiaFragment()
        }
        binding.findARetailerButton.setOnClickListener {
            viewModel.sendLinkAnalytics(binding.findARetailerButton.getButtonText(), false)
            navigateSafely(
                findNavController(),
                ActionOnlyNavDirections(R.id.action_scratcherGameDetailFragment_to_retailer_search_navigation_graph),
            )
        }

        // Fill out the detail views from each UI model while the fragment is started.
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and begins again on return. A
            // re-collect gets the latest model again, so every view below is rewritten from
            // scratch each time.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiModel.collect { model ->
                    if (model == null) return@collect
                    binding.scanTicketButton.applyBackground(model.backgroundColor, null)
                    binding.linkButton.applyBackground(model.backgroundColor, null)
                    binding.findARetailerButton.applyBackground(model.backgroundColor, null)
                    // Background image and price image are loaded again on every model emission,
                    // not only the first.
                    loadBackgroundImage(model.backgroundImageUrl, model.backgroundColor, model.name)
                    loadPriceImage()
                    val logoImageUrl = model.logoUrl
                    // When `logoUrl` is null, the logo's visibility is left as it was before.
                    if (logoImageUrl != null) {
                        binding.gameLogo.visibility = View.VISIBLE
                        Glide
                            .with(this@ScratcherGameDetailFragment)
                            .load(logoImageUrl)
                            .into(binding.gameLogo)
                    }

                    // Hide the info row or one of its halves when its text is missing.
                    val leftInfo = model.odds
                    val rightInfo = model.maxPrizeOdds
                    // There are four cases. With both missing, the whole row is hidden. With one
                    // missing, that half and the divider are hidden. With both present, the row,
                    // both halves and the divider are shown.
                    if (leftInfo == null && rightInfo == null) {
                        binding.infoRow.visibility = View.GONE
                    } else if (leftInfo == null) {
                        binding.leftInfoLayout.visibility = View.GONE
                        binding.rightInfoLayout.visibility = View.VISIBLE
                        binding.infoRow.visibility = View.VISIBLE
                        binding.infoDivider.visibility = View.GONE
                    } else if (rightInfo == null) {
                        binding.rightInfoLayout.visibility = View.GONE
                        binding.leftInfoLayout.visibility = View.VISIBLE
                        binding.infoRow.visibility = View.VISIBLE
                        binding.infoDivider.visibility = View.GONE
                    } else {
                        binding.infoRow.visibility = View.VISIBLE
                        binding.leftInfoLayout.visibility = View.VISIBLE
                        binding.rightInfoLayout.visibility = View.VISIBLE
                        binding.infoDivider.visibility = View.VISIBLE
                    }
                    // Texts and accessibility descriptions are set in all four cases, including to
                    // null, so a half that is hidden still has no leftover text.
                    binding.rightInfoText.text = rightInfo
                    binding.leftInfoText.text = leftInfo
                    binding.leftInfoLayout.contentDescription = model.accessibilityGameOdds
                    binding.rightInfoLayout.contentDescription = model.accessibilityMaxPrizeOdds

                    val description = model.description
                    if (description == null) {
                        binding.descriptionHeader.visibility = View.GONE
                        binding.descriptionText.visibility = View.GONE
                    } else {
                        binding.descriptionHeader.visibility = View.VISIBLE
                        binding.descriptionText.visibility = View.VISIBLE
                        binding.descriptionText.setText(description)
                    }

                    // The link button shows only when `bannerUrl` exists. Its click is routed as
                    // `BackEvent`, which reads `bannerUrl` again at click time from the current
                    // model, not from this one.
                    if (model.bannerUrl != null) {
                        binding.linkButton.visibility = View.VISIBLE
                        binding.linkButton.setOnClickListener {
                            handleGameDetailAction(GameDetailAction.BackEvent)
                        }
                    } else {
                        binding.linkButton.visibility = View.GONE
                    }

                    val tableState = model.state
                    // The table shows only for `PrizeTableState.Success`. Every other state hides
                    // it, and the last table set on the view remains assigned.
                    if (tableState is PrizeTableState.Success) {
                        binding.detailTable.table = tableState.prizeTable
                        binding.detailTable.visibility = View.VISIBLE
                    } else {
                        binding.detailTable.visibility = View.GONE
                    }

                    val primaryLink = model.primaryLink
                    // Both links present: the example ticket gets the demo label and a click that
                    // opens the demo. Only `primaryLink`: it gets the results caption and no click
                    // listener. No `primaryLink`: both views are hidden, even if `secondaryLink`
                    // is set.
                    if (primaryLink != null && model.secondaryLink != null) {
                        loadExampleTicket(
                            getString(R.string.example_ticket_demo_label),
                            View.OnClickListener { handleGameDetailAction(GameDetailAction.ShowDemo) },
                        )
                    } else if (primaryLink != null) {
                        loadExampleTicket(getString(R.string.backgroundHeaderResultsCaption))
                    } else {
                        binding.exampleTicket.visibility = View.GONE
                        binding.exampleTicketLabel.visibility = View.GONE
                    }

                    // A missing count counts as zero. For example, null gives 0, so the notice is
                    // shown; a count of 5 hides it.
                    val remainingCount = model.remainingCount ?: 0
                    if (remainingCount > 0) {
                        binding.noneRemainingText.visibility = View.GONE
                    } else {
                        binding.noneRemainingText.visibility = View.VISIBLE
                    }
                }
            }
        }

        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Called after `super.onViewCreated`, so whatever the base class prepares in that call is
        // done before scrolling and insets are set up.
        setUpScrollingAndWindowInsets(R.dimen.lotto_detail_views_top_margin)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the screen analytics event fires again each time the user
        // returns to this fragment.
        viewModel.sendScreenAnalytics()
    }

    fun handleGameDetailAction(action: GameDetailAction) {
        // Shared by the Compose sheet's `onAction` and the view-mode buttons, so both modes behave
        // the same for each action.
        when (action) {
            GameDetailAction.ShowDemo -> {
                // Reads the current model at the moment of the action. Before any model arrives,
                // or without both links, the demo is not opened.
                val model = viewModel.uiModel.value
                val primaryLink = model?.primaryLink
                val secondaryLink = model?.secondaryLink
                if (primaryLink != null && secondaryLink != null) {
                    ScratcherDemoFragment(primaryLink, secondaryLink)
                        .show(parentFragmentManager, "scratcherDemoFragment")
                }
            }

            GameDetailAction.ScanTicket -> {
                viewModel.sendScanATicketAnalytics(getString(R.string.scan_ticket_buttontext))
                launchPriroNiaFragment()
            }

            GameDetailAction.BackEvent -> {
                // Does nothing when the current model has no `bannerUrl`. In that case no
                // analytics are sent either.
                val primaryCtaUrl = viewModel.uiModel.value?.bannerUrl
                if (primaryCtaUrl != null) {
                    viewModel.sendLinkAnalytics(getString(R.string.primary_button_cta_title), true)
                    val destination =
                        SportsBookViewFragment.actionToSportsBook(
                            1,
                            null,
                            ApiConstants.SITECORE_IMAGE_BASE_URL,
                            getString(R.string.primary_button_cta_title),
                            primaryCtaUrl,
                        )
                    navigateSafely(findNavController(), destination)
                }
            }

            GameDetailAction.RetailerLocator -> {
                viewModel.sendLinkAnalytics(getString(R.string.secondary_button_cta_title), false)
                navigateSafely(
                    findNavController(),
                    ActionOnlyNavDirections(R.id.action_scratcherGameDetailFragment_to_retailer_search_navigation_graph),
                )
            }

            else -> Unit
        }
    }

    /**
     * Sets the price's content description, then tries to load an image into `priceImage`. If the
     * load fails, the image is hidden and `formattedPrice` is shown as text instead. Both values
     * are read from the latest model at call time.
     */
    private fun loadPriceImage() {
        binding.backgroundHeader.priceImage.contentDescription =
            viewModel.uiModel.value?.formattedPrice
        binding.backgroundHeader.priceImage.visibility = View.VISIBLE
        // Resets to image mode before each load, so a fallback left over from an earlier failure
        // does not stay on screen.
        binding.backgroundHeader.priceFallbackText.visibility = View.GONE
        Glide
            .with(this)
            .load(viewModel.uiModel.value?.gameTitle)
            .listener(
                object : RequestListener<Drawable> {
                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean,
                    ): Boolean {
                        // Returning false lets Glide put the loaded drawable into the target as
                        // usual.
                        return false
                    }

                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean,
                    ): Boolean {
                        // Runs on the main thread, after the load has failed, and reads the model
                        // as it is then, which may be newer than the one that started the load.
                        binding.backgroundHeader.priceFallbackText.text =
                            viewModel.uiModel.value?.formattedPrice
                        binding.backgroundHeader.priceImage.visibility = View.GONE
                        binding.backgroundHeader.priceFallbackText.visibility = View.VISIBLE
                        // Returning false keeps Glide's default failure handling on the target,
                        // after the views have been switched to the text fallback.
                        return false
                    }
                },
            ).into(binding.backgroundHeader.priceImage)
    }

    /**
     * The default null `clickListener` replaces any listener set for an earlier model, so a
     * single-link ticket cannot still open the demo. The content description stays the results
     * caption whichever label is passed.
     */
    private fun loadExampleTicket(label: String, clickListener: View.OnClickListener? = null) {
        binding.exampleTicket.apply {
            contentDescription = getString(R.string.backgroundHeaderResultsCaption)
            visibility = View.VISIBLE
            setOnClickListener(clickListener)
        }
        binding.exampleTicketLabel.apply {
            text = label
            visibility = View.VISIBLE
        }
        // Loads `primaryLink` from the current model. Callers only reach this after checking that
        // it is non-null.
        Glide
            .with(this)
            .load(viewModel.uiModel.value?.primaryLink)
            .listener(
                object : RequestListener<Drawable> {
                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean,
                    ): Boolean {
                        return false
                    }

                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean,
                    ): Boolean {
                        // On failure, both the image and its label are hidden, so no label is left
                        // above an empty space.
                        binding.exampleTicket.visibility = View.GONE
                        binding.exampleTicketLabel.visibility = View.GONE
                        return false
                    }
                },
            ).into(binding.exampleTicket)
    }

    companion object {
        const val ARGS_DEEP_LINK_GAME_ID: String = "deepLinkGameId"
    }
}
