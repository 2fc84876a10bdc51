package com.va.lottery.feature.games.vsports

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.NavHostFragment
import app.di4.ActionToValWebView
import app.helpers.htmlToSpanned
import app.helpers.navigateSafely
import app.ui.binding.GameDetailSheetBinding
import com.va.lottery.R
import com.va.lottery.feature.games.base.GameDetailFavoriteToggle
import com.va.lottery.feature.games.instants.InstantGameDetailUiModel
import com.va.lottery.view.header.DetailBackgroundHeaderView
import npi.openWidget2

/**
 * Detail sheet of a virtual sports game: top prize, odds, play in the account widget (log in
 * first), favourite toggle, overview and how to play.
 */
class VSportsGameDetailFragment : VSportsGameDetailHiltBase() {

    private var _binding: GameDetailSheetBinding? = null
    private val binding: GameDetailSheetBinding get() = _binding!!

    internal val viewModel: VSportsGameDetailViewModel by viewModels()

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
        viewModel.uiModel.observe(viewLifecycleOwner) { uiModel ->
            if (uiModel != null) {
                show()
                bind(uiModel)
            }
        }

        val isFavorite = mutableStateOf(false)
        val tint = mutableStateOf(Color.DarkGray)
        viewModel.isFavorite.observe(viewLifecycleOwner) { isFavorite.value = it == true }
        viewModel.uiModel.observe(viewLifecycleOwner) { model -> model?.let { tint.value = Color(it.backgroundColor) } }
        binding.favoriteButton.isVisible = true
        binding.favoriteButton.setContent {
            GameDetailFavoriteToggle(
                isFavorite = isFavorite.value,
                tint = tint.value,
                onToggle = { viewModel.switchFavoriteStatus() },
            )
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpScrollingAndWindowInsets(R.dimen.content_spacing_small)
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
            balance.text = uiModel.balance
            balance.isVisible = uiModel.balance != null

            playGameButton.setText(getString(R.string.play_now))
            playGameButton.applyBackground(tint, null)
            playGameButton.setOnClickListener { onPlayClicked() }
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

            howToPlayButton.isVisible = uiModel.howToPlayHtml != null
            howToPlayButton.setOnClickListener {
                viewModel.sendWebViewAnalytics(getString(R.string.how_to_play))
                NavHostFragment.findNavController(this@VSportsGameDetailFragment).navigateSafely(
                    ActionToValWebView(title = getString(R.string.how_to_play), html = uiModel.howToPlayHtml),
                )
            }
            oddsAndPrizesButton.isVisible = false
            priroNiaButton.isVisible = false
            prizeTable.isVisible = false
            prizeTableTitle.isVisible = false
        }
    }

    private fun onPlayClicked() {
        viewModel.sendPlayAnalytics(false)
        if (viewModel.isLoggedIn()) playGame() else loginResultListener { playGame() }
    }

    private fun playGame() {
        val game = viewModel.vsportsGame.value ?: return
        openWidget2(
            "InstantsGame",
            gameProperties = hashMapOf(
                "gameId" to game.id.toString(),
                "playMode" to "M",
                "GIID" to (game.giid ?: ""),
            ),
        )
    }

    override fun onResume() {
        super.onResume()
        viewModel.sendScreenAnalytics()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The lobby refreshes its favourites when a detail sheet closes.
        if (isAdded) parentFragmentManager.setFragmentResult("GameDetailsClosed", Bundle())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
