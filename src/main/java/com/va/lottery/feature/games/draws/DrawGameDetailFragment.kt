package com.va.lottery.feature.games.draws

import android.content.res.ColorStateList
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
import app.di4.ActionToWinningNumbersHistoryFragment
import app.helpers.WebViewCleaner
import app.helpers.htmlToSpanned
import app.helpers.navigateSafely
import app.ui.binding.GameDetailSheetBinding
import com.va.lottery.R
import com.va.lottery.feature_flags.FeatureFlagRepository
import com.va.lottery.view.header.DetailBackgroundHeaderView
import kotlinx.coroutines.launch
import loyalty.ui.LoyaltyGamesCard
import npi.openWidget2
import resources.StringResources
import javax.inject.Inject

/**
 * Detail sheet of a draw game (opened from the lobby, the dashboard or a deep link with the game's
 * id, giid or name): jackpot and next draw, play online (login first when needed), create a play
 * slip, latest winning numbers (opens the game's history), overview, how to play, odds and
 * prizes, and the ticket scanner.
 */
class DrawGameDetailFragment : HiltDrawGameDetailFragment() {

    @Inject
    lateinit var stringResources: StringResources

    @Inject
    lateinit var featureFlagRepository: FeatureFlagRepository

    private var _binding: GameDetailSheetBinding? = null
    private val binding: GameDetailSheetBinding get() = _binding!!

    val viewModel: DrawGameDetailViewModel by viewModels()

    override fun getBackgroundHeader(): DetailBackgroundHeaderView = binding.backgroundHeader

    override fun getCloseButton(): View = binding.closeButton

    override fun getContainer(): View = binding.container

    override fun getScrollView(): NestedScrollView = binding.scrollview

    override fun getScrollableContent(): View = binding.scrollableContent

    override val swoopHeight: Int
        get() = binding.swoop.height

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = GameDetailSheetBinding.inflate(inflater, container, false)
        // The sheet opens once the game is found (show() in the collector below).
        showImmediately = false

        viewModel.gameNotFound.observe(viewLifecycleOwner) { notFound ->
            if (notFound == true) handleGameNotFound()
        }

        binding.composableLoyaltyGamesCard.setContent {
            LoyaltyGamesCard(
                title = getString(R.string.won_before_add_to_loyalty_games),
                body = getString(R.string.pt_loyalty_description),
                compact = false,
            )
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.gameLoading.collect { binding.loadingOverlay.isVisible = it }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.drawGame.collect { drawGame ->
                if (drawGame != null) {
                    show()
                    // Resumes a play request made before logging in.
                    if (viewModel.startPlaying.value && viewModel.isLoggedIn) {
                        playGame()
                    }
                }
            }
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpScrollingAndWindowInsets(R.dimen.content_spacing_small)

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.uiModel.collect { uiModel -> uiModel?.let { bind(it) } }
        }
    }

    private fun bind(uiModel: DrawGameDetailUiModel) {
        val tint = uiModel.backgroundColor
        setBackgroundColor(tint)
        loadLogoImage(uiModel.logoUrl, uiModel.logoFallbackText)

        with(binding) {
            nextDrawLabel.isVisible = true
            nextDrawLabel.text = uiModel.primaryLabel
            nextDrawLabel.backgroundTintList = ColorStateList.valueOf(tint)
            nextDrawDate.isVisible = true
            nextDrawDate.text = if (uiModel.isOnlineRaffle) {
                getString(R.string.tickets_this_week, "-")
            } else {
                uiModel.secondaryLabel
            }

            prizeLabel.text = uiModel.prizeLabel
            prizeLabel.setTextColor(tint)
            prizeAmount.setTextColor(tint)
            prizeAmount.currencySymbol = uiModel.currencySymbol
            prizeAmount.prizeAmount = uiModel.prizeAmount
            prizeAmount.contentDescription = uiModel.prizeContentDescription
            prizeAdditionalText.text = uiModel.multiplierText
            prizeAdditionalText.isVisible = uiModel.multiplierText != null

            balance.text = uiModel.balanceText
            balance.isVisible = uiModel.balanceText != null

            playGameButton.applyBackground(tint, null)
            playGameButton.setText(uiModel.playButtonText)
            playGameButton.setIcon(if (uiModel.requiresLogin) R.drawable.pt_icon_enter else R.drawable.pt_icon_egg_timer)
            val raffleEnded = uiModel.isOnlineRaffle &&
                uiModel.onlineRaffleState == DrawGameDetailUiModel.OnlineRaffleState.RAFFLE_ENDED
            if (raffleEnded) playGameButton.setText(getString(R.string.raffle_ended))
            playGameButton.isEnabled = !raffleEnded
            playGameButton.isVisible = uiModel.isPlayableOnline
            playGameButton.setOnClickListener { playGame() }

            secondaryButton.isVisible = uiModel.canCreatePlaySlip
            secondaryButton.setText(getString(R.string.game_detail_create_play_slip))
            secondaryButton.applyBackground(tint, null)
            secondaryButton.setOnClickListener { createZenvodexNavigation() }

            gameOdds.text = uiModel.overallOdds
            gameOddsContainer.isVisible = uiModel.overallOdds != null
            topPrizeOddsValue.text = uiModel.topPrizeOdds
            topPrizeOdds.isVisible = uiModel.topPrizeOdds != null
            oddsContainer.isVisible = uiModel.overallOdds != null || uiModel.topPrizeOdds != null

            val numbers = uiModel.winningNumbers
            topPrizeOddsContainer.isVisible = numbers != null
            if (numbers != null) {
                compoundWinningNumbersView.setContent(numbers)
                topPrizeOddsContainer.setOnClickListener { openWinningNumbersHistory() }
            }

            overviewLabel.isVisible = uiModel.overviewText != null
            overviewText.isVisible = uiModel.overviewText != null
            overviewText.text = uiModel.overviewText?.let { htmlToSpanned(it) }

            howToPlayButton.isVisible = uiModel.howToPlayHtml != null
            howToPlayButton.setOnClickListener {
                viewModel.sendWebViewAnalytics(getString(R.string.how_to_play))
                navigate(ActionToValWebView(title = getString(R.string.how_to_play), html = uiModel.howToPlayHtml))
            }

            oddsAndPrizesButton.isVisible = uiModel.pastWinnersUrl != null
            oddsAndPrizesButton.setOnClickListener {
                viewModel.sendWebViewAnalytics(getString(R.string.game_detail_odds_and_prizes))
                navigate(ActionToValWebView(url = uiModel.pastWinnersUrl))
            }

            priroNiaButton.isVisible = uiModel.canCreatePlaySlip
            priroNiaButton.setOnClickListener {
                viewModel.sendPriroNiaAnalytics(getString(R.string.game_detail_scan_ticket))
                launchPriroNiaFragment()
            }
        }
    }

    override fun onDestroyView() {
        _binding?.let { WebViewCleaner.destroyWebView(it.backgroundHeader.animationWebview) }
        super.onDestroyView()
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        viewModel.sendScreenAnalytics()
    }

    private fun navigate(directions: NavDirections) {
        NavHostFragment.findNavController(this).navigateSafely(directions)
    }

    private fun openWinningNumbersHistory() {
        val drawGame = viewModel.drawGame.value ?: return
        navigate(ActionToWinningNumbersHistoryFragment(drawGame))
        dismiss()
    }

    /** Opens the play-slip creator (choose the game, then the numbers). */
    fun createZenvodexNavigation() {
        val actionId = if (resources.getBoolean(R.bool.isTablet)) {
            R.id.action_pelmeren_to_create_zenvodex_dialog
        } else {
            R.id.action_pelmeren_to_create_zenvodex
        }
        navigate(ActionOnlyNavDirections(actionId))
        dismiss()
    }

    /** Plays the game in the player's account widget; asks to log in first when logged out. */
    fun playGame() {
        viewModel.sendPlayButtonAnalytics()
        val drawGame = viewModel.drawGame.value ?: return
        if (viewModel.isLoggedIn) {
            viewModel.setStartPlaying(false)
            val gameData = hashMapOf<String, Any>("gameId" to drawGame.id.toString(), "playMode" to "M")
            drawGame.giid?.takeUnless { it.isEmpty() }?.let { gameData["GIID"] = it }
            openWidget2("DBGGame", gameProperties = gameData)
        } else {
            // Remembered so the game starts once the player is back, logged in.
            viewModel.setStartPlaying(true)
            loginResultListener { playGame() }
        }
    }

    companion object {
        const val ARGS_DEEP_LINK_GAME_GIID = "deepLinkGameGiid"
        const val ARGS_DEEP_LINK_GAME_ID = "deepLinkGameId"
        const val ARGS_DEEP_LINK_GAME_NAME = "deepLinkGameName"
        const val ARGS_START_PLAYING = "startPlaying"
    }
}
