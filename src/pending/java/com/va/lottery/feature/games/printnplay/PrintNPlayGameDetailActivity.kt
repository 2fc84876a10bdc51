/*
 * Shows the detail screen for a print-and-play game by filling a view-bound layout from the view
 * model's UI model. onCreate inflates the binding and reads up to three intent extras. A parcelled
 * game is turned straight into a PrintNPlayUiModel, while a DashGame or a deep-link string is
 * passed to viewModel.setGame. Observers on isNotFound, loading and uiModel then close the screen,
 * toggle the loading overlay, and apply colors, text, odds, overview, how-to-play and the example
 * image. The overridden view properties hand layout parts to BaseDetailActivity and read through
 * the lateinit binding, so they only work after onCreate has assigned it.
 */
package com.va.lottery.feature.games.printnplay

import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Toast
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import base.BaseDetailActivity
import com.bumptech.glide.Glide
import com.va.lottery.R
import com.va.lottery.view.header.DetailBackgroundHeaderView
import dash.DashGame
import databinding.ActivityPnpGameDetailBinding
import gamedetail.HowToPlayClickListener
import com.va.lottery.data.domain.game.PrintNPlayGame
import pnp.PreDrawListener
import pnp.PrintNPlayUiModel

class PrintNPlayGameDetailActivity : BaseDetailActivity() {
    /**
     * Assigned in onCreate; reading it, or any view getter below that goes through it, before then
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityPnpGameDetailBinding
    private val viewModel: PrintNPlayGameDetailViewModel by viewModels()

    override val backgroundHeaderView: DetailBackgroundHeaderView
        get() = binding.backgroundHeader

    override val closeButton: FrameLayout
        get() = binding.printNPlayCloseButton.closeButton

    override val container: ConstraintLayout
        get() = binding.container

    override val scrollView: NestedScrollView
        get() = binding.scrollview

    override val scrollableContent: LinearLayout
        get() = binding.scrollableContent

    override val statusBarOverlay: View
        get() = binding.statusBarOverlay.statusBarOverlay

    /**
     * Uses the measured height of inverseSwoop, which stays 0 until a layout pass has run.
     */
    override val headerHeight: Int
        get() = binding.inverseSwoop.height

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPnpGameDetailBinding.inflate(layoutInflater)

        setContentView(binding.container)
        setContentBottomMargin(R.dimen.scratcher_game_detail_content_bottom_margin)

        // scrollableContent resolves through binding, so this registration has to follow the
        // inflate above.
        scrollableContent.viewTreeObserver.addOnPreDrawListener(
            PreDrawListener(this)
        )

        if (intent != null) {
            if (intent.hasExtra("args_game")) {
                // API 33 and later use the typed overload. Older versions use the untyped call
                // with a safe cast, so an extra of another type becomes null and is ignored.
                val game = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    intent.getParcelableExtra("args_game", PrintNPlayGame::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    intent.getParcelableExtra<Parcelable>("args_game") as? PrintNPlayGame
                }

                // This path builds the UI model here and does not go through setGame, unlike the
                // dash and deep-link extras below.
                if (game != null) {
                    viewModel.uiModel.value = PrintNPlayUiModel(
                        game,
                        viewModel.resourceProvider,
                        viewModel.dateFormatter
                    )
                }
            }

            // The extras are not exclusive. If several are present, each is applied in turn:
            // args_game, then dash_game, then deep_link_game.
            if (intent.hasExtra("dash_game")) {
                val dashGame = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    intent.getParcelableExtra("dash_game", DashGame::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    intent.getParcelableExtra<Parcelable>("dash_game") as? DashGame
                }

                if (dashGame != null) {
                    viewModel.setGame(dashGame)
                }
            }

            if (intent.hasExtra("deep_link_game")) {
                val midnightGameDeepLink = intent.getStringExtra("deep_link_game")

                if (midnightGameDeepLink != null) {
                    viewModel.setGame(deepLink = midnightGameDeepLink)
                }
            }
        }

        // Only a true value acts: it shows the not-found toast and closes the screen, and false is
        // ignored.
        viewModel.isNotFound.observe(this) {
            if (it) {
                Toast.makeText(this, getString(R.string.active_game_not_found), Toast.LENGTH_SHORT)
                    .show()
                finish()
            }
        }

        viewModel.loading.observe(this) { isLoading ->
            binding.loadingOverlay.visibility = if (isLoading) View.VISIBLE else View.GONE
        }

        binding.scanTicketButton.setOnClickListener {
            startActivity(ActiveGamesScanTicketActivity.getIntent(context = this))
        }

        binding.findARetailerButton.setOnClickListener {
            getActivityIntent(context = this).also {
                startActivity(it)
            }
        }

        // Runs on each UI model emission. Each step sets both the content and the visibility of
        // its views, so a later model can show what an earlier one hid.
        viewModel.uiModel.observe(this) {

            val color = it.color

            binding.scanTicketButton.applyColor(color, null)
            binding.findARetailerButton.applyColor(color, null)
            binding.pnpGameHowToPlayButton.applyColor(color, null)

            backgroundHeader.background = ColorDrawable(color)

            setHeaderGradient(it.startColor, it.endColor)

            binding.prizeLabel.text = it.subtitle
            // The text is assigned first even when null, then the label is hidden in that case.
            binding.prizeLabel.isVisible = it.subtitle != null

            binding.prizeAmount.setCurrencySymbol(it.currencySymbol)
            binding.prizeAmount.setPrizeAmount(it.prizeAmount)
            binding.prizeAmount.contentDescription = it.prizeDescription

            it.lastUpdated?.let { lastUpdated ->
                binding.lastUpdatedTime.text = lastUpdated
                binding.lastUpdatedTime.visibility = View.VISIBLE
            } ?: run {
                binding.lastUpdatedTime.visibility = View.GONE
            }

            binding.ticketPrice.text = it.ticketPrice
            binding.table.isVisible = it.showTopPrizeOdds

            // Only the views named in the chosen branch change, and all others keep their current
            // visibility. For example, odds "1 in 4" with null topOdds hides the top-prize
            // container and the divider and shows gameOdds.
            when {
                (it.odds == null && it.topOdds == null) -> {
                    binding.oddsContainer.isGone = true
                }
                (it.odds == null) -> {
                    binding.gameOddsContainer.isGone = true
                    binding.topPrizeOddsContainer.isVisible = true
                    binding.oddsContainer.isVisible = true
                    binding.oddsDivider.isGone = true
                }
                (it.topOdds == null) -> {
                    binding.topPrizeOddsContainer.isGone = true
                    binding.gameOdds.isVisible = true
                    binding.oddsContainer.isVisible = true
                    binding.oddsDivider.isGone = true
                }
                else -> {
                    binding.oddsDivider.isVisible = true
                }
            }

            // The texts are set whatever branch ran, so a hidden view may receive null.
            binding.topPrizeOdds.text = it.topOdds
            binding.gameOdds.text = it.odds
            binding.gameOddsContainer.contentDescription = it.oddsDescription
            binding.topPrizeOddsContainer.contentDescription = it.topOddsDescription

            // A null overview hides both the label and the text view, and the old text is left in
            // place.
            binding.pnpOverview.also { overview ->
                it.overview?.let { overviewPnp ->
                    overview.text = overviewPnp
                } ?: run {
                    binding.overviewLabel.isGone = true
                    overview.isGone = true
                }
            }

            if (it.howToPlay != null) {
                binding.pnpGameHowToPlayButton.isVisible = true
                binding.pnpGameHowToPlayButton.applyColor(color, null)
                binding.pnpGameHowToPlayButton.setOnClickListener(HowToPlayClickListener(this, it, 2))
            } else {
                binding.pnpGameHowToPlayButton.isGone = true
            }

            // The example ticket and its label are made visible before Glide starts loading, and
            // ImageLoadListener is told about the load result.
            it.imageUrl?.let { imageUrl ->
                setContentVisibility(View.VISIBLE)
                Glide.with(this)
                    .load(imageUrl)
                    .addListener(ImageLoadListener(activity = this))
                    .into(binding.exampleTicket)
            } ?: run {
                setContentVisibility(View.GONE)
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // No screen view is tracked while the view model has no game. A game named "Lucky 7" is
        // tracked as "lucky 7 detail".
        viewModel.game?.let {
            viewModel.analytics.trackScreen(
                screenName = "${it.name.lowercase()} detail",
                contentType = "print n play"
            )
        }
    }

    // Shows or hides the example ticket image together with its label.
    private fun setContentVisibility(visibility: Int) {
        binding.exampleTicketLabel.visibility = visibility
        binding.exampleTicket.visibility = visibility
    }

    object IntentFactory {
        /**
         * Only the dash_game extra is set, so a screen opened this way loads its game through
         * viewModel.setGame.
         */
        fun createIntent(context: Context, selectedGame: DashGame): Intent {
            return Intent(context, PrintNPlayGameDetailActivity::class.java).putExtra(
                "dash_game",
                selectedGame
            )
        }
    }

    companion object {
        const val DEFAULT_STATE = 0
    }
}
