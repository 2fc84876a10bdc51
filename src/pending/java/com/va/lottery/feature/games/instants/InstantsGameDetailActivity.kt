/*
 * Shows the detail screen for one instant game. onCreate inflates the layout, looks up every
 * required child, builds a GameDetailBinding from them, then reads either a GameItem ("args_game")
 * or a DashGame ("dash_game") from the intent. A GameItem is posted straight into the view model's
 * gameLiveData as a GameDetailState, while a DashGame is loaded in the view model's scope with the
 * loading flag raised. One observer on gameLiveData redraws the prize, odds, overview, link
 * buttons, logo and colors each time the state changes, and other observers drive the loading
 * overlay, the not-found exit and the favorites label. onResume reposts the state with a fresh
 * balance, and the play button sends guests through the login launcher before a launch is logged.
 */
package com.va.lottery.feature.games.instants

import analytics.Analytics2
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.viewModelScope
import androidx.room.m_2
import androidx.viewbinding.ViewBindings
import clicks.ViewClickBinder
import com.bumptech.glide.Glide
import com.va.lottery.R
import com.va.lottery.feature.login.LoginActivity
import com.va.lottery.view.CollapsingTextView
import com.va.lottery.view.ColorSwoopView
import com.va.lottery.view.LoadingButton
import com.va.lottery.view.PrizeAmountView
import com.va.lottery.view.header.DetailBackgroundHeaderView
import dash.DashGame
import app.ui.binding.GameDetailBinding
import gamedetail.BaseGameDetailActivity
import gamedetail.GameDetailState
import gamedetail.GameImageTarget
import gamedetail.PreDrawListener
import game.GameItem
import kotlinx.coroutines.launch
import app.ui.binding.CloseButtonBinding
import java.util.Locale
import kotlin.math.roundToInt

class InstantsGameDetailActivity : BaseGameDetailActivity() {
    /**
     * Assigned in onCreate; the overridden view getters below all read it, so touching them before
     * that assignment throws because the property is lateinit.
     */
    private lateinit var binding: GameDetailBinding
    /**
     * Obtained through viewModels(), so the same instance, and whatever gameLiveData already
     * holds, carries across configuration changes.
     */
    private val viewModel: InstantsGameDetailViewModel by viewModels()

    override val scrollView: NestedScrollView
        get() = binding.scrollview

    override val statusBarOverlayView: View
        get() = binding.statusBarOverlay.a as View

    override val scrollableContentView: LinearLayout
        get() = binding.scrollableContent

    override val backgroundHeaderView: DetailBackgroundHeaderView
        get() = binding.backgroundHeader

    override val closeButtonView: FrameLayout
        get() = binding.instantsGameCloseButton.root as FrameLayout

    override val containerView: ConstraintLayout
        get() = binding.container

    override val swoopHeight: Int
        get() = binding.colorSwoopView.swoopHeight

    /**
     * Subtracts half the height of a 16:9 image that spans 75% of the scrollable content's width.
     */
    override fun getAdjustedHeight(paddingTop: Int): Int {
        // Worked example: a scrollable content width of 1000 px gives a scaled width of 750, an
        // image height of 750 * 9 / 16 = 421 with integer division, and a subtraction of 210 from
        // the base height.
        val dimen = super.getAdjustedHeight(paddingTop)
        val width = binding.scrollableContent.width
        val scaledWidth = (width * 0.75).roundToInt()
        val imageHeight = (scaledWidth * 9) / 16
        val buttonInImageHeight = imageHeight / 2
        return dimen - buttonInImageHeight
    }

    /**
     * - Gets the game information based on the [intent] extras
     * - Observes data/events as necessary
     * - Handles taps for the favorites, demo game and play game buttons
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reads whatever state the view model already holds; on a first launch nothing has been
        // posted yet, so the title is set to null.
        title = viewModel.gameLiveData.value?.name

        // Inflated without a parent so that setContentView below attaches it as the root.
        val rootView = layoutInflater.inflate(R.layout.activity_instants_game_detail, null, false)

        // Fails the same way a generated view binding does when a required view is missing
        fun <T : View> requireChild(id: Int): T {
            @Suppress("UNCHECKED_CAST")
            val child = ViewBindings.findChildViewById<View>(rootView, id) as T?
            return child ?: throw NullPointerException(
                "Missing required view with ID: " + rootView.resources.getResourceName(id),
            )
        }

        val header = requireChild<DetailBackgroundHeaderView>(R.id.background_header)
        val balance = requireChild<TextView>(R.id.balance)
        val colorSwoopView = requireChild<ColorSwoopView>(R.id.color_swoop_view)
        // The inflated root is the container itself and is passed to the binding twice, once as
        // its root and once as the container field.
        val container = rootView as ConstraintLayout
        val demoGameButton = requireChild<LoadingButton>(R.id.demo_game_button)
        val favoritesButton = requireChild<LinearLayout>(R.id.favorites_button)
        val favoritesIcon = requireChild<ImageView>(R.id.favorites_icon)
        val favoritesText = requireChild<TextView>(R.id.favorites_text)
        val gameOdds = requireChild<TextView>(R.id.game_odds)
        val gameOddsContainer = requireChild<LinearLayout>(R.id.game_odds_container)
        val howToPlayButton = requireChild<LoadingButton>(R.id.instant_game_how_to_play_button)
        val pastWinnersButton = requireChild<LoadingButton>(R.id.instant_game_past_winners_button)
        val closeButtonRoot = requireChild<FrameLayout>(R.id.instants_game_close_button)
        val closeButton = CloseButtonBinding(closeButtonRoot, closeButtonRoot)
        val instantsOverview = requireChild<CollapsingTextView>(R.id.instants_overview)
        val linkedPrizeName = requireChild<TextView>(R.id.linked_prize_name)
        val loadingOverlay = requireChild<FrameLayout>(R.id.loading_overlay)
        val logoFallbackText = requireChild<TextView>(R.id.logo_fallback_text)
        val logoImage = requireChild<ImageView>(R.id.logo_image)
        val oddsContainer = requireChild<LinearLayout>(R.id.odds_container)
        val oddsDivider = requireChild<ImageView>(R.id.odds_divider)
        val overviewLabel = requireChild<TextView>(R.id.overview_label)
        val playGameButton = requireChild<LoadingButton>(R.id.play_game_button)
        val price = requireChild<TextView>(R.id.price)
        val prizeAmount = requireChild<PrizeAmountView>(R.id.prize_amount)
        val prizeLabel = requireChild<TextView>(R.id.prize_label)
        // Looked up only so that a missing progress bar fails here; the view is not kept.
        requireChild<ProgressBar>(R.id.progressBar)
        val scrollableContent = requireChild<LinearLayout>(R.id.scrollable_content)
        val scrollview = requireChild<NestedScrollView>(R.id.scrollview)
        val statusBarOverlayRoot = requireChild<View>(R.id.status_bar_overlay)
        // The status bar overlay root is wrapped by m_2 with the same view in both positions,
        // matching how the close button is wrapped above.
        val statusBarOverlay = m_2(statusBarOverlayRoot, statusBarOverlayRoot)
        val topPrizeOdds = requireChild<TextView>(R.id.top_prize_odds)
        val topPrizeOddsContainer = requireChild<LinearLayout>(R.id.top_prize_odds_container)

        binding = GameDetailBinding(
            container,
            header,
            balance,
            colorSwoopView,
            container,
            demoGameButton,
            favoritesButton,
            favoritesIcon,
            favoritesText,
            gameOdds,
            gameOddsContainer,
            howToPlayButton,
            pastWinnersButton,
            closeButton,
            instantsOverview,
            linkedPrizeName,
            loadingOverlay,
            logoFallbackText,
            logoImage,
            oddsContainer,
            oddsDivider,
            overviewLabel,
            playGameButton,
            price,
            prizeAmount,
            prizeLabel,
            scrollableContent,
            scrollview,
            statusBarOverlay,
            topPrizeOdds,
            topPrizeOddsContainer,
        )
        // Runs after binding is assigned, so the getters above are usable from this point on.
        setContentView(container)
        setBottomPadding(R.dimen.instant_games_detail_content_padding_bottom)

        if (intent != null) {
            if (intent.hasExtra("args_game")) {
                // API 33 and later use the typed lookup; older versions use the untyped form with
                // a safe cast, so an extra of the wrong type becomes null and is skipped.
                val game = if (Build.VERSION.SDK_INT >= 33) {
                    intent.getParcelableExtra("args_game", GameItem::class.java)
                } else {
                    intent.getParcelableExtra<Parcelable>("args_game") as? GameItem
                }
                if (game != null) {
                    // postValue queues the update, and the gameLiveData observer registered later
                    // in this method still receives it because LiveData delivers the latest value
                    // once an observer is active.
                    viewModel.gameLiveData.postValue(
                        GameDetailState(
                            game,
                            viewModel.formattedBalance(),
                            viewModel.resourceProvider,
                            viewModel.numberFormatter,
                        ),
                    )
                }
            }
            // Checked independently of "args_game", so an intent carrying both extras triggers
            // both paths. newIntent supplies only this extra and "args_is_favorited", which this
            // method does not read.
            if (intent.hasExtra("dash_game")) {
                val dashGame = if (Build.VERSION.SDK_INT >= 33) {
                    intent.getParcelableExtra("dash_game", DashGame::class.java)
                } else {
                    intent.getParcelableExtra<Parcelable>("dash_game") as? DashGame
                }
                if (dashGame != null) {
                    // Only start loading the game when no load is already running
                    if (viewModel.loading.value != true) {
                        // Set before the coroutine starts so a second pass through onCreate while
                        // loading is still true skips starting another load.
                        viewModel.loading.value = true
                        viewModel.viewModelScope.launch {
                            viewModel.loadDashGame(dashGame)
                        }
                    }
                }
            }
        }

        // The overlay's visibility follows the loading flag, covering the screen while the
        // DashGame load runs.
        viewModel.loading.observe(this) {
            binding.loadingOverlay.isVisible = it
        }
        // Only a true value reacts: it shows the not-found toast and closes the screen; false does
        // nothing.
        viewModel.notFound.observe(this) { notFound ->
            if (notFound) {
                Toast.makeText(
                    this,
                    getString(R.string.active_game_not_found),
                    Toast.LENGTH_SHORT,
                ).show()
                finish()
            }
        }

        binding.favoritesButton.setOnClickListener {
            viewModel.toggleFavorite()
        }
        // Label and icon swap between the remove/filled-star and add/outline-star pairs; the tint
        // is applied separately from the game's text color in the game observer.
        viewModel.isFavoritedLiveData.observe(this) { isFavorited ->
            if (isFavorited) {
                binding.favoritesText.text = getString(R.string.remove_from_favorites)
                binding.favoritesIcon.setImageDrawable(
                    ResourcesCompat.getDrawable(
                        resources,
                        R.drawable.ic_filled_star,
                        theme,
                    ),
                )
            } else {
                binding.favoritesText.text = getString(R.string.add_to_favorites)
                binding.favoritesIcon.setImageDrawable(
                    ResourcesCompat.getDrawable(
                        resources,
                        R.drawable.ic_star_outline,
                        theme,
                    ),
                )
            }
        }

        // Demo play needs no login; it marks the view model as demo and logs the launch with play
        // mode "D".
        ViewClickBinder.bind(binding.demoGameButton) {
            viewModel.isDemo = true
            logGameEvent(true)
        }

        // isDemo is cleared before the session check, so the view model knows the mode even when
        // the login path runs instead.
        ViewClickBinder.bind(binding.playGameButton) {
            viewModel.isDemo = false
            if (viewModel.userSession.isLoggedIn()) {
                logGameEvent(false)
            } else {
                // Guests are sent to login; on success loginLauncher hands logging to the view
                // model rather than calling logGameEvent here.
                val toLogin = Intent(this, LoginActivity::class.java)
                loginLauncher.launch(toLogin)
            }
        }

        // Runs for every posted state, including the reposts from onResume, so every view below is
        // rewritten on each update.
        viewModel.gameLiveData.observe(this) { game ->
            backgroundHeader.setBackgroundImageFadeTint(game.gameTypeColorId)
            binding.colorSwoopView.setColor(game.gameTypeColorId)

            // The linked prize line is hidden when there is no gameOddsText and shown otherwise.
            binding.linkedPrizeName.isVisible = game.gameOddsText != null
            binding.linkedPrizeName.text = game.gameOddsText

            binding.prizeLabel.text = game.overallPrizeOdds
            binding.prizeAmount.setCurrencySymbol(game.currencySymbol)
            binding.prizeAmount.setPrizeAmount(game.cashPrizeAmount)
            binding.prizeAmount.setTextColor(game.textColor)
            binding.prizeAmount.contentDescription = game.prizeDescription
            binding.price.text = game.prizeName
            binding.price.contentDescription = game.cashPrizeAmountText

            // Reads balanceText from the LiveData's current value, which is the same object as
            // game when the observer fires for the latest state.
            if (viewModel.gameLiveData.value?.balanceText == null) {
                binding.balance.isVisible = false
            } else {
                binding.balance.isVisible = true
                binding.balance.text = viewModel.gameLiveData.value?.balanceText
            }

            val topPrizeText = game.topPrizeOverviewText
            val overviewText = game.instantsOverviewTitle

            // Example: topPrizeText null with overviewText present hides gameOddsContainer and the
            // divider and shows topPrizeOddsContainer and oddsContainer. When both texts are
            // present only the divider is switched on, and the other views keep the visibility
            // they already had.
            if (topPrizeText == null && overviewText == null) {
                binding.oddsContainer.isVisible = false
            } else if (topPrizeText == null) {
                binding.gameOddsContainer.isVisible = false
                binding.topPrizeOddsContainer.isVisible = true
                binding.oddsContainer.isVisible = true
                binding.oddsDivider.isVisible = false
            } else if (overviewText == null) {
                binding.topPrizeOddsContainer.isVisible = false
                binding.gameOdds.isVisible = true
                binding.oddsContainer.isVisible = true
                binding.oddsDivider.isVisible = false
            } else {
                binding.oddsDivider.isVisible = true
            }
            // Both texts are assigned in every case, so a null value clears the matching TextView.
            binding.topPrizeOdds.text = overviewText
            binding.gameOdds.text = topPrizeText

            binding.gameOddsContainer.contentDescription = game.topPrizeTitle
            binding.topPrizeOddsContainer.contentDescription = game.topPrizeCaption

            // The overview text and its label are shown or hidden together, depending on logoText.
            if (game.logoText == null) {
                binding.instantsOverview.isVisible = false
                binding.overviewLabel.isVisible = false
            } else {
                binding.instantsOverview.isVisible = true
                binding.overviewLabel.isVisible = true
            }

            binding.instantsOverview.setText(game.logoText)

            // The button appears only when the text exists; tapping it opens that text as a URI
            // with ACTION_VIEW, and the listener is replaced on every state update.
            if (game.playForMoneyText != null) {
                binding.instantGameHowToPlayButton.visibility = View.VISIBLE
                binding.instantGameHowToPlayButton.setOnClickListener {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(game.playForMoneyText.toString())))
                }
            } else {
                binding.instantGameHowToPlayButton.visibility = View.GONE
            }

            // Same pattern as the button above, driven by buyToPlayText.
            if (game.buyToPlayText != null) {
                binding.instantGamePastWinnersButton.visibility = View.VISIBLE
                binding.instantGamePastWinnersButton.setOnClickListener {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(game.buyToPlayText.toString())))
                }
            } else {
                binding.instantGamePastWinnersButton.visibility = View.GONE
            }

            binding.logoImage.contentDescription = game.name

            // Image
            Glide.with(this)
                .load(game.imageUrl)
                .listener(GameImageTarget(this@InstantsGameDetailActivity, game))
                .into(binding.logoImage)

            // Re-registers the close handling with the current header background and game type
            // color on each state update.
            setOnCloseClickListener(game.headerBackground, game.gameTypeColorId, null)
            binding.favoritesIcon.imageTintList = ColorStateList.valueOf(game.textColor)
            binding.favoritesText.setTextColor(game.textColor)
        }

        // Registered once, after the observers, on the logo image's view tree.
        binding.logoImage.viewTreeObserver.addOnPreDrawListener(PreDrawListener(this))
    }

    override fun onResume() {
        super.onResume()
        val gameData = viewModel.gameData
        if (gameData != null) {
            // Example: a game named "Lucky 7s" yields the screen name "lucky 7s detail";
            // Locale.ROOT keeps lowercasing the same whatever the device locale.
            val screenName = String.format("%s detail", gameData.name.toString().lowercase(Locale.ROOT))
            viewModel.analytics.trackScreen(screenName, "instant games")
        }
        val state = viewModel.gameLiveData.value
        if (state != null) {
            // The state is changed in place and set again, so LiveData notifies its observers and
            // the whole game observer reruns with the new balance.
            state.balanceText = viewModel.formattedBalance()
            // setValue is used here since onResume runs on the main thread, so observers see the
            // update at once.
            viewModel.gameLiveData.value = state
        }
    }

    /**
     * Result of the login screen opened from the play game button.
     */
    private val loginLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Only a successful login logs anything; a cancelled login leaves no analytics event.
            if (it.resultCode == RESULT_OK) {
                viewModel.logAnalyticsAfterSuccessfulLogin()
            }
        }

    /**
     * Logs the game launch with the game ID and the play mode ("D" for demo, "M" for money).
     */
    private fun logGameEvent(isDemo: Boolean) {
        // A missing gameData or gamePK is logged as the id "0".
        val eventData = mapOf(
            "gameId" to (viewModel.gameData?.gamePK ?: 0L).toString(),
            "playMode" to if (isDemo) "D" else "M",
        )
        Analytics2.logEvent("InstantsGame", params = eventData)
    }

    companion object {
        /**
         * Builds the intent that the "dash_game" path in onCreate reads; the game is then loaded
         * by the view model, not passed in ready to show.
         */
        fun newIntent(context: Context, dashGame: DashGame, isFavorited: Boolean): Intent =
            Intent(context, InstantsGameDetailActivity::class.java)
                .putExtra("dash_game", dashGame)
                .putExtra("args_is_favorited", isFavorited)
    }
}
