/*
 * Shows the detail screen for one virtual-sports game, built from the game_detail layout inside a
 * dialog-style base class that handles scrolling, the header and the close button. onCreateView
 * looks up every child view by ID and builds the binding. It then subscribes to the view model:
 * the not-found flag, loading flag, favourite state and UI model feed the setters below, and the
 * game flow can start play at once. The UI model drives labels, colours, odds, the update time and
 * an optional rules button, while the game value drives playGame. The binding must be assigned
 * before any observer, getter or onViewCreated reads it.
 */
package com.va.lottery.feature.games.vsports

import android.content.DialogInterface
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.doOnPreDraw
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBindings
import com.va.lottery.R
import com.va.lottery.data.api.ApiConstants
import com.va.lottery.view.CollapsingTextView
import com.va.lottery.view.LoadingButton
import com.va.lottery.view.header.DetailBackgroundHeaderView
import app.ui.binding.CloseButtonBinding
import app.ui.binding.GameDetailBinding
import app.di4.ActionToValWebView
import app.helpers.ViewUtils
import app.helpers.navigateSafely
import kotlin.math.roundToInt
import kotlinx.coroutines.launch
import listeners.InstantGameItem
import listeners.VSportsGameDetailArgs
import loyalty.ui.LoyaltyGamesCard
import ui.common.setDebouncedOnClick
import npi.openWidget2

/**
 * Supplies the base class with its views and sizes through the overrides below, and reacts to view
 * model data to fill them.
 */
class VSportsGameDetailFragment : VSportsGameDetailHiltBase() {

    /**
     * Assigned only in onCreateView. Any getter below that runs before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: GameDetailBinding

    internal val args: VSportsGameDetailArgs by navArgs()
    internal val viewModel: VSportsGameDetailViewModel by viewModels()

    /**
     * Three quarters of the scrollable content's current width, rounded. For example, width 1080
     * gives 810. Before layout the width is 0, so this yields 0.
     */
    private val logoWidth: Int
        get() = (0.75 * binding.scrollableContent.width).roundToInt()
    /**
     * Keeps a 16:9 shape with integer division, so a width of 810 gives 7290 / 16 = 455, not
     * 455.625.
     */
    private val logoHeight: Int
        get() = 9 * logoWidth / 16

    /**
     * Shrinks the base class's expanded image by half the logo height, so a 455 px logo removes
     * 227 px.
     */
    override val expandedImageHeight: Int
        get() = super.expandedImageHeight - (logoHeight / 2)

    /**
     * These accessors hand the base class the views it moves and measures. They all read binding,
     * so they are valid only after onCreateView.
     */
    override fun getScrollableContent(): View = binding.scrollableContent
    override fun getContainer(): View = binding.container
    override val swoopHeight: Int
        get() = binding.inverseSwoop.height
    override fun getBackgroundHeader(): DetailBackgroundHeaderView = binding.backgroundHeader
    override fun getCloseButton(): View = binding.closeButtonContainer.closeButton
    override fun getScrollView(): NestedScrollView = binding.scrollview

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment returns this view itself and the framework
        // attaches it.
        val rootView = inflater.inflate(R.layout.game_detail, container, false)

        // Every required child view must exist, otherwise the missing ID is reported
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))

        // Because missingView returns Nothing, each elvis branch ends in a throw, so every val
        // below is non-null.
        val backgroundHeader = ViewBindings.findChildViewById<DetailBackgroundHeaderView>(rootView, R.id.backgroundHeader)
            ?: missingView(R.id.backgroundHeader)
        val balance = ViewBindings.findChildViewById<TextView>(rootView, R.id.balance)
            ?: missingView(R.id.balance)
        val composableLoyaltyGamesCard = ViewBindings.findChildViewById<ComposeView>(rootView, R.id.composableLoyaltyGamesCard)
            ?: missingView(R.id.composableLoyaltyGamesCard)
        // The layout's root must be a ConstraintLayout or this cast throws. The same object is
        // passed twice to the binding constructor.
        val root = rootView as ConstraintLayout
        val drawUpdateLabelTitle = ViewBindings.findChildViewById<TextView>(rootView, R.id.drawUpdateLabelTitle)
            ?: missingView(R.id.drawUpdateLabelTitle)
        val favoritesButton = ViewBindings.findChildViewById<LinearLayout>(rootView, R.id.favoritesButton)
            ?: missingView(R.id.favoritesButton)
        val favoritesIcon = ViewBindings.findChildViewById<ImageView>(rootView, R.id.favoritesIcon)
            ?: missingView(R.id.favoritesIcon)
        val favoritesText = ViewBindings.findChildViewById<TextView>(rootView, R.id.favoritesText)
            ?: missingView(R.id.favoritesText)
        val gameOdds = ViewBindings.findChildViewById<TextView>(rootView, R.id.gameOdds)
            ?: missingView(R.id.gameOdds)
        val gameOddsContainer = ViewBindings.findChildViewById<LinearLayout>(rootView, R.id.gameOddsContainer)
            ?: missingView(R.id.gameOddsContainer)
        // The result is discarded, yet the lookup still makes the ID mandatory in the layout.
        ViewBindings.findChildViewById<TextView>(rootView, R.id.gameOddsLabel)
            ?: missingView(R.id.gameOddsLabel)
        val gameOddsTitle = ViewBindings.findChildViewById<TextView>(rootView, R.id.gameOddsTitle)
            ?: missingView(R.id.gameOddsTitle)
        val inverseSwoop = ViewBindings.findChildViewById<ImageView>(rootView, R.id.inverseSwoop)
            ?: missingView(R.id.inverseSwoop)
        val loadingOverlay = ViewBindings.findChildViewById<FrameLayout>(rootView, R.id.loadingOverlay)
            ?: missingView(R.id.loadingOverlay)
        val oddsContainer = ViewBindings.findChildViewById<LinearLayout>(rootView, R.id.oddsContainer)
            ?: missingView(R.id.oddsContainer)
        val oddsDivider = ViewBindings.findChildViewById<ImageView>(rootView, R.id.oddsDivider)
            ?: missingView(R.id.oddsDivider)
        val updateTimeTitle = ViewBindings.findChildViewById<TextView>(rootView, R.id.updateTimeTitle)
            ?: missingView(R.id.updateTimeTitle)
        val playGameButton = ViewBindings.findChildViewById<LoadingButton>(rootView, R.id.playGameButton)
            ?: missingView(R.id.playGameButton)
        val price = ViewBindings.findChildViewById<TextView>(rootView, R.id.price)
            ?: missingView(R.id.price)
        ViewBindings.findChildViewById<ProgressBar>(rootView, R.id.progressBar)
            ?: missingView(R.id.progressBar)
        val scrollableContentLayout = ViewBindings.findChildViewById<LinearLayout>(rootView, R.id.scrollableContent)
            ?: missingView(R.id.scrollableContent)
        val scrollview = ViewBindings.findChildViewById<NestedScrollView>(rootView, R.id.scrollview)
            ?: missingView(R.id.scrollview)
        val topPrizeOdds = ViewBindings.findChildViewById<TextView>(rootView, R.id.topPrizeOdds)
            ?: missingView(R.id.topPrizeOdds)
        val topPrizeOddsContainer = ViewBindings.findChildViewById<LinearLayout>(rootView, R.id.topPrizeOddsContainer)
            ?: missingView(R.id.topPrizeOddsContainer)
        val statusLabel = ViewBindings.findChildViewById<TextView>(rootView, R.id.statusLabel)
            ?: missingView(R.id.statusLabel)
        ViewBindings.findChildViewById<View>(rootView, R.id.topSpacer)
            ?: missingView(R.id.topSpacer)
        val closeButtonView = ViewBindings.findChildViewById<View>(rootView, R.id.closeButtonContainer)
            ?: missingView(R.id.closeButtonContainer)
        // The close-button container must be a FrameLayout. It is passed as both the root and the
        // button, so getCloseButton returns this frame.
        val closeButtonFrame = closeButtonView as FrameLayout
        val closeButtonContainer = CloseButtonBinding(closeButtonFrame, closeButtonFrame)
        val updateTimeLabel = ViewBindings.findChildViewById<CollapsingTextView>(rootView, R.id.updateTimeLabel)
            ?: missingView(R.id.updateTimeLabel)
        val viewButton = ViewBindings.findChildViewById<LoadingButton>(rootView, R.id.viewButton)
            ?: missingView(R.id.viewButton)

        // Arguments are positional and must follow GameDetailBinding's parameter order; a swap of
        // two views of the same type would compile but wire the wrong view.
        binding = GameDetailBinding(
            root, backgroundHeader, balance,
            composableLoyaltyGamesCard, root, drawUpdateLabelTitle, favoritesButton, favoritesIcon,
            favoritesText, gameOdds, gameOddsContainer, gameOddsTitle, inverseSwoop,
            loadingOverlay, oddsContainer, oddsDivider, updateTimeTitle,
            playGameButton, price, scrollableContentLayout, scrollview, topPrizeOdds,
            topPrizeOddsContainer, statusLabel, closeButtonContainer, updateTimeLabel, viewButton
        )
        // Set before any observer is attached. applyGameDetails later calls show() once a UI model
        // arrives.
        showImmediately = false
        // A null value counts as false, so only an explicit true reaches the not-found handling.
        viewModel.gameNotFound.observe(viewLifecycleOwner) { handleGameNotFound(it == true) }
        viewModel.gameLoading.observe(viewLifecycleOwner, ::setLoadingVisible)

        // The loyalty card is fixed text from string resources and does not depend on the game.
        binding.composableLoyaltyGamesCard.setContent {
            LoyaltyGamesCard(
                title = getString(R.string.loyalty_points_card_game_detail),
                body = getString(R.string.loyalty_points_card_details_url),
                compact = false
            )
        }

        binding.favoritesButton.setOnClickListener(::onFavoriteClicked)
        // The icon and label change only through this observer. onFavoriteClicked never touches
        // them directly.
        viewModel.isFavorite.observe(viewLifecycleOwner, ::applyFavoriteState)

        binding.playGameButton.setDebouncedOnClick(::onPlayClicked)

        // Null UI models are skipped, so the screen keeps its last rendered state.
        viewModel.uiModel.observe(viewLifecycleOwner) { it?.let(::applyGameDetails) }

        // Each non-null game emission checks the startPlaying argument and the login state again.
        // When both hold, the game opens with no tap needed.
        lifecycleScope.launch {
            viewModel.vsportsGame.collect {
                it ?: return@collect

                if (args.startPlaying && viewModel.isLoggedIn()) {
                    playGame()
                }
            }
        }
        return binding.root
    }

    private fun setLoadingVisible(isLoading: Boolean) {
        // GONE rather than INVISIBLE, so the overlay takes no layout space while hidden.
        binding.loadingOverlay.visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    private fun setContentMargin() {
        // doOnPreDraw runs once, just before the next draw, when the swoop and close button have
        // real heights. A swoop 200 px tall gives a 120 px top margin. requestLayout is needed for
        // the changed margins to take effect.
        getScrollableContent().doOnPreDraw {
            val topMargin = swoopHeight * 0.6F
            ViewUtils.getMarginLayoutParams(getScrollableContent()).topMargin = topMargin.toInt()
            getScrollableContent().requestLayout()

            ViewUtils.getMarginLayoutParams(binding.backgroundHeader.animationWebview).topMargin =
                binding.closeButtonContainer.closeButton.height
            binding.backgroundHeader.animationWebview.requestLayout()
        }
    }

    /**
     * The model's text colour tints the labels, the fade, the background image and the play
     * button. The favourites icon and text always use the fixed favorites_tint colour.
     */
    private fun applyGameDetails(uiModel: InstantGameItem) {
        show()

        binding.gameOddsTitle.text = getString(R.string.odds_title, uiModel.name)
        binding.drawUpdateLabelTitle.setTextColor(uiModel.textColor)
        binding.statusLabel.setTextColor(uiModel.textColor)
        setFadeTint(uiModel.textColor)

        setGameDetails(uiModel)

        loadBackgroundImage(uiModel.backgroundImage, uiModel.textColor)

        binding.favoritesIcon.imageTintList = ColorStateList.valueOf(
            ContextCompat.getColor(requireContext(), R.color.favorites_tint)
        )
        binding.favoritesText.setTextColor(ContextCompat.getColor(requireContext(), R.color.favorites_tint))
        binding.playGameButton.applyBackground(uiModel.textColor, null)
    }

    /**
     * Fills price, status, balance, odds, update time and the rules button from the model; called
     * from applyGameDetails on every UI model update.
     */
    private fun setGameDetails(uiModel: InstantGameItem) {
        binding.statusLabel.text = uiModel.category
        binding.price.text = uiModel.prices
        binding.price.contentDescription = uiModel.priceRange

        updateDisplayedBalance()

        val gameOdds = uiModel.odds
        val topPrizeOdds = uiModel.maxPrizeOdds
        // The divider shows only when both odds exist. When neither exists, the outer container is
        // hidden and the inner containers keep their previous visibility.
        when {
            gameOdds == null && topPrizeOdds == null -> {
                binding.oddsContainer.visibility = View.GONE
            }
            gameOdds == null -> {
                binding.gameOddsContainer.visibility = View.GONE
                binding.topPrizeOddsContainer.visibility = View.VISIBLE
                binding.oddsContainer.visibility = View.VISIBLE
                binding.oddsDivider.visibility = View.GONE
            }
            topPrizeOdds == null -> {
                binding.topPrizeOddsContainer.visibility = View.GONE
                binding.gameOddsContainer.visibility = View.VISIBLE
                binding.oddsContainer.visibility = View.VISIBLE
                binding.oddsDivider.visibility = View.GONE
            }
            else -> {
                binding.gameOddsContainer.visibility = View.VISIBLE
                binding.topPrizeOddsContainer.visibility = View.VISIBLE
                binding.oddsContainer.visibility = View.VISIBLE
                binding.oddsDivider.visibility = View.VISIBLE
            }
        }
        // Texts are set even when null, which clears any odds shown by an earlier model.
        binding.topPrizeOdds.text = topPrizeOdds
        binding.gameOdds.text = gameOdds

        binding.gameOddsContainer.contentDescription = uiModel.accessibilityGameOdds
        binding.topPrizeOddsContainer.contentDescription = uiModel.accessibilityMaxPrizeOdds

        // A null gameText hides both the label and its title. setText still receives the null.
        val updateTime = uiModel.gameText
        if (updateTime == null) {
            binding.updateTimeLabel.visibility = View.GONE
            binding.updateTimeTitle.visibility = View.GONE
        } else {
            binding.updateTimeLabel.visibility = View.VISIBLE
            binding.updateTimeTitle.visibility = View.VISIBLE
        }
        binding.updateTimeLabel.setText(updateTime)

        // With a banner URL, the rules button gets the model colour and a fresh click listener on
        // each update. A tap sends analytics and then opens the web view with the image base URL
        // constant and the rules title.
        if (uiModel.bannerUrl != null) {
            binding.viewButton.visibility = View.VISIBLE
            binding.viewButton.applyBackground(uiModel.textColor, null)
            binding.viewButton.setOnClickListener {
                viewModel.sendWebViewAnalytics(getString(R.string.detail_view_rules))
                val webDirections = ActionToValWebView(
                    null,
                    ApiConstants.SITECORE_IMAGE_BASE_URL,
                    getString(R.string.detail_view_rules),
                    uiModel.bannerUrl,
                )
                findNavController().navigateSafely(webDirections)
            }
        } else {
            binding.viewButton.visibility = View.GONE
        }
    }

    /**
     * Reads the tag from the view model's current UI model rather than a parameter, so it reflects
     * whatever value is current when called.
     */
    private fun updateDisplayedBalance() {
        if (viewModel.uiModel.value?.tag == null) {
            binding.balance.visibility = View.GONE
        } else {
            binding.balance.visibility = View.VISIBLE
            binding.balance.text = viewModel.uiModel.value?.tag
        }
    }

    /**
     * Play analytics are sent before the login check. A logged-out user goes to the login screen
     * only when a game is loaded; otherwise the tap does nothing.
     */
    private fun onPlayClicked(view: View) {
        viewModel.sendPlayAnalytics(isDemo = false)
        if (viewModel.isLoggedIn()) {
            playGame()
        } else if (viewModel.vsportsGame.value != null) {
            findNavController().navigateSafely(ActionOnlyNavDirections(R.id.logIn))
        }
    }

    /**
     * Does nothing while no game is loaded. A missing GIID is sent as an empty string, and the
     * play mode is a fixed value.
     */
    private fun playGame() {
        viewModel.vsportsGame.value?.let {
            openWidget2(
                "InstantsGame",
                gameProperties = hashMapOf(
                    "gameId" to it.id.toString(),
                    "playMode" to "M",
                    "GIID" to (it.giid ?: "")
                )
            )
        }
    }

    /**
     * Only asks the view model to toggle; the visible change arrives through the isFavorite
     * observer.
     */
    private fun onFavoriteClicked(view: View) {
        viewModel.switchFavoriteStatus()
    }

    private fun applyFavoriteState(isFavorite: Boolean) {
        if (isFavorite) {
            binding.favoritesText.text = (getString(R.string.remove_game_from_favorites))
            // The drawable is resolved with the activity theme so any theme attributes in it
            // resolve.
            binding.favoritesIcon.setImageDrawable(resources.getDrawable(R.drawable.ic_favorite_enabled, requireActivity().theme))
        } else {
            binding.favoritesText.text = (getString(R.string.add_game_to_favorites))
            binding.favoritesIcon.setImageDrawable(resources.getDrawable(R.drawable.ic_favorite, requireActivity().theme))
        }
    }

    /**
     * Forwards to the base class's no-argument handler only when the flag is true; false is
     * ignored.
     */
    private fun handleGameNotFound(gameNotFound: Boolean) {
        if (gameNotFound) {
            handleGameNotFound()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs after the base dismissal and posts an empty bundle under the GameDetailsClosed key,
        // so a listener on the parent fragment manager can react to the close.
        parentFragmentManager.setFragmentResult(GameDetailsClosed, Bundle())
    }

    override fun onResume() {
        super.onResume()
        // Sent on every resume, so returning to this screen records the screen view again.
        viewModel.sendScreenAnalytics()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after onCreateView has set the binding. It sets up scrolling with the button
        // padding dimension, then defers the margin work to pre-draw.
        setUpScrollingAndWindowInsets(R.dimen.vsgames_button_padding_grid)
        setContentMargin()
    }

    /**
     * The fragment result key and the argument key names shared with callers.
     */
    companion object {
        const val GameDetailsClosed = "GameDetailsClosed"
        const val ARGS_IS_FAVORITE = "isFavorite"
        const val ARGS_DEEP_LINK_GAME_GIID = "deepLinkGameGiid"
        const val ARGS_DEEP_LINK_GAME_ID = "deepLinkGameId"
    }
}
