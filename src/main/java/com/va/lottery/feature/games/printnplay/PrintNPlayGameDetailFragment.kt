package com.va.lottery.feature.games.printnplay

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import androidx.navigation.fragment.NavHostFragment
import app.di4.ActionToValWebView
import app.helpers.htmlToSpanned
import app.helpers.navigateSafely
import app.ui.binding.GameDetailSheetBinding
import com.bumptech.glide.Glide
import com.va.lottery.R
import com.va.lottery.view.header.DetailBackgroundHeaderView
import kotlinx.coroutines.launch
import loyalty.ui.LoyaltyGamesCard

/**
 * Detail sheet of a Print 'n Play game (bought and printed at a retailer): top prize, ticket price,
 * odds, example ticket, jackpot per ticket price, description, how to play, find a retailer and the
 * ticket scanner.
 */
class PrintNPlayGameDetailFragment : com.va.lottery.BaseDetailFragment() {

    private val viewModel: PrintNPlayGameDetailViewModel by viewModels()

    private var _binding: GameDetailSheetBinding? = null
    private val binding: GameDetailSheetBinding get() = _binding!!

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

        viewModel.getGameNotFound().observe(viewLifecycleOwner) { if (it == true) handleGameNotFound() }
        viewModel.getGameLoading().observe(viewLifecycleOwner) { binding.loadingOverlay.isVisible = it == true }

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

    private fun bind(uiModel: PrintNPlayGameDetailUiModel) {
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

            // Bought at a retailer: the main action finds one.
            playGameButton.setText(getString(R.string.game_detail_find_retailer))
            playGameButton.applyBackground(tint, null)
            playGameButton.setOnClickListener {
                viewModel.sendLinkAnalytics(getString(R.string.game_detail_find_retailer), false)
                navigate(ActionOnlyNavDirections(R.id.action_to_retail_locator_fragment))
                dismiss()
            }
            secondaryButton.isVisible = false

            gameOdds.text = uiModel.overallOdds
            gameOddsContainer.isVisible = uiModel.overallOdds != null
            topPrizeOddsValue.text = uiModel.topPrizeOdds
            topPrizeOdds.isVisible = uiModel.topPrizeOdds != null
            oddsContainer.isVisible = uiModel.overallOdds != null || uiModel.topPrizeOdds != null
            topPrizeOddsContainer.isVisible = false

            overviewLabel.isVisible = uiModel.description != null
            overviewText.isVisible = uiModel.description != null
            overviewText.text = uiModel.description?.let { htmlToSpanned(it) }

            exampleTicketImage.isVisible = uiModel.exampleTicketImageUrl != null
            uiModel.exampleTicketImageUrl?.let { url -> Glide.with(this@PrintNPlayGameDetailFragment).load(url).into(exampleTicketImage) }

            prizeTableTitle.setText(R.string.jackpot)
            prizeTableTitle.isVisible = uiModel.showPayoutTable
            prizeTable.isVisible = uiModel.showPayoutTable
            if (uiModel.showPayoutTable) prizeTable.table = uiModel.payoutRows

            howToPlayButton.isVisible = uiModel.howToPlayHtml != null
            howToPlayButton.setOnClickListener {
                viewModel.sendLinkAnalytics(getString(R.string.how_to_play), true)
                navigate(ActionToValWebView(title = getString(R.string.how_to_play), html = uiModel.howToPlayHtml))
            }
            oddsAndPrizesButton.isVisible = false

            priroNiaButton.isVisible = true
            priroNiaButton.setOnClickListener {
                viewModel.sendScanATicketAnalytics(getString(R.string.game_detail_scan_ticket))
                launchPriroNiaFragment()
            }
        }
    }

    private fun navigate(directions: NavDirections) {
        NavHostFragment.findNavController(this).navigateSafely(directions)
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
