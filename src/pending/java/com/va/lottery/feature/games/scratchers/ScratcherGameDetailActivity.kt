/*
 * Shows the detail screen for one scratcher game and fills it from a UI model held in the view
 * model. The game arrives in one of two ways: a ready ScratcherGame under ARGS_GAME is wrapped
 * straight into the UI model, while a DashGame under DASH_GAME starts an asynchronous load in the
 * view model. The activity then reacts to three LiveData values: fetchFailed closes the screen,
 * isLoading toggles an overlay, and each uiModel change rebuilds every section. The overriding
 * getters hand this activity's views to BaseActivity, and onResume reports a screen view once the
 * view model holds a game.
 */
package com.va.lottery.feature.games.scratchers

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.widget.NestedScrollView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.va.lottery.R
import com.va.lottery.view.header.DetailBackgroundHeaderView
import dash.DashGame
import com.va.lottery.data.domain.game.ScratcherGame
import app.ui.binding.ScratcherGameDetailBinding
import kotlinx.coroutines.launch
import base.BaseActivity
import detail.ScratcherGameDetailUiModel
import java.util.Locale

class ScratcherGameDetailActivity : BaseActivity() {

    /**
     * The viewModels() delegate keeps this view model across configuration changes, so a load
     * started before the activity was recreated can still be seen through isLoading.
     */
    private val viewModel: ScratcherGameDetailViewModel by viewModels()
    /**
     * This is assigned in onCreate. Any getter below that runs before then throws, because it
     * reads this field.
     */
    private lateinit var binding: ScratcherGameDetailBinding

    /**
     * These getters supply BaseActivity with views from the inflated layout. Where a run block is
     * used, it reads a view inside a nested binding.
     */
    override fun getCloseButton(): FrameLayout = binding.scratcherGameCloseButton.run { closeButton }
    override fun getContainer(): ConstraintLayout = binding.container
    override fun getBackgroundHeader(): DetailBackgroundHeaderView = binding.backgroundHeader
    override fun getScrollView(): NestedScrollView = binding.scrollview
    override fun getScrollableContent(): LinearLayout = binding.scrollableContent
    override fun getStatusBarOverlay(): View = binding.statusBarOverlay.run { statusBarOverlay }
    /**
     * This is the measured height, so it is 0 until inverseSwoop has been laid out.
     */
    override fun getHeaderHeight(): Int = binding.inverseSwoop.height

    /**
     * Shows the example ticket image together with [label]; both are hidden again if the
     * image fails to load.
     */
    private fun showExampleTicket(label: String, onClick: View.OnClickListener?) {
        // The image URL is read from the current UI model rather than passed in, so the UI model
        // must already be set. The uiModel observer, the only caller shown, guarantees that.
        val ticketImage = binding.exampleTicket
        ticketImage.contentDescription = getString(R.string.game_detail_example_ticket_label)
        ticketImage.visibility = View.VISIBLE
        // With a null listener, the image gets no click handler.
        ticketImage.setOnClickListener(onClick)
        binding.exampleTicketLabel.text = label
        binding.exampleTicketLabel.visibility = View.VISIBLE
        Glide.with(this)
            .load(viewModel.uiModel.value?.exampleTicketUrl)
            .listener(object : RequestListener<Drawable> {
                // Returning false lets Glide still pass the failure on to the target after both
                // views are hidden.
                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                    binding.exampleTicket.visibility = View.GONE
                    binding.exampleTicketLabel.visibility = View.GONE
                    return false
                }

                // Returning false lets Glide put the loaded drawable into the target as usual.
                override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean = false
            })
            .into(ticketImage)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The binding must be inflated and set as content before anything below touches binding or
        // the getters.
        binding = ScratcherGameDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setContentBottomMargin(R.dimen.scratcher_game_detail_content_bottom_margin)

        if (intent != null) {
            if (intent.hasExtra(ARGS_GAME)) {
                // From API 33 the typed overload is used. Older versions read an untyped
                // Parcelable and safe-cast it, so an extra of the wrong type becomes null and is
                // ignored.
                val game = if (Build.VERSION.SDK_INT >= 33)
                    intent.getParcelableExtra(ARGS_GAME, ScratcherGame::class.java)
                else
                    intent.getParcelableExtra<Parcelable>(ARGS_GAME) as? ScratcherGame
                game?.let {
                    // This sets the value on the main thread. The uiModel observer registered
                    // further down still receives it, because LiveData delivers the latest value
                    // once the observer becomes active.
                    viewModel.uiModel.value = ScratcherGameDetailUiModel(it, viewModel.resources, viewModel.settings)
                }
            }

            if (intent.hasExtra(DASH_GAME)) {
                val dashGame = if (Build.VERSION.SDK_INT >= 33)
                    intent.getParcelableExtra(DASH_GAME, DashGame::class.java)
                else
                    intent.getParcelableExtra<Parcelable>(DASH_GAME) as? DashGame
                dashGame?.let {
                    // Skip when a load is already in progress
                    if (viewModel.isLoading.value != true) {
                        // postValue updates the value only after a main-thread dispatch, so a read
                        // of isLoading.value right after this call still sees the old value.
                        viewModel.isLoading.postValue(true)
                        // The load runs in viewModelScope, which ties it to the view model's
                        // lifetime rather than to this activity instance.
                        viewModel.viewModelScope.launch { viewModel.loadGame(it) }
                    }
                }
            }
        }

        // Only a true value acts: it shows a toast and closes the screen. A false value changes
        // nothing.
        viewModel.fetchFailed.observe(this, Observer {
            if (it) {
                Toast.makeText(this, getString(R.string.active_game_not_found), Toast.LENGTH_SHORT).show()
                finish()
            }
        })

        viewModel.isLoading.observe(this, Observer { isLoading ->
            binding.loadingOverlay.visibility = if (isLoading) View.VISIBLE else View.GONE
        })

        binding.scanTicketButton.setOnClickListener {
            finish()
        }
        binding.findARetailerButton.setOnClickListener {
        }

        // This runs once with the current value when the activity starts, then again on every new
        // UI model. Each branch below sets visibility for its own section.
        viewModel.uiModel.observe(this, Observer { game ->
            binding.scanTicketButton.setColor(game.buttonColor, null)
            binding.scratcherGameHowToPlayButton.setColor(game.buttonColor, null)
            binding.findARetailerButton.setColor(game.buttonColor, null)
            updateHeader(
                game.game,
                game.buttonColor,
                game.headerColor)
            // The price image is shown and the fallback text hidden before the image load starts.
            // Inside this callback, uiModel.value is the same object as game.
            binding.backgroundHeader.priceImage.apply {
                contentDescription = viewModel.uiModel.value?.priceDescription
                visibility = View.VISIBLE
            }
            binding.backgroundHeader.priceFallbackText.visibility = View.GONE
            Glide.with(this)
                .load(viewModel.uiModel.value?.priceImageUrl)
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                        return false
                    }

                    override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean = false
                })
                .into(binding.backgroundHeader.priceImage)
            val promoLogoUrl = game.promotionLogoUrl
            if (promoLogoUrl != null) {
                binding.promotionLogo.visibility = View.VISIBLE
                Glide.with(this)
                    .load(promoLogoUrl)
                    .into(binding.promotionLogo)
            }
            // There are four cases. If both odds are null, the whole container is hidden. If only
            // topPrizeOdds is set, the game-odds part and the divider are hidden. If only gameOdds
            // is set (for example "1 in 4.2"), the top-prize part and the divider are hidden. If
            // both are set, the divider is shown.
            val gameOdds = game.gameOdds
            val topPrizeOdds = game.topPrizeOdds
            if (gameOdds == null && topPrizeOdds == null)
                binding.oddsContainer.visibility = View.GONE
            else if (gameOdds == null) {
                binding.gameOddsContainer.visibility = View.GONE
                binding.topPrizeOddsContainer.visibility = View.VISIBLE
                binding.oddsContainer.visibility = View.VISIBLE
                binding.oddsDivider.visibility = View.GONE
            } else if (topPrizeOdds == null) {
                binding.topPrizeOddsContainer.visibility = View.GONE
                binding.gameOdds.visibility = View.VISIBLE
                binding.oddsContainer.visibility = View.VISIBLE
                binding.oddsDivider.visibility = View.GONE
            } else
                binding.oddsDivider.visibility = View.VISIBLE
            // Both texts are assigned whatever the case above. A null value leaves its text view
            // empty.
            binding.topPrizeOdds.text = topPrizeOdds
            binding.gameOdds.text = gameOdds
            binding.gameOddsContainer.contentDescription = game.gameOddsDescription
            binding.topPrizeOddsContainer.contentDescription = game.topPrizeOddsDescription
            // A null overview hides both the label and the body. Otherwise only the body text is
            // set.
            if (game.overview == null) {
                binding.overviewLabel.visibility = View.GONE
                binding.scratcherOverview.visibility = View.GONE
            } else
                binding.scratcherOverview.text = game.overview
            if (game.howToPlay != null) {
                binding.scratcherGameHowToPlayButton.visibility = View.VISIBLE
                binding.scratcherGameHowToPlayButton.setOnClickListener {
                    finish()
                }
            } else
                binding.scratcherGameHowToPlayButton.visibility = View.GONE

            val prizeRows = game.prizes
            // An empty list hides the table. Otherwise the rows are set before the table is made
            // visible.
            if (prizeRows.isEmpty()) {
                binding.prizeTable.visibility = View.GONE
            } else {
                binding.prizeTable.setTable(prizeRows)
                binding.prizeTable.visibility = View.VISIBLE
            }

            val exampleTicketLabel = game.exampleTicketLabel
            val exampleTicketUrl = game.exampleTicketUrl
            // game.exampleTicketLabel is only tested for null here, never displayed. If it is
            // present, the demo string is shown with a non-null click handler. If the URL exists
            // but the label is null, the generic example label is shown with no click handler. If
            // there is no URL, both views are hidden.
            when {
                exampleTicketUrl != null && exampleTicketLabel != null -> {
                    val demoLabel = getString(R.string.scratcher_demo_label)
                    showExampleTicket(demoLabel) {
                    }
                }
                exampleTicketUrl != null && exampleTicketLabel == null -> {
                    val label = getString(R.string.game_detail_example_ticket_label)
                    showExampleTicket(label, null)
                }
                else -> {
                    binding.exampleTicket.visibility = View.GONE
                    binding.exampleTicketLabel.visibility = View.GONE
                }
            }
            // A null count is treated as 0. A count of 0 or less shows the top-prize-claimed
            // message; a count of 3, for example, hides it.
            if ((game.count ?: 0) > 0)
                binding.topPrizeClaimedMessage.visibility = View.GONE
            else
                binding.topPrizeClaimedMessage.visibility = View.VISIBLE
        })

    }

    override fun onResume() {
        super.onResume()
        val game = viewModel.game
        if (game != null) {
            // Locale.ROOT keeps the lowercasing independent of the device language. For example,
            // "Lucky 7s" becomes "lucky 7s detail", which is tracked under "scratchers" on every
            // resume while viewModel.game is non-null.
            val screenName = String.format("%s detail", game.name.lowercase(Locale.ROOT))
            viewModel.analytics.trackScreen(screenName, "scratchers")
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
        /**
         * These are the intent extra keys. ARGS_GAME is read as a ScratcherGame and DASH_GAME as a
         * DashGame.
         */
        internal const val ARGS_GAME = "args_game"
        internal const val DASH_GAME = "dash_game"

    }

    object IntentBuilder {

        /**
         * Only DASH_GAME is put into the intent, so a screen opened this way always goes through
         * the view model's load path.
         */
        fun createIntent(context: Context,
                         selectedGame: DashGame): Intent {
            return Intent(context, ScratcherGameDetailActivity::class.java)
                .putExtra(DASH_GAME, selectedGame)
        }
    }

}
