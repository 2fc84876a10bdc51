package com.va.lottery.feature.games.instants

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.graphics.Color
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import app.di4.ActionToValWebView
import app.helpers.htmlToSpanned
import app.helpers.navigateSafely
import app.ui.binding.GameDetailSheetBinding
import app.ui.lambdas.PrizeTableState
import com.va.lottery.R
import com.va.lottery.feature.games.base.GameDetailFavoriteToggle
import com.va.lottery.view.header.DetailBackgroundHeaderView
import kotlinx.coroutines.launch
import npi.openWidget2

/**
 * Detail sheet of an online instant game or online scratcher: top prize, price, odds, play for
 * money (log in first) or the free demo in the account widget, favourite toggle, the online
 * scratcher's prize table, overview and how to play.
 */
class InstantsGameDetailFragment : InstantsGameDetailFragmentBase() {

    private var _binding: GameDetailSheetBinding? = null
    private val binding: GameDetailSheetBinding get() = _binding!!

    val viewModel: InstantsGameDetailViewModel by viewModels()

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

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.gameNotFound.collect { notFound -> if (notFound) handleGameNotFound() }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.gameLoading.collect { binding.loadingOverlay.isVisible = it }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.instantGame.collect { game ->
                if (game != null) {
                    show()
                    // Resumes a money play requested before logging in.
                    if (viewModel.startPlaying.value && viewModel.isLoggedIn()) playGame(false)
                }
            }
        }

        binding.favoriteButton.isVisible = true
        binding.favoriteButton.setContent {
            val isFavorite by viewModel.isFavorite.collectAsState()
            val uiModel by viewModel.uiModel.collectAsState()
            GameDetailFavoriteToggle(
                isFavorite = isFavorite,
                tint = uiModel?.let { Color(it.backgroundColor) } ?: Color.DarkGray,
                onToggle = { viewModel.switchFavoriteStatus() },
            )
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

    private fun bind(uiModel: InstantGameDetailUiModel) {
        val tint = uiModel.backgroundColor
        setBackgroundColor(tint)
        loadBackgroundImage(uiModel.backgroundImageUrl, tint)
        loadLogoImage(uiModel.logoUrl, uiModel.name)

        with(binding) {
            prizeLabel.text = uiModel.prizeLabel
            prizeLabel.setTextColor(tint)
            prizeAmount.setTextColor(tint)
            prizeAmount.currencySymbol = uiModel.currencySymbol
            prizeAmount.prizeAmount = uiModel.prizeAmount
            taglineLabel.text = uiModel.priceText
            taglineLabel.isVisible = uiModel.priceText != null
            balance.text = uiModel.balance
            balance.isVisible = uiModel.balance != null

            playGameButton.setText(uiModel.playButtonText)
            playGameButton.applyBackground(tint, null)
            playGameButton.setOnClickListener { playGame(false) }
            secondaryButton.isVisible = uiModel.hasDemo
            secondaryButton.setText(uiModel.demoButtonText)
            secondaryButton.setOnClickListener { playGame(true) }

            gameOdds.text = uiModel.overallOdds
            gameOddsContainer.isVisible = uiModel.overallOdds != null
            topPrizeOddsValue.text = uiModel.topPrizeOdds
            topPrizeOdds.isVisible = uiModel.topPrizeOdds != null
            oddsContainer.isVisible = uiModel.overallOdds != null || uiModel.topPrizeOdds != null
            topPrizeOddsContainer.isVisible = false

            overviewLabel.isVisible = uiModel.overviewText != null
            overviewText.isVisible = uiModel.overviewText != null
            overviewText.text = uiModel.overviewText?.let { htmlToSpanned(it) }

            when (val table = uiModel.prizeTableState) {
                is PrizeTableState.Success -> {
                    prizeTableTitle.isVisible = table.prizeTable.isNotEmpty()
                    prizeTable.isVisible = table.prizeTable.isNotEmpty()
                    if (table.prizeTable.isNotEmpty()) prizeTable.table = table.prizeTable
                }
                else -> {
                    prizeTableTitle.isVisible = false
                    prizeTable.isVisible = false
                }
            }

            howToPlayButton.isVisible = uiModel.howToPlayHtml != null
            howToPlayButton.setOnClickListener {
                viewModel.sendWebViewAnalytics(getString(R.string.how_to_play))
                openWebView(ActionToValWebView(title = getString(R.string.how_to_play), html = uiModel.howToPlayHtml))
            }
            oddsAndPrizesButton.isVisible = uiModel.pastWinnersUrl != null
            oddsAndPrizesButton.setOnClickListener {
                viewModel.sendWebViewAnalytics(getString(R.string.game_detail_odds_and_prizes))
                openWebView(ActionToValWebView(url = uiModel.pastWinnersUrl))
            }
            priroNiaButton.isVisible = false
        }
    }

    private fun openWebView(directions: ActionToValWebView) {
        NavHostFragment.findNavController(this).navigateSafely(directions)
    }

    /** Plays for money (logged in: else login first) or the free demo, in the account widget. */
    fun playGame(isDemo: Boolean) {
        viewModel.sendPlayAnalytics(isDemo)
        val game = viewModel.instantGame.value ?: return
        if (!viewModel.isLoggedIn() && !isDemo) {
            viewModel.setStartPlaying(true)
            loginResultListener { playGame(false) }
        } else {
            viewModel.setStartPlaying(false)
            openWidget2(
                "InstantsGame",
                gameProperties = hashMapOf("gameId" to game.id.toString(), "playMode" to (if (isDemo) "D" else "M")),
            )
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.sendScreenAnalytics()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The lobby refreshes its favourites when a detail sheet closes.
        if (isAdded) parentFragmentManager.setFragmentResult(GameDetailsClosed, Bundle())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object {
        const val GameDetailsClosed = "GameDetailsClosed"
        const val ARGS_IS_FAVORITE = "isFavorite"
        const val ARGS_START_PLAYING = "startPlaying"
        const val ARGS_DEEP_LINK_GAME_ID = "deepLinkGameId"
    }
}
