/*
 * Shows the detail screen of one draw game. onCreateView inflates and binds the classic layout and
 * starts collectors for loading, game and not-found state. It returns either that layout or, for
 * the raffle deep link with the V2 flag on, a Compose tree. onViewCreated then collects the view
 * model's uiModel and rebinds the header, labels, odds, winning numbers and every button on each
 * emission, all tinted with the model's background color. Taps go to navigation actions, web views
 * or playGame. playGame either opens the game widget or records startPlaying and sends the user to
 * login; the drawGame collector replays the call once a game arrives with the user logged in.
 */
package com.va.lottery.feature.games.draws

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RectShape
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.view.doOnPreDraw
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import com.va.lottery.R
import com.va.lottery.compose.detail.rememberBottomSheetExpansionProgress
import com.va.lottery.data.domain.game.DrawGameType
import com.va.lottery.feature_flags.FeatureFlagRepository
import com.va.lottery.feature_flags.FeatureFlags
import com.va.lottery.view.header.DetailBackgroundHeaderView
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.DrawGameDetailBinding
import kotlinx.coroutines.launch
import loyalty.ui.LoyaltyGamesCard
import app.di4.ActionToValWebView
import npi.openWidget2
import resources.StringResources
import app.theme.LotteryTheme
import app.helpers.ViewUtils
import app.helpers.WebViewCleaner
import app.helpers.navigateSafely
import java.time.OffsetDateTime
import javax.inject.Inject

/**
 * Hilt injects the fields below. The overrides hand the base class its header, close button,
 * container and scroll views straight from binding, so none of them may run before onCreateView
 * has assigned it.
 */
@AndroidEntryPoint
class DrawGameDetailFragment : HiltDrawGameDetailFragment() {

    @Inject
    lateinit var stringResources: StringResources

    @Inject
    lateinit var featureFlagRepository: FeatureFlagRepository

    /**
     * Assigned in onCreateView even when the Compose view is returned, because onViewCreated and
     * onDestroyView read it in both cases.
     */
    private lateinit var binding: DrawGameDetailBinding
    /**
     * Scoped to this fragment, so the model and its flows survive view recreation and a trip to
     * the login screen.
     */
    val viewModel: DrawGameDetailViewModel by viewModels()

    /**
     * Read once, on first access in onCreateView, after Hilt has injected featureFlagRepository;
     * the value stays fixed for this fragment instance.
     */
    private val useV2OnlineRaffleDesigns: Boolean by lazy {
        val isOnlineRaffleEnabled = featureFlagRepository.readFeatureFlag<Boolean>(
            FeatureFlags.V2OnlineRaffleDetailsFeatureFlag)
        isOnlineRaffleEnabled
    }

    override fun getBackgroundHeader(): DetailBackgroundHeaderView = binding.backgroundHeader

    override fun getCloseButton(): View = binding.drawGameCloseButton.root

    override fun getContainer(): View = binding.container

    override fun getScrollView(): NestedScrollView = binding.scrollview

    override fun getScrollableContent(): View = binding.scrollableContent

    /**
     * The height is 0 until the swoop has been laid out, which is why setContentMargin reads it
     * inside doOnPreDraw.
     */
    override val swoopHeight: Int
        get() = binding.swoop.height

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated with no parent, so the root gets no layout params from the container; the
        // binding is made from this root before anything else touches it.
        val rootView = layoutInflater.inflate(R.layout.draw_game_detail, null).apply {
            binding = DrawGameDetailBinding.bind(this)
        }
        // Cleared before the collectors start and paired with the show() call below, which runs
        // once a non-null game arrives.
        showImmediately = false

        // Only a true value acts; false emissions are ignored.
        viewModel.gameNotFound.observe(viewLifecycleOwner) { notFound ->
            if (notFound) handleGameNotFound()
        }

        // Fixed strings and compact = false; the card does not depend on the loaded game.
        binding.composableLoyaltyGamesCard.setContent {
            LoyaltyGamesCard(
                title = getString(R.string.won_before_add_to_loyalty_games),
                body = getString(R.string.pt_loyalty_description),
                compact = false,
            )
        }

        // Runs in the view's lifecycle scope, so collection stops when the view is destroyed; the
        // overlay mirrors each loading value.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.gameLoading.collect {
                binding.loadingOverlay.isVisible = it
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Null games are skipped; every non-null emission calls show() again.
            viewModel.drawGame.collect { drawGame ->
                if (drawGame != null) {
                    show()

                    // Resumes a play attempt interrupted by login: playGame sets startPlaying to
                    // true before navigating to login. When a game is collected again with the
                    // user logged in, this call plays it, and playGame clears the flag.
                    if (viewModel.startPlaying.value && viewModel.isLoggedIn) {
                        playGame()
                    }
                }
            }
        }

        // Null when there are no arguments or the key is absent.
        val deepLinkGiid = arguments?.getString(ARGS_DEEP_LINK_GAME_GIID)
        // getLong returns 0 when the key is missing; the whole expression is null when arguments
        // is null, and the comparison below then fails.
        val deepLinkGameId = arguments?.getLong(ARGS_DEEP_LINK_GAME_ID, 0L)
        // Both parts must hold. For example, a GIID of "" or a missing id (0) gives the classic
        // layout.
        val isLaunchedFromDeepLink =
            !deepLinkGiid.isNullOrEmpty() && deepLinkGameId == 504L // Hard-coded game id of the online raffle
        // First access of the lazy flag, so the feature flag is read here.
        return if (useV2OnlineRaffleDesigns && isLaunchedFromDeepLink)
            ComposeView(requireContext()).apply {
                // Disposes the composition when the view tree's lifecycle is destroyed, matching
                // the fragment's view lifetime rather than the window's.
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                setContent {
                    val uiModel = viewModel.uiModel.collectAsStateWithLifecycle()
                    // Remembered across recompositions and starts as true;
                    // OnlineRaffleDetailContent receives the state holder itself, so it can change
                    // it.
                    val isLoading = remember { mutableStateOf(true) }
                    val state = rememberBottomSheetExpansionProgress(this@DrawGameDetailFragment)
                    LotteryTheme {
                        OnlineRaffleDetailContent(this@DrawGameDetailFragment, state, isLoading, uiModel)
                    }
                }
            }
        else rootView
    }

    /**
     * The container is made visible only when a uiModel carried an animationUrl, so the web view
     * is destroyed only if it was loaded. This runs before super, while the binding's views are
     * still intact.
     */
    override fun onDestroyView() {
        if (binding.backgroundHeader.animationWebviewContainer.visibility == View.VISIBLE) {
            WebViewCleaner.destroyWebView(binding.backgroundHeader.animationWebview)
        }
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Fires on every resume, including a return from login or a web view.
        viewModel.sendScreenAnalytics()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Called again once the animation web view has size, because expandedImageHeight for some
        // games depends on that height.
        setUpScrollingAndWindowInsets(R.dimen.draw_games_initial_visible_distance)

        setContentMargin()

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.uiModel.collect { uiModel ->
                if (uiModel == null) return@collect

                val tintColor = uiModel.backgroundColor

                setBackgroundColor(tintColor)

                loadLogoImage(uiModel.logoUrl, uiModel.logoFallbackText)

                //----------------------------------------------------------------------------------------
                // Animation
                //----------------------------------------------------------------------------------------
                if (uiModel.animationUrl != null) {
                    binding.backgroundHeader.animationWebviewContainer.visibility = View.VISIBLE
                    binding.backgroundHeader.animationWebview.loadUrl(uiModel.animationUrl)
                    binding.backgroundHeader.animationWebview.setBackgroundColor(uiModel.animationBackgroundColor)
                    binding.backgroundHeader.animationWebviewContainer.setBackgroundColor(uiModel.animationBackgroundColor)

                    // Runs once, on the next pre-draw after loading starts, so the scroll setup is
                    // recomputed with the web view measured.
                    binding.backgroundHeader.animationWebview.doOnPreDraw {
                        setUpScrollingAndWindowInsets(R.dimen.draw_games_initial_visible_distance)
                    }
                }

                binding.nextDrawLabel.backgroundTintList = ColorStateList.valueOf(tintColor)
                // isOnlineRaffle is nullable and only true counts; null is treated as a regular
                // draw game here and below.
                if (uiModel.isOnlineRaffle == true) {
                    // A null drawCount shows as 1.
                    binding.nextDrawLabel.text = getString(R.string.draw_number, uiModel.drawCount ?: 1)
                    // For example, nextRaffleCount 3 gives "3" and null gives "-".
                    val nextRaffleCount = uiModel.nextRaffleCount?.toString() ?: "-"
                    binding.nextDrawDate.text = getString(R.string.tickets_this_week, nextRaffleCount)
                } else {
                    binding.nextDrawLabel.text = uiModel.primaryLabel
                    binding.nextDrawDate.text = uiModel.secondaryLabel
                }

                with(binding) {
                    // The icon is hidden when the model has no resource, so a previous icon never
                    // lingers.
                    if (uiModel.iconRes == null) {
                        nextDrawIcon.isVisible = false
                    } else {
                        nextDrawIcon.isVisible = true
                        nextDrawIcon.setImageResource(uiModel.iconRes)
                    }
                }

                binding.prizeAmount.apply {
                    setTextColor(tintColor)
                    currencySymbol = uiModel.currencySymbol
                    prizeAmount = uiModel.prizeAmount
                    contentDescription = uiModel.prizeContentDescription
                }
                binding.prizeLabel.apply {
                    setTextColor(tintColor)
                    text = uiModel.prizeLabel
                }

                binding.prizeAdditionalText.apply {
                    setTextColor(tintColor)
                    text = uiModel.multiplierText
                    isVisible = uiModel.multiplierText != null
                }
                // Sets the model's button text first. The second branch below replaces it with
                // play_now or raffle_ended.
                binding.playGameButton.apply {
                    applyBackground(tintColor)
                    setText(uiModel.playButtonText)
                    val requiresLogin = uiModel.requiresLogin
                    val onlineRaffleState = uiModel.onlineRaffleState
                    // The egg-timer path is only for games that need no login and are not raffles;
                    // every other game gets the enter icon.
                    if (!requiresLogin && uiModel.isOnlineRaffle != true) {
                        setIcon(R.drawable.pt_icon_egg_timer)
                        setOnClickListener {
                            playGame()
                        }
                    } else {
                        setIcon(R.drawable.pt_icon_enter)
                        // Only a raffle in RAFFLE_ENDED disables the button. A login-requiring
                        // regular game stays enabled and shows play_now.
                        val isOnlineRaffleNotEnds = if (
                            uiModel.isOnlineRaffle == true &&
                            onlineRaffleState == DrawGameDetailUiModel.OnlineRaffleState.RAFFLE_ENDED) {
                            setText(getString(R.string.raffle_ended))
                            false
                        } else {
                            setText(getString(R.string.play_now))
                            true
                        }
                        setEnabled(isOnlineRaffleNotEnds)
                        setOnClickListener {
                            playGame()
                        }
                    }
                }

                binding.price.text = uiModel.overviewText
                binding.taglineLabel.apply {
                    isVisible = uiModel.tagline != null
                    text = uiModel.tagline
                }

                with(uiModel) {
                    // Four cases. Both null hides the whole odds area, and the inner views keep
                    // their previous visibility. Only a time shows topPrizeOdds. Only a date shows
                    // gameOddsContainer. Both shows both with the divider between them.
                    if (nextDrawDate == null && nextDrawTime == null)
                        binding.oddsContainer.isGone = true
                    else if (nextDrawDate == null) {
                        binding.gameOddsContainer.isGone = true
                        binding.topPrizeOdds.isVisible = true
                        binding.oddsContainer.isVisible = true
                        binding.oddsDivider.isGone = true
                    } else if (nextDrawTime == null) {
                        binding.topPrizeOdds.isGone = true
                        binding.gameOddsContainer.isVisible = true
                        binding.oddsContainer.isVisible = true
                        binding.oddsDivider.isGone = true
                    } else {
                        binding.gameOddsContainer.isVisible = true
                        binding.topPrizeOdds.isVisible = true
                        binding.oddsContainer.isVisible = true
                        binding.oddsDivider.isVisible = true
                    }

                    binding.nextDrawTime2.text = nextDrawTime

                    // Raffles title the date row with the next draw label instead of the odds
                    // label.
                    val oddsLabelRes = if (uiModel.isOnlineRaffle == true)
                        R.string.next_lotto_plus_draw else R.string.draw_game_details_odds_label
                    binding.gameOddsTitle.text = getString(oddsLabelRes)
                    binding.gameOdds.text = nextDrawDate
                    binding.gameOddsContainer.contentDescription = iconContentDescription
                    binding.topPrizeOdds.contentDescription = contentDescription2
                    binding.compoundWinningNumbersView.let {
                        // Without winning numbers only the container is hidden; the compound view
                        // keeps the visibility it had before.
                        if (winningNumbers == null) {
                            binding.topPrizeOddsContainer.isGone = true
                        } else {
                            it.isVisible = true
                            binding.topPrizeOddsContainer.isVisible = true
                            // A transparent rectangle serves as the ripple mask, so the ripple is
                            // bounded to the container and tinted with the game color.
                            val maskBackground = ShapeDrawable(RectShape()).apply {
                                paint.color = Color.TRANSPARENT
                            }
                            binding.topPrizeOddsContainer.background =
                                ViewUtils.createRippleDrawable(null, maskBackground, tintColor)
                            it.setContent(winningNumbers)

                            binding.winningNumbersContainer.text = spannable
                            binding.topPrizeOddsContainer.setOnClickListener {
                                navigationAction(CommonNavigationActions.getWinningNumbersAction(false))
                            }

                            binding.winningNumbersDescription.text = openLinkText
                        }
                    }
                }

                // Hidden for raffles, but the tint and click listener below are still applied.
                binding.createZenvodexButton.isVisible = uiModel.isOnlineRaffle != true

                // Create Play slip Button
                binding.createZenvodexButton.apply {
                    applyBackground(tintColor)
                    setOnClickListener {
                        createZenvodexNavigation()
                    }
                }

                //Online Raffle Button State
                if (uiModel.isOnlineRaffle == true) {
                    val onlineRaffleState = uiModel.onlineRaffleState
                    // For an online raffle, the view-pelmeren label appears only past the
                    // PLAY_NOW state and when ticketText is not empty.
                    if (onlineRaffleState != DrawGameDetailUiModel.OnlineRaffleState.PLAY_NOW && uiModel.ticketText.isNotEmpty()) {
                        // PLAY_NOW_AFTER_FIRST picks its own text; any other state past PLAY_NOW
                        // uses view_pelmeren.
                        val text = if (onlineRaffleState == DrawGameDetailUiModel.OnlineRaffleState.PLAY_NOW_AFTER_FIRST)
                            getString(R.string.view_pelmeren_after_first_ticket) else getString(R.string.view_pelmeren)
                        binding.winningNumbersDrawLabel.apply {
                            setText(text)
                            isVisible = true
                            applyBackground(tintColor)
                            setOnClickListener {
                                // Passes this game's type code and image resource, unlike the
                                // no-argument call used by priroNiaButton.
                                navigationAction(CommonNavigationActions.getPriroNiaAction(uiModel.drawGameType.code, uiModel.imageResourceId))
                            }
                        }
                    } else {
                        binding.winningNumbersDrawLabel.isVisible = false
                    }
                } else {
                    // Regular games get no visibility change here, only the tint and a listener.
                    binding.winningNumbersDrawLabel.applyBackground(tintColor, null)
                    // A null or blank URL falls back to the balance action; otherwise the URL
                    // opens in the web view.
                    if (uiModel.openLinkUrl.isNullOrBlank()) {
                        binding.winningNumbersDrawLabel.setOnClickListener {
                            navigationAction(CommonNavigationActions.getDhBalanceAction())
                        }
                    } else {
                        binding.winningNumbersDrawLabel.setOnClickListener {
                            openWebViewWithUrl(uiModel.openLinkUrl)
                        }
                    }
                }

                //----------------------------------------------------------------------------------------
                // Overview section
                //----------------------------------------------------------------------------------------

                uiModel.overviewLabel.let {
                    // The overview text and its label are shown or hidden together.
                    if (it == null) {
                        binding.drawGamesOverview.isGone = true
                        binding.overviewLabel.isGone = true
                    } else {
                        binding.drawGamesOverview.isVisible = true
                        binding.overviewLabel.isVisible = true
                    }
                }
                binding.drawGamesOverview.setText(uiModel.overviewLabel)

                // How to play
                if (uiModel.howToPlayHtml != null) {
                    binding.drawGameHowToPlayButton.isVisible = true
                    binding.drawGameHowToPlayButton.applyBackground(tintColor)
                    binding.drawGameHowToPlayButton.setOnClickListener {
                        // The elvis only satisfies the nullable type; this branch is reached only
                        // with a non-null value.
                        navigationAction(CommonNavigationActions.getWebViewAction(uiModel.howToPlayHtml ?: ""))
                    }
                } else {
                    binding.drawGameHowToPlayButton.isGone = true
                }

                // View winners
                if (uiModel.pastWinnersUrl != null) {
                    binding.oddsAndPrizesButton.isVisible = true
                    binding.oddsAndPrizesButton.applyBackground(tintColor)
                    binding.oddsAndPrizesButton.setOnClickListener {
                        openWebViewWithUrl(uiModel.pastWinnersUrl ?: "")
                    }
                } else {
                    binding.oddsAndPrizesButton.isGone = true
                }

                //----------------------------------------------------------------------------------------
                // Ticket Scanner
                //----------------------------------------------------------------------------------------

                val canCreateTickets = uiModel.drawGameType.level > 1 &&
                    // Millionaire for Life pelmeren are only available from the date set by the feature flag
                    when (uiModel.drawGameType) {
                        DrawGameType.MILLIONAIRE_FOR_LIFE -> {
                            // The current time must be at or after the flag's date. For example,
                            // with the flag one day in the future the button stays hidden.
                            OffsetDateTime.now() >= featureFlagRepository.readFeatureFlag<OffsetDateTime>(FeatureFlags.MillionaireForLifeZenvodexDateFlag, false)
                        }
                        else -> true
                    }
                // Visibility follows canCreateTickets; tint and listener are applied either way.
                binding.priroNiaButton.apply {
                    isVisible = canCreateTickets
                    applyBackground(tintColor)
                    setOnClickListener {
                        navigationAction(CommonNavigationActions.getPriroNiaAction())
                    }
                }
            }
        }
    }

    /**
     * Keno and Cash Pop size the expanded header from the animation web view. Every other game
     * uses the base value.
     */
    override val expandedImageHeight: Int
        get() {
            val gameType = viewModel.drawGame.value?.drawGameType
            if (gameType == DrawGameType.KENO || gameType == DrawGameType.CASH_POP) {
                val webviewHeight = binding.backgroundHeader.animationWebview.height
                val closeButtonHeight = binding.drawGameCloseButton.closeButton.height
                // The web view height is 0 until it is laid out.
                return if (webviewHeight > 0) {
                    webviewHeight + closeButtonHeight
                } else {
                    // Example: width 1000 and a close button of 120 give 1000 * 4 / 5 + 120 = 920.
                    // The multiplication comes first, so integer division loses less.
                    getScrollableContent().width * 4 / 5 + closeButtonHeight  // fallback while the webview has no height yet
                }
            } else {
                return super.expandedImageHeight
            }
        }

    //----------------------------------------------------------------------------------------
    // Create Play slip Button
    //----------------------------------------------------------------------------------------

    fun createZenvodexNavigation() {
        // Navigates straight to the quickscan destination with a bundle whose only entry sets
        // deferredZenvodexNavigation to true.
        val navigationID = R.id.action_drawGame_to_ticket_quickscan
        val navController = findNavController()

        val bundle = Bundle().apply {
            putBoolean("deferredZenvodexNavigation", true)
        }
        navController.navigate(navigationID, bundle, null)
    }

    // Open link in WebView
    fun openWebViewWithUrl(url: String) {
        // Builds the web view directions for the URL and navigates through navigateSafely rather
        // than a plain navigate call.
        val directions = ActionToValWebView(url)
        findNavController().navigateSafely(directions)
    }

    private fun setContentMargin() {
        // Deferred to pre-draw so the swoop and close button have measured heights. For example, a
        // swoop height of 200 gives a top margin of 120, and the web view is pushed down by the
        // close button's height.
        getScrollableContent().doOnPreDraw {
            val offset = swoopHeight * 0.6f
            ViewUtils.getMarginLayoutParams(getScrollableContent()).topMargin = offset.toInt()
            getScrollableContent().requestLayout()
            ViewUtils.getMarginLayoutParams(binding.backgroundHeader.animationWebview).topMargin =
                binding.drawGameCloseButton.closeButton.height
            binding.backgroundHeader.animationWebview.requestLayout()
        }
    }

    fun playGame() {
        // Sent on every call, even when no game is loaded yet and nothing else happens.
        viewModel.sendPlayButtonAnalytics()
        // Without a loaded game the method does nothing further.
        viewModel.drawGame.value?.let { drawGame ->
            if (viewModel.isLoggedIn) {
                // Clears the pending flag first, so the drawGame collector does not replay this
                // play.
                viewModel.setStartPlaying(false)
                val id = drawGame.id
                val deepLinkGIID = drawGame.giid
                // An empty GIID omits the GIID key. A null GIID fails the == true test and goes to
                // the else branch, which adds GIID with "". For example, giid "ab" gives gameId,
                // playMode M and GIID ab.
                val gameData: Map<String, String> = if (deepLinkGIID?.isEmpty() == true) {
                    hashMapOf("gameId" to id.toString(), "playMode" to "M")
                } else hashMapOf("gameId" to id.toString(), "playMode" to "M", "GIID" to (deepLinkGIID ?: ""))
                // The map is copied into a HashMap for the gameProperties parameter.
                openWidget2("DBGGame", gameProperties = HashMap(gameData))
            } else {
                // Recorded before leaving for login, so the drawGame collector in onCreateView can
                // call playGame when the user comes back logged in.
                viewModel.setStartPlaying(true)
                findNavController().navigateSafely(ActionOnlyNavDirections(R.id.action_to_login))
            }
        }
    }

    /**
     * Argument keys for this fragment; onCreateView reads the GIID and game id keys to detect the
     * raffle deep link.
     */
    companion object {
        const val ARGS_DEEP_LINK_GAME_GIID = "deepLinkGameGiid"
        const val ARGS_DEEP_LINK_GAME_ID = "deepLinkGameId"
        const val ARGS_DEEP_LINK_GAME_NAME = "deepLinkGameName"
        const val ARGS_START_PLAYING = "startPlaying"
    }
}
