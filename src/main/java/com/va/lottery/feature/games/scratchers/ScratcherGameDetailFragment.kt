package com.va.lottery.feature.games.scratchers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import app.di4.ActionToValWebView
import app.helpers.htmlToSpanned
import app.helpers.navigateSafely
import app.ui.binding.GameDetailSheetBinding
import com.bumptech.glide.Glide
import com.va.lottery.R
import com.va.lottery.feature_flags.FeatureFlagRepository
import com.va.lottery.view.header.DetailBackgroundHeaderView
import kotlinx.coroutines.launch
import loyalty.ui.LoyaltyGamesCard
import javax.inject.Inject

/**
 * Detail sheet of a retail scratcher: top prize, ticket price, odds, the example ticket with its
 * scratch demo, prizes remaining, how to play, and the ticket scanner.
 */
class ScratcherGameDetailFragment : ScratcherDetailBaseFragment() {

    @Inject
    lateinit var featureFlagRepository: FeatureFlagRepository

    private var _binding: GameDetailSheetBinding? = null
    private val binding: GameDetailSheetBinding get() = _binding!!

    val viewModel: ScratcherGameDetailViewModel by viewModels()

    override fun getBackgroundHeader(): DetailBackgroundHeaderView = binding.backgroundHeader

    override fun getCloseButton(): View = binding.closeButton

    override fun getContainer(): View = binding.container

    override fun getScrollView(): NestedScrollView = binding.scrollview

    override fun getScrollableContent(): View = binding.scrollableContent

    override val swoopHeight: Int
        get() = binding.swoop.height

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = GameDetailSheetBinding.inflate(inflater, container, false)
        showImmediately = false

        viewModel.gameNotFound.observe(viewLifecycleOwner) { if (it == true) handleGameNotFound() }
        viewModel.gameLoading.observe(viewLifecycleOwner) { binding.loadingOverlay.isVisible = it == true }

        binding.composableLoyaltyGamesCard.setContent {
            LoyaltyGamesCard(
                title = getString(R.string.won_before_add_to_loyalty_games),
                body = getString(R.string.pt_loyalty_description),
                compact = false,
            )
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpScrollingAndWindowInsets(R.dimen.content_spacing_small)
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.uiModel.collect { uiModel ->
                if (uiModel != null) {
                    show()
                    bind(uiModel)
                }
            }
        }
    }

    private fun bind(uiModel: ScratcherGameDetailUiModel) {
        val tint = uiModel.backgroundColor
        setBackgroundColor(tint)
        loadBackgroundImage(uiModel.headerImageUrl, tint, uiModel.name)

        with(binding) {
            prizeLabel.text = uiModel.prizeLabel
            prizeLabel.setTextColor(tint)
            prizeAmount.setTextColor(tint)
            prizeAmount.currencySymbol = uiModel.currencySymbol
            prizeAmount.prizeAmount = uiModel.prizeAmount
            taglineLabel.text = uiModel.ticketPriceText
            taglineLabel.isVisible = uiModel.ticketPriceText != null
            balance.text = uiModel.formattedBalance
            balance.isVisible = uiModel.formattedBalance != null

            // Retail scratchers are bought at a retailer: the main action is the scratch demo.
            playGameButton.isVisible = uiModel.hasDemo
            playGameButton.setText(getString(R.string.game_detail_play_demo))
            playGameButton.applyBackground(tint, null)
            playGameButton.setOnClickListener { openDemo(uiModel) }
            secondaryButton.isVisible = false

            gameOdds.text = uiModel.overallOdds
            gameOddsContainer.isVisible = uiModel.overallOdds != null
            topPrizeOddsValue.text = uiModel.topPrizeOdds
            topPrizeOdds.isVisible = uiModel.topPrizeOdds != null
            oddsContainer.isVisible = uiModel.overallOdds != null || uiModel.topPrizeOdds != null
            topPrizeOddsContainer.isVisible = false

            overviewLabel.isVisible = uiModel.overviewText != null
            overviewText.isVisible = uiModel.overviewText != null
            overviewText.text = uiModel.overviewText?.let { htmlToSpanned(it) }

            exampleTicketImage.isVisible = uiModel.exampleTicketImage != null
            uiModel.exampleTicketImage?.let { url -> Glide.with(this@ScratcherGameDetailFragment).load(url).into(exampleTicketImage) }

            prizeTableTitle.isVisible = uiModel.prizeTable.isNotEmpty()
            prizeTable.isVisible = uiModel.prizeTable.isNotEmpty()
            if (uiModel.prizeTable.isNotEmpty()) prizeTable.table = uiModel.prizeTable

            howToPlayButton.isVisible = uiModel.howToPlayHtml != null
            howToPlayButton.setOnClickListener {
                viewModel.sendLinkAnalytics(getString(R.string.how_to_play), true)
                NavHostFragment.findNavController(this@ScratcherGameDetailFragment).navigateSafely(
                    ActionToValWebView(title = getString(R.string.how_to_play), html = uiModel.howToPlayHtml),
                )
            }
            oddsAndPrizesButton.isVisible = false

            priroNiaButton.isVisible = true
            priroNiaButton.setOnClickListener {
                viewModel.sendScanATicketAnalytics(getString(R.string.game_detail_scan_ticket))
                launchPriroNiaFragment()
            }
        }
    }

    private fun openDemo(uiModel: ScratcherGameDetailUiModel) {
        viewModel.sendLinkAnalytics(getString(R.string.game_detail_play_demo), false)
        ScratcherDemoFragment.newInstance(uiModel.exampleTicketImage, uiModel.exampleTicketImageRevealed)
            .show(childFragmentManager, ScratcherDemoFragment.TAG)
    }

    override fun onResume() {
        super.onResume()
        viewModel.sendScreenAnalytics()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
