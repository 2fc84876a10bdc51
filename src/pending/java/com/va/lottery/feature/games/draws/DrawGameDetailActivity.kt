/*
 * Shows the details of one draw game. onCreate inflates the binding and reads a DrawGame or
 * DashGame extra from the launching intent. A DrawGame is wrapped straight into a DrawGameUiModel
 * and posted to the view model's observeForUi; a DashGame starts an asynchronous load in the view
 * model instead. One observer on observeForUi then sets every section of the screen, so any new
 * value repaints all of it. onResume reposts the current model with a fresh balance, and two more
 * observers drive the loading overlay and the not-found exit, while the overridden view properties
 * give the base class the views it scrolls and sizes.
 */
package com.va.lottery.feature.games.draws

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RectShape
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.viewModelScope
import com.va.lottery.R
import com.va.lottery.view.header.DetailBackgroundHeaderView
import e5.DashGame
import com.va.lottery.data.domain.game.DrawGame
import f5.GameType
import app.ui.binding.DrawGameDetailBinding
import kotlinx.coroutines.launch
import r5.BaseGameDetailActivity
import r5.DrawGameUiModel
import r5.GameButtonClickListener
import r5.GameDetailClickListener
import r5.GameLinkClickListener
import r5.HeaderPreDrawListener
import r5.WinningNumbersHistoryClickListener
import analytics.Analytics2
import u6.SettingsStore
import v6.MarkerIconFactory
import w.MapClickListener
import java.util.Locale

class DrawGameDetailActivity : BaseGameDetailActivity() {

    /**
     * Assigned in onCreate, and every overridden view property reads through it, so touching those
     * properties before onCreate throws UninitializedPropertyAccessException.
     */
    lateinit var binding: DrawGameDetailBinding
    lateinit var settingsStore: SettingsStore

    /**
     * The viewModels() delegate ties the view model to this activity across configuration changes,
     * so observeForUi and isLoading keep their values after a rotation and the observers redraw
     * from them.
     */
    val viewModel: DrawGameDetailViewModel by viewModels()
    /**
     * registerForActivityResult must be called before the activity reaches STARTED; as a property
     * initializer it runs during construction, which meets that rule.
     */
    val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        MapClickListener(this, 10),
    )

    override val scrollView: NestedScrollView
        get() = binding.scrollview

    override val scrollableContent: LinearLayout
        get() = binding.scrollableContent

    override val backgroundHeaderView: DetailBackgroundHeaderView
        get() = binding.backgroundHeader

    override val container: ConstraintLayout
        get() = binding.container

    override val statusBarOverlay: View
        get() = binding.statusBarOverlay.statusBarOverlay

    override val closeButton: FrameLayout
        get() = binding.drawGameCloseButton.closeButton

    /**
     * Reads the view's measured height, which is 0 until the first layout pass has run.
     */
    override val headerHeight: Int
        get() = binding.inverseSwoop.height

    /**
     * Sends nothing while viewModel.game is null, and adds the GIID key only when giid is
     * non-empty; e.g. gameId 42 with an empty giid sends just gameId=42 and playMode=M.
     */
    fun trackGameDetailEvent() {
        val game = viewModel.game
        if (game != null) {
            val giid = game.giid
            val params = if (giid.isEmpty()) {
                hashMapOf("gameId" to game.gameId.toString(), "playMode" to "M")
            } else {
                hashMapOf("gameId" to game.gameId.toString(), "playMode" to "M", "GIID" to giid)
            }
            Analytics2.trackEvent("DBGGame", params = params)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DrawGameDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setExtraHeightResource(R.dimen.draw_game_detail_scrollable_bottom_margin)

        scrollableContent.viewTreeObserver.addOnPreDrawListener(HeaderPreDrawListener(this))
        intent?.let { intent ->
            if (intent.hasExtra(ARGS_GAME)) {
                // API 33 added the typed getParcelableExtra(name, Class); older releases use the
                // untyped overload with a safe cast, so an extra of another type gives null and
                // nothing is posted.
                val drawGame = if (Build.VERSION.SDK_INT >= 33) {
                    intent.getParcelableExtra(ARGS_GAME, DrawGame::class.java)
                } else {
                    intent.getParcelableExtra<Parcelable>(ARGS_GAME) as? DrawGame
                }
                drawGame?.let {
                    // postValue delivers on the main thread later, and LiveData hands its latest
                    // value to an observer once it becomes active, so the observers registered
                    // below still receive this model.
                    viewModel.observeForUi.postValue(
                        DrawGameUiModel(
                            it,
                            viewModel.getBalanceText(),
                            viewModel.settings,
                            viewModel.stringProvider,
                            viewModel.formatter,
                        )
                    )
                }
            }
            // Checked independently of the DrawGame extra, so an intent carrying both keys both
            // posts a model and starts a load.
            if (intent.hasExtra(ARGS_DASH_GAME)) {
                val dashGame = if (Build.VERSION.SDK_INT >= 33) {
                    intent.getParcelableExtra(ARGS_DASH_GAME, DashGame::class.java)
                } else {
                    intent.getParcelableExtra<Parcelable>(ARGS_DASH_GAME) as? DashGame
                }
                dashGame?.let {
                    // Only start loading the draw game if no load is already running
                    val loading = viewModel.isLoading
                    // A null value, before isLoading was ever set, counts as idle. Setting true
                    // before launching means a second onCreate with the same view model, such as
                    // after a rotation, skips a duplicate load while the first still runs.
                    if (loading.value != true) {
                        loading.value = true
                        // viewModelScope is cancelled only when the view model is cleared, so the
                        // load outlives an activity recreated for a configuration change.
                        viewModel.viewModelScope.launch {
                            viewModel.loadDrawGame(it)
                        }
                    }
                }
            }
        }

        // Only true shows the toast and closes the screen; false is ignored.
        viewModel.observeToastNotFound.observe(this) { value ->
            if (value) {
                Toast.makeText(this, getString(R.string.active_game_not_found), Toast.LENGTH_SHORT).show()
                finish()
            }
        }

        viewModel.observeForUi.observe(this) {
            backgroundHeader.background = ColorDrawable(it.gameAccentColour)
            setHeaderAndHeight(it.headerUrl, it.headerHeight)

            val animationUrl = it.animationUrl
            if (animationUrl != null) {
                binding.backgroundHeader.animationWebviewContainer.visibility = VISIBLE
                binding.backgroundHeader.animationWebview.loadUrl(animationUrl)
                binding.backgroundHeader.animationWebview.setBackgroundColor(it.animationWebviewBackgroundColor)
                binding.backgroundHeader.animationWebviewContainer.setBackgroundColor(it.animationWebviewBackgroundColor)
            }

            // Badges
            binding.nextDrawLabel.backgroundTintList = ColorStateList.valueOf(it.gameAccentColour)
            if (it.isOnline) {
                // For online raffles a missing draw number falls back to 1 and a missing ticket
                // count shows "-"; other games use the model's prepared draw and time labels.
                val rafflePrimaryLabel = getString(
                    R.string.game_detail_online_raffle_draw_number,
                    it.raffleDrawNumber ?: 1
                )
                val raffleSecondaryLabel = getString(
                    R.string.game_detail_online_raffle_tickets_remaining,
                    it.ticketsRemaining?.toString() ?: "-",
                )

                binding.nextDrawLabel.text = rafflePrimaryLabel
                binding.nextDrawDate.text = raffleSecondaryLabel
            } else {
                binding.nextDrawLabel.text = it.winningNumbersDrawLabel
                binding.nextDrawDate.text = it.nextDrawTimeLabel
            }

            val clockIcon = it.drawGameClockIcon
            // clockIcon is a drawable resource id; null hides the icon instead of showing a stale
            // one.
            if (clockIcon == null) {
                binding.nextDrawIcon.visibility = GONE
            } else {
                binding.nextDrawIcon.visibility = VISIBLE
                binding.nextDrawIcon.setImageResource(clockIcon)
            }

            // Prize
            binding.prizeAmount.setTextColor(it.gameAccentColour)
            binding.prizeAmount.setCurrencySymbol(it.currency)
            binding.prizeAmount.setPrizeAmount(it.topPrize)
            binding.prizeAmount.contentDescription = it.topPrizeContentDescription

            // Prize Label
            binding.prizeLabel.setTextColor(it.gameAccentColour)
            binding.prizeLabel.text = it.prizeLabel

            binding.prizeAdditionalText.apply {
                setTextColor(it.gameAccentColour)
                text = it.additionalUpTo
                // Null hides the extra prize text so no empty row takes space.
                visibility = if (it.additionalUpTo == null) GONE else VISIBLE
            }

            // Play button
            binding.playGameButton.apply {
                setAccentColor(it.gameAccentColour, null)
                setText(it.buttonText)
                // Only inactive games that are not online get the retailer icon and its listener;
                // online games take the other branch even when inactive.
                if (!it.isActive && !it.isOnline) {
                    setIcon(R.drawable.ic_retailer)
                    setOnClickListener(
                        com.google.android.material.snackbar.a_2(this@DrawGameDetailActivity, this, 1)
                    )
                } else {
                    setIcon(R.drawable.ic_buy_now)
                    // Status 3 marks an online raffle that has ended
                    if (it.isOnline && it.gameStatus == 3) {
                        isEnabled = false
                        setText(getString(R.string.game_detail_online_raffle_ended))
                    } else {
                        isEnabled = true
                        setText(getString(R.string.game_detail_play_now))
                    }
                    setOnClickListener(GameButtonClickListener(this@DrawGameDetailActivity, this, 0))
                }
            }

            // Price
            binding.price.text = it.priceText

            // Balance
            binding.balance.apply {
                visibility = if (it.balanceText == null) GONE else VISIBLE
                text = it.balanceText
            }

            // Odds
            if (it.gameOdds == null && it.gameOddsTopPrize == null) {
                // No odds at all hides the whole block. The two branches below hide the missing
                // half and the divider; when both values exist only the divider is set visible and
                // the containers keep the visibility they already had.
                binding.oddsContainer.visibility = GONE
            } else if (it.gameOdds == null) {
                binding.gameOddsContainer.visibility = GONE
                binding.topPrizeOddsContainer.visibility = VISIBLE
                binding.oddsContainer.visibility = VISIBLE
                binding.oddsDivider.visibility = GONE
            } else if (it.gameOddsTopPrize == null) {
                binding.topPrizeOddsContainer.visibility = GONE
                binding.gameOdds.visibility = VISIBLE
                binding.oddsContainer.visibility = VISIBLE
                binding.oddsDivider.visibility = GONE
            } else {
                // Both not null
                binding.oddsDivider.visibility = VISIBLE
            }

            // Top prize odds
            binding.topPrizeOdds.text = it.gameOddsTopPrize

            // Game odds
            binding.gameOddsTitle.text = getString(
                if (it.isOnline) R.string.game_detail_online_raffle_odd_ticket
                else R.string.game_detail_game_odds_label,
            )
            // Texts are assigned even to hidden views; a null value clears them.
            binding.gameOdds.text = it.gameOdds
            binding.gameOddsContainer.contentDescription = it.odds1ContentDescription
            binding.topPrizeOddsContainer.contentDescription = it.odds2ContentDescription

            // Winning numbers
            val winningNumbers = it.winningNumbers
            // Null hides the whole winning-numbers block, including the multiplier text, which is
            // only updated in the else branch.
            if (winningNumbers == null) {
                binding.winningNumbersContainer.visibility = GONE
            } else {
                binding.compoundWinningNumbersView.visibility = VISIBLE
                binding.winningNumbersContainer.visibility = VISIBLE

                // A transparent rectangle is passed with the accent colour to
                // createRippleDrawable, and the result becomes the container's background.
                val coloredBackground = ShapeDrawable(RectShape()).apply {
                    paint.color = Color.TRANSPARENT
                }
                binding.winningNumbersContainer.background = MarkerIconFactory.createRippleDrawable(
                    null,
                    coloredBackground,
                    it.gameAccentColour,
                )
                binding.compoundWinningNumbersView.setContent(winningNumbers)
                binding.winningNumbersDrawLabel.text = it.winningNumbersDrawText
                binding.winningNumbersContainer.setOnClickListener(
                    GameDetailClickListener(this, 0)
                )
                binding.multiplierText.text = it.multiplierText
            }

            // Ticket scanner button
            binding.priroNiaButton.visibility = if (!it.isOnline) VISIBLE else GONE
            // Hidden for online games, but its accent colour and click listener are set either
            // way.
            binding.priroNiaButton.apply {
                setAccentColor(it.gameAccentColour, null)
                setOnClickListener(GameButtonClickListener(this@DrawGameDetailActivity, this, 1))
            }

            // Winning numbers history
            if (it.isOnline) {
                // Status 1 has no past winners yet; status 2 offers to view them
                if (it.gameStatus != 1 && it.pastWinnersUrl.isNotEmpty()) {
                    // The button appears only when the URL is non-empty and the status is not 1;
                    // status 2 selects the "view past winners" label and any other status the
                    // plain one.
                    val pastWinnersLabel = getString(
                        if (it.gameStatus == 2) R.string.game_detail_view_past_winners
                        else R.string.game_detail_past_winners
                    )
                    binding.winningNumbersHistoryButton.apply {
                        setText(pastWinnersLabel)
                        visibility = VISIBLE
                        setAccentColor(it.gameAccentColour, null)
                        setOnClickListener(GameLinkClickListener(this@DrawGameDetailActivity, it, 0))
                    }
                } else {
                    binding.winningNumbersHistoryButton.visibility = GONE
                }
            } else {
                // Games that are not online never change this button's visibility here. A null or
                // blank history URL gets the detail listener variant 1, while any other URL gets
                // the listener that also receives the model.
                binding.winningNumbersHistoryButton.apply {
                    setAccentColor(it.gameAccentColour, null)
                    if (it.winningNumbersHistoryUrl.isNullOrBlank()) {
                        setOnClickListener(GameDetailClickListener(this@DrawGameDetailActivity, 1))
                    } else {
                        setOnClickListener(
                            WinningNumbersHistoryClickListener(this@DrawGameDetailActivity, it, 0)
                        )
                    }
                }
            }

            // Overview
            if (it.overview == null) {
                // A null overview hides both the text and its label; the setText below then clears
                // any old text.
                binding.drawGamesOverview.visibility = GONE
                binding.overviewLabel.visibility = GONE
            } else {
                binding.drawGamesOverview.visibility = VISIBLE
                binding.overviewLabel.visibility = VISIBLE
            }
            binding.drawGamesOverview.setText(it.overview)

            // How to play
            if (it.howToPlayUrl != null) {
                // Shown only when a how-to-play URL exists; the listener receives the whole model
                // rather than the URL alone.
                binding.drawGameHowToPlayButton.visibility = VISIBLE
                binding.drawGameHowToPlayButton.setAccentColor(it.gameAccentColour, null)
                binding.drawGameHowToPlayButton.setOnClickListener(GameLinkClickListener(this, it, 1))
            } else {
                binding.drawGameHowToPlayButton.visibility = GONE
            }

            // Odds and prizes
            if (it.oddsAndPrizesUrl != null) {
                // Shown only when an odds-and-prizes URL exists.
                binding.oddsAndPrizesButton.visibility = VISIBLE
                binding.oddsAndPrizesButton.apply {
                    setAccentColor(it.gameAccentColour, null)
                    setOnClickListener(com.dorsalin.sdk.view.e_2(this@DrawGameDetailActivity, it, 3))
                }
            } else {
                binding.oddsAndPrizesButton.visibility = GONE
            }
        }

        // The overlay follows isLoading, which onCreate sets to true just before starting a load.
        viewModel.isLoading.observe(this) { isLoading ->
            binding.loadingOverlay.visibility = if (isLoading) VISIBLE else GONE
        }
    }

    override fun onResume() {
        super.onResume()

        viewModel.game?.let {
            // Lower-casing with Locale.ROOT gives the same page name whatever the device language;
            // e.g. a game named "Lotto" is tracked as "lotto detail".
            val adobeName = String.format("%s detail", it.name.lowercase(Locale.ROOT))
            viewModel.adobeTracker.trackGamePageName(adobeName, DRAW_GAME_ADOBE_SUB_SECTION)
        }

        // Refresh the balance shown in the current UI model
        val uiModelData = viewModel.observeForUi
        // Null until the first model arrives, so nothing happens before then. Otherwise the same
        // object is changed in place and set again, which fires every observer and redraws the
        // whole screen, not only the balance.
        val uiModel = uiModelData.value
        if (uiModel != null) {
            uiModel.balanceText = viewModel.getBalanceText()
            uiModelData.value = uiModel
        }
    }

    override fun getExtraHeight(headerHeight: Int): Int {
        // KENO and CASH_POP add the animation view and close button heights to the header height;
        // e.g. header 600, animation 300 and close button 48 give 948. Other types, and a null
        // game, use the base calculation.
        return when (viewModel.game?.type) {

            GameType.KENO, GameType.CASH_POP -> headerHeight + binding.backgroundHeader.animationWebview.height + binding.drawGameCloseButton.closeButton.height

            else -> {
                super.getExtraHeight(headerHeight)
            }
        }
    }

    companion object {
        private const val ARGS_GAME = "args_game"
        private const val ARGS_DASH_GAME = "dash_game"

        /**
         * Puts only the DashGame extra, so screens opened this way always take the asynchronous
         * load path in onCreate.
         */
        fun createIntent(context: Context, selectedGame: DashGame): Intent =
            Intent(context, DrawGameDetailActivity::class.java).apply {
                putExtra(ARGS_DASH_GAME, selectedGame)
            }

        private const val DRAW_GAME_ADOBE_SUB_SECTION = "draw games"
    }
}
