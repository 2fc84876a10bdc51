/*
 * Builds the dashboard as a Compose screen inside a fragment, reading header and loyalty state
 * from DashboardViewModel and turning game, reward and promo items into card models for the
 * carousel and card sections. Card clicks come back into the fragment, which either shows a bottom
 * sheet in childFragmentManager or navigates through the nav controller with navigateSafely.
 * Winning-number selections are first resolved to a draw game by the view model, and a missing
 * game means no sheet and at most a fallback screen. Each resume restarts the single loyalty
 * orientation collector held in loyaltyOrientationJob and reports the screen to analytics.
 */
package com.va.lottery.feature.dashboard

import app.di4.ActionToGamesFragment
import app.di4.ActionToValWebView
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridItemSpan
import androidx.compose.foundation.lazy.staggeredgrid.rememberLazyStaggeredGridState
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import app.dashboard.card.CardListItem
import app.dashboard.card.DashboardFeaturedCardSkeleton
import app.dashboard.card.DashboardFeaturedGameCard
import com.va.lottery.R
import com.va.lottery.analytics.AnalyticsScreen
import com.va.lottery.data.domain.dashboard.DashboardRewardItem
import com.va.lottery.data.domain.dashboard.PromoAction
import com.va.lottery.data.domain.dashboard.PromoActionType
import com.va.lottery.data.domain.dashboard.RewardAction
import com.va.lottery.data.domain.dashboard.RewardActionType
import com.va.lottery.data.domain.game.GameType
import com.va.lottery.feature.composables.carousel.FeaturedCarousel
import com.va.lottery.feature.composables.carousel.FeaturedCarouselSkeleton
import com.va.lottery.feature.promos.PromoDetailFragment
import com.va.lottery.feature.rewards.RewardDetailFragment
import com.va.lottery.view.header.compose.rememberTopAppBarState
import app.dashboard.composables.RecentGamesCard
import app.dashboard.composables.RewardsAndPromosCard
import dagger.hilt.android.AndroidEntryPoint
import app.dashboard.DashboardGameItem
import app.dashboard.DashboardItem
import app.dashboard.DashboardPromoItem
import app.dashboard2.DashboardToPrizeDetailsDirection
import app.dashboard2.DashboardToWinningNumbersHistoryDirection
import app.games.navigation.GameNavHelpers.Companion.createGameDetailFragment
import app.helpers.appendAppUserParam
import app.helpers.isTablet
import app.helpers.SafeNavigation.navigateSafely
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.theme.LotteryTheme
import analytics.Analytics
import app.composables.DashboardWinningNumbersUiModel

@AndroidEntryPoint
class DashboardFragment : DashboardFragmentBase() {

    /**
     * Used only in onResume, to report the dashboard screen each time it becomes visible again.
     */
    @Inject
    lateinit var analytics: Analytics

    /**
     * Scoped to this fragment by viewModels(), so it outlives configuration changes; the
     * composables and every click handler read the same instance.
     */
    internal val viewModel: DashboardViewModel by viewModels()

    /**
     * Null until the first resume; afterwards it points at the one live collector of the loyalty
     * orientation flag.
     */
    private var loyaltyOrientationJob: Job? = null

    /**
     * Shows skeleton cards while loading; otherwise the featured games, with a null list treated
     * as an empty carousel.
     */
    @Composable
    fun DashFeaturedCarousel(
        isLoading: Boolean,
        items: List<DashboardGameItem>?
    ) {
        // Only a loaded, empty list drops the padding
        val verticalPadding = if (!isLoading && items != null && items.isEmpty()) {
            // For example, loaded with zero games gives 0dp top and bottom, while loading, a null
            // list or any games give 8dp.
            0.dp
        } else {
            8.dp
        }
        // On tablets the top is always 0dp and only the bottom follows verticalPadding, e.g. a
        // tablet with games gets top 0dp and bottom 8dp.
        val sectionPadding = if (isTablet()) {
            0.dp
        } else {
            verticalPadding
        }

        val carouselModifier = Modifier.padding(
            top = sectionPadding,
            bottom = verticalPadding
        )

        if (isLoading) {
            FeaturedCarouselSkeleton(
                modifier = carouselModifier,
            ) {
                DashboardFeaturedCardSkeleton()
            }
        } else {
            FeaturedCarousel(
                modifier = carouselModifier,
                items = items.orEmpty(),
            ) { item ->
                val isRaffle = item.gameType == GameType.ONLINE_RAFFLE ||
                        item.gameType == GameType.RAFFLE
                // Both raffle types drop the prize label and show a fixed string resource as the
                // prize instead of the item's own maxPrize.
                val prizeLabel = if (isRaffle) null else item.prizeLabel
                val maxPrize = if (isRaffle) stringResource(R.string.featured_raffle_max_prize) else item.maxPrize

                // A tap opens the game detail sheet through startGame with startPlaying left
                // false.
                DashboardFeaturedGameCard(
                    name = item.name,
                    imageUrl = item.thumbnailUrl,
                    label = prizeLabel,
                    prize = maxPrize,
                    overlayColor = item.backgroundColor,
                    textColor = item.textColor,
                    onClick = {
                        startGame(
                            gameId = item.id,
                            gameGiid = item.giid.orEmpty(),
                            gameName = item.name,
                            gameType = item.gameType,
                        )
                    },
                )
            }
        }
    }

    /**
     * Maps the recent games to CardListItem in the same order, so an index reported by a click can
     * be looked up again in the original list.
     */
    @Composable
    fun RecentGamesCard(
        isLoading: Boolean,
        items: List<DashboardGameItem>?
    ) {
        // A null list becomes an empty card list; every card uses the same button text resource.
        val cardItems = items?.map { gameItem ->
            CardListItem(
                title = gameItem.name,
                subtitle = gameItem.prizeLabel,
                imageUrl = gameItem.thumbnailUrl.orEmpty(),
                buttonText = stringResource(R.string.featured_carousel_title),
                backgroundColor = gameItem.backgroundColor,
                fallbackTextColor = gameItem.textColor,
                prize = gameItem.maxPrize
            )
        }.orEmpty()

        // Resolves to the imported composable that takes a modifier, not to this member, because
        // of the different parameter list.
        RecentGamesCard(
            modifier = Modifier,
            isLoading = isLoading,
            games = cardItems,
            onItemClick = { index ->
                val game = items?.getOrNull(index)
                if (game != null) {
                    // Unlike the carousel, recent games open with startPlaying true.
                    startGame(
                        gameId = game.id,
                        gameGiid = game.giid.orEmpty(),
                        gameName = game.name,
                        gameType = game.gameType,
                        startPlaying = true
                    )
                }
            },
            onRetry = {
                navigateSafely(
                    findNavController(),
                    ActionToGamesFragment(0, null)
                )
            }
        )
    }

    /**
     * Turns mixed reward and promo items into cards and sends each click back to the handler for
     * the item's subtype.
     */
    @Composable
    fun RewardsAndPromosCard(
        isLoading: Boolean,
        items: List<DashboardItem>?
    ) {
        // Transform data model to UI model
        val cardItems = items?.map { item ->
            CardListItem(
                title = item.headerText.orEmpty(),
                subtitle = item.subheaderText.orEmpty(),
                imageUrl = item.thumbnailUrl.orEmpty(),
                buttonText = item.buttonText ?: when (item) {
                    is DashboardRewardItem -> stringResource(R.string.reward_redeem_points)
                    is DashboardPromoItem -> stringResource(R.string.promos_learn_more)
                    else -> ""
                },
                backgroundColor = try {
                    // Null and unparseable colours both end up black: null uses the black string,
                    // and a bad string makes parseColor throw, which the catch turns into
                    // Color.BLACK.
                    Color.parseColor(item.backgroundColor ?: "#FF000000")
                } catch (e: Exception) {
                    // Any exception here, not only a parse failure, yields the fallback colour.
                    Color.BLACK
                },
                fallbackTextColor = try {
                    // Same rule as the background, with white as the fallback for both null and
                    // unparseable text colours.
                    Color.parseColor(item.textColor ?: "#FFFFFFFF")
                } catch (e: Exception) {
                    Color.WHITE
                },
            )
        }.orEmpty()

        // The click index maps back into items because cardItems was built from it with map,
        // keeping order and size.
        RewardsAndPromosCard(
            modifier = Modifier,
            isLoading = isLoading,
            items = cardItems,
            onClickItem = { index ->
                val item = items?.getOrNull(index)
                if (item != null) {
                    // Items that are neither rewards nor promos match no branch and the click does
                    // nothing.
                    when (item) {
                        is DashboardRewardItem ->
                            onRewardClicked(item)

                        is DashboardPromoItem ->
                            onPromoClicked(item)
                    }
                }
            }
        )
    }

    /**
     * The whole screen is a ComposeView created in code, so no layout is inflated.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // The composition is disposed when the view's lifecycle owner is destroyed, so it
            // follows the fragment's view rather than the fragment, which matters while it sits on
            // the back stack.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                // The State objects themselves, not their values, are handed to the header, so
                // reads happen inside the header.
                val headerUiModel = viewModel.headerUiModel.collectAsState()
                val loyaltyState = viewModel.loyaltyState.collectAsState()
                // One state object is shared by the header and the screen content.
                val scaffoldState = rememberTopAppBarState()
                LotteryTheme {
                    // DashboardScaffoldLambda's scaffold: the collapsing top bar over the grid.
                    Scaffold(
                        topBar = {
                            DashboardHeaderLambda(scaffoldState, this@DashboardFragment, headerUiModel, loyaltyState)
                                .invoke(currentComposer, 0)
                        }
                    ) { paddingValues ->
                        DashboardScreenContent(this@DashboardFragment, scaffoldState, paddingValues)
                    }
                }
            }
        }
    }

    /**
     * A null selection does nothing; every branch looks up the draw game by the selection's
     * drawGameType before acting.
     */
    internal fun handleWinningNumbersNavigation(
        selectedItem: DashboardWinningNumbersUiModel?,
        navigationType: WinningNumbersNavigationType
    ) {
        if (selectedItem == null) return

        when (navigationType) {
            WinningNumbersNavigationType.HISTORY -> {
                // When no draw game is found, history falls back to the games screen rather than
                // doing nothing.
                val drawGame = viewModel.getDrawGameForWinningNumbersByType(selectedItem.drawGameType)

                if (drawGame != null) {
                    val action = DashboardToWinningNumbersHistoryDirection(
                        drawGame = drawGame
                    )
                    navigateSafely(findNavController(), action)
                } else {
                    // Fallback if no game data found
                    navigateSafely(
                        findNavController(),
                        ActionOnlyNavDirections(R.id.action_dashboard_to_games)
                    )
                }
            }

            WinningNumbersNavigationType.GAME_DETAIL -> {
                // With no draw game this branch shows nothing at all.
                val drawGame = viewModel.getDrawGameForWinningNumbersByType(selectedItem.drawGameType)

                if (drawGame != null) {
                    val gameDetailBottomSheet = createGameDetailFragment(
                        drawGame.id,
                        drawGame.giid,
                        drawGame.name,
                        drawGame.gameType,
                        false,
                        false
                    )
                    // createGameDetailFragment may return null, in which case no sheet is shown;
                    // the tag differs from the one startGame uses.
                    gameDetailBottomSheet?.show(childFragmentManager, "drawDetailBottomSheet")
                }
            }

            WinningNumbersNavigationType.PRIZE_DETAILS -> {
                val drawGame = viewModel.getDrawGameForWinningNumbersByType(selectedItem.drawGameType)

                // Prize details need at least one draw, since the draws are passed as an array in
                // the navigation arguments.
                if (drawGame != null && drawGame.draws.isNotEmpty()) {
                    val action = DashboardToPrizeDetailsDirection(
                        drawGame = drawGame,
                        drawNumbersList = drawGame.draws.toTypedArray()
                    )
                    navigateSafely(findNavController(), action)
                }
            }
        }
    }

    /**
     * Called only from the orientation collector, and only when the flag is true and the fragment
     * is resumed.
     */
    private fun launchLoyaltyOrientationPager() {
        navigateSafely(
            findNavController(),
            ActionOnlyNavDirections(R.id.action_dashboard_to_loyalty_orientation)
        )
    }

    /**
     * Goes through navigateSafely like every other navigation here.
     */
    fun launchRedeemPointsFragment() {
        navigateSafely(
            findNavController(),
            ActionOnlyNavDirections(R.id.action_dashboard_to_redeem_points)
        )
    }

    private fun observeLoyaltyOrientationPagerStatus() {
        // Cancelling first keeps a single collector; without it each resume would add another, and
        // one true value could open the orientation more than once.
        loyaltyOrientationJob?.cancel()
        loyaltyOrientationJob = lifecycleScope.launch {
            viewModel.showLoyaltyOrientationPager.collect { show ->
                // The collector still runs while Home is under another screen
                // (the login): only the shown Home opens the orientation.
                if (show && isResumed) {
                    launchLoyaltyOrientationPager()
                }
            }
        }
    }

    /**
     * Turns a promo card click into a web view, a detail sheet, or an error toast.
     */
    private fun onPromoClicked(
        promoItem: DashboardPromoItem,
    ) {
        val promotion = viewModel.getOrBuildPromotion(promoItem)
        // When the view model can neither find nor build a promotion, a short toast shows and
        // nothing opens.
        if (promotion == null) {
            Toast
                .makeText(context, R.string.unexpected_error, Toast.LENGTH_SHORT)
                .show()
            return
        }

        // The action type is always NONE and is passed as-is to the detail sheet.
        val actionType = PromoActionType.NONE

        // Promotions with a third-party URL open in a web view
        val hasExternalUrl = promotion.hasThirdPartyUrl
        val externalUrl = promotion.thirdPartyUrl

        // Three outcomes: flag set and a non-blank URL opens the web view; flag set with a blank
        // URL shows nothing; flag unset shows the detail sheet.
        if (hasExternalUrl && !externalUrl.isNullOrBlank()) {
            // The URL with the app user parameter appended is both the one reported to analytics
            // and the one loaded.
            val urlToLoad = appendAppUserParam(externalUrl).also {
                viewModel.sendWebviewAnalytics(it)
            }

            val action = ActionToValWebView(urlToLoad, null, null, null)
            navigateSafely(findNavController(), action)
            return
        }

        PromoAction(
            promotion = promotion,
            action = actionType,
            headerText = promoItem.headerText,
            subheaderText = promoItem.subheaderText,
        )

        // A third-party promotion without a usable URL gets no detail sheet
        val promoDetailBottomSheet = if (!hasExternalUrl) {
            // Header and subheader are put only when non-null, so a missing key stands for a null
            // text.
            val bundle = Bundle().apply {
                putParcelable(
                    "promotion",
                    promotion
                )
                putSerializable(
                    "actionType",
                    actionType
                )
                promoItem.headerText?.let { putString("headerText", it) }
                promoItem.subheaderText?.let { putString("subheaderText", it) }
            }
            PromoDetailFragment().apply { arguments = bundle }
        } else {
            null
        }
        promoDetailBottomSheet?.show(childFragmentManager, "promoDetailBottomSheet")
    }

    /**
     * Every reward click opens the reward detail sheet, with no lookup through the view model and
     * no error path.
     */
    private fun onRewardClicked(rewardItem: DashboardRewardItem) {
        val actionType = RewardActionType.NONE
        RewardAction(
            reward = rewardItem,
            action = actionType
        )

        // Show reward detail bottom sheet
        val bundle = Bundle().apply {
            // The reward item goes into the sheet's arguments under the "reward" key, and the
            // fixed NONE action type under "actionType".
            putParcelable("reward", rewardItem)
            putSerializable("actionType", actionType)
        }
        val rewardBottomSheet = RewardDetailFragment().apply { arguments = bundle }
        rewardBottomSheet.show(childFragmentManager, "rewardDetailBottomSheet")
    }

    /**
     * Shared by the carousel and recent games cards; startPlaying defaults to false, so only
     * recent games pass true.
     */
    private fun startGame(
        gameId: Long,
        gameGiid: String,
        gameName: String,
        gameType: GameType,
        startPlaying: Boolean = false
    ) {
        val gameDetailBottomSheet = createGameDetailFragment(
            gameId,
            gameGiid,
            gameName,
            gameType,
            false,
            startPlaying
        )
        // A null fragment from createGameDetailFragment means no sheet is shown.
        gameDetailBottomSheet?.show(childFragmentManager, "gameDetailBottomSheet")
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, and each call replaces the collector in lifecycleScope,
        // which otherwise keeps running until the fragment itself is destroyed.
        observeLoyaltyOrientationPagerStatus()
        // Tracked on every resume, so returning from a sheet-free screen or the background counts
        // again.
        analytics.trackScreen(AnalyticsScreen.DASHBOARD)
    }
}
