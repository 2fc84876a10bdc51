/*
 * Builds the rewards hub screen as a Compose view inside a fragment, with a collapsing top bar
 * above either a single scrolling list or a tab pager. Flows on the view model decide which cards
 * appear: login state, rewards limit, loyalty state, user tiers and monthly draws. Clicks on
 * status cards and rewards cards go through navigateTo, navigateToSelectedCard or
 * navigateToTransactionScreen into the nav controller. When the user is not logged in, the redeem
 * card first waits for a login result. Each resume calls refreshLoginState.
 */
package com.va.lottery.feature.rewards

import analytics.Analytics
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.staggeredgrid.rememberLazyStaggeredGridState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.snapshotFlow
import androidx.compose.material3.Scaffold
import app.ui.compose.BottomContentState
import com.va.lottery.view.header.compose.LotteryTopAppBar
import com.va.lottery.view.header.compose.rememberTopAppBarState
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import com.va.lottery.R
import com.va.lottery.feature.composables.DynamicScreenContent
import com.va.lottery.feature.composables.buildItems
import com.va.lottery.feature.loyalty.RedeemPointsCardType
import com.va.lottery.feature.loyalty.RewardCardType
import com.va.lottery.feature.loyalty.tiers.LoyaltyTiersCard
import com.va.lottery.feature.loyalty.tiers.TierPage
import com.va.lottery.feature.rewards.redeem_points.redeem_points_list.RewardItem
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import app.helpers.navigateSafely
import loyalty.ui.LoyaltyGamesCard
import raffles.MonthlyDrawRaffles
import rewards.ActionRewardsToRedeemPointsTransactionArgs
import rewards.LoyaltyRewardsCard
import rewards.ElbeTra
import rewards.RewardsStatus
import app.theme.LotteryTheme

/**
 * UI state that must outlive recompositions (tab titles, the selected tab index and the tab mode
 * flag) is held here, while the view model owns the data flows that HomeScreenContent reads.
 */
class RewardsFragment : HiltRewardsFragment() {

    /**
     * Scoped to this fragment and created lazily on first access, so it lives as long as the
     * fragment rather than its view.
     */
    private val viewModel: RewardsViewModel by viewModels()

    /**
     * Declared lateinit, so reading it before anything assigns it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var analytics: Analytics

    /**
     * Chooses the layout: false gives the single list with the collapsing bottom header, true
     * gives the pager with the collapsing top header. It is a plain var rather than Compose state,
     * so changing it does not trigger a recomposition.
     */
    var useTabs = false

    /**
     * Assigned at the start of onCreateView, because the pager's pageCount reads its size and must
     * not see it uninitialized.
     */
    lateinit var tabs: List<String>

    /**
     * Held as Compose int state on the fragment, so a newly created pager state starts at the last
     * settled page instead of page 0.
     */
    val selectedIndex = mutableIntStateOf(0)

    /**
     * This method acquires a screen view for loyalty feature
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // Six titles give the pager six pages, and getString needs the attached context that
        // onCreateView provides.
        tabs = listOf(
            getString(R.string.tab_monthly_draws),
            getString(R.string.tab_history),
            getString(R.string.tab_pick_rewards),
            getString(R.string.tab_scratch_rewards),
            getString(R.string.tab_upcoming),
            getString(R.string.tab_rules)
        )

        // Disposes the composition when the fragment's view lifecycle is destroyed, so it does not
        // outlive the view while the fragment sits on the back stack.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            LotteryTheme {
                // The top bar and the content share one collapsing state.
                val topBarState = rememberTopAppBarState()
                // The Scaffold's content padding carries the top bar height. The list branch turns
                // that height into a leading spacer item instead of padding, so content can scroll
                // under the bar.
                Scaffold(
                    topBar = {
                        LotteryTopAppBar(
                            headerType = if (useTabs) BottomContentState.CollapseTopContent.INSTANCE
                            else BottomContentState.CollapseBottomContent.INSTANCE,
                            topBarState = topBarState,
                            onLoginClick = { launchLoginFragment() },
                            onPriroNiaClick = { launchPriroNiaFragment() },
                            bottomContent = { fraction -> TabHeaderContent(this@RewardsFragment)(fraction) },
                        )
                    },
                    content = { padding ->
                        if (!useTabs) {
                            // Passing the bar's nested scroll connection lets list scrolling drive
                            // the bar's collapse. The pager branch passes neither argument, so
                            // there the defaults 0.dp and null apply.
                            HomeScreenContent(
                                spacerHeight = padding.calculateTopPadding(),
                                connection = topBarState.nestedScrollConnection,
                            )
                        } else {
                            // The initial page comes from selectedIndex, so it is 2 if the user
                            // last settled on the third tab. pageCount is a lambda that reads
                            // tabs.size, which is 6.
                            val pagerState = rememberPagerState(initialPage = selectedIndex.intValue, pageCount = { tabs.size })

                            // Keeps the selected tab index in sync with the pager
                            LaunchedEffect(pagerState) {
                                // settledPage changes only once a swipe or animation ends, so
                                // pages passed during a fling never reach selectedIndex. The
                                // effect is keyed on pagerState, so a new pager state restarts the
                                // collector.
                                snapshotFlow { pagerState.settledPage }.collect { settledPage ->
                                    selectedIndex.intValue = settledPage
                                }
                            }

                            HorizontalPager(state = pagerState) { page ->
                                if (page == 0) {
                                    HomeScreenContent()
                                }
                            }
                        }
                    },
                )
            }
        }
    }

    /**
     * Any change to the stored preferences drops the loyalty token (the dashboard stamps its promo
     * date on each visit), and the hub shows a member's status only while logged in to loyalty: the
     * signed-in player's login state is refreshed each time the hub shows (loyalty logged in again).
     */
    override fun onResume() {
        super.onResume()
        // Runs after super.onResume on every resume, including a return from screens this hub
        // opened.
        loginRepository.refreshLoginState()
    }

    @Composable
    private fun HomeScreenContent(
        modifier: Modifier = Modifier,
        spacerHeight: Dp = 0.dp,
        connection: NestedScrollConnection? = null,
    ) {
        // Each collected value recomposes this function on emission, so the item list below is
        // rebuilt from the latest values.
        val state = viewModel.loyaltyState.collectAsState().value
        // Stays null until the flow first emits, and until then the tiers card falls back to
        // ElbeTra.tiers.
        val userInfo by viewModel.rewardsUserInfo.collectAsState(initial = null)
        val isLoggedIn = viewModel.isLoyaltyLoggedIn.collectAsState().value
        val limit = viewModel.rewardsLimit.collectAsState().value

        val monthlyDraws by viewModel.monthlyDraws.collectAsState()
        val monthlyDrawsLoading by viewModel.monthlyDrawsLoading.collectAsState()
        // Remembered, so the grid keeps its scroll position across the recompositions the flows
        // above cause.
        val state1 = rememberLazyStaggeredGridState()

        // True while loading, so the draws section can show its loading state, and true once
        // loaded with entries. With loading false and an empty list, the section is hidden.
        val hasItems = monthlyDrawsLoading || monthlyDraws.isNotEmpty()

        DynamicScreenContent(modifier = modifier, content = buildItems {
            addContent {
                // A spacer as tall as the top bar comes first, so the first real card starts below
                // the bar.
                Spacer(modifier = Modifier.requiredHeight(height = spacerHeight))
            }

            addContentIf(isLoggedIn && limit != null) {
                // The condition includes limit != null, so this assertion relies on addContentIf
                // running the block only when its condition holds.
                val rewardsLimit = limit!!
                LoyaltyGamesCard(
                    title = stringResource(id = rewardsLimit.title),
                    body = stringResource(id = rewardsLimit.body),
                    compact = false
                )
                Spacer(modifier = Modifier.height(dimensionResource(R.dimen.margin_l)))
            }

            // Each of the three navigation callbacks passes a bare destination id with no
            // arguments.
            addContentIf(
                condition = isLoggedIn,
                content = {
                    RewardsStatus(
                        loyaltyState = state,
                        pointsHistoryNavigation = { navigateTo(R.id.rewardsRedemptionHistoryFragment) },
                        rewardsTiersNavigation = { navigateTo(R.id.navigation_rewards_tiers) },
                        myRewardsNavigation = { navigateTo(R.id.actionToMyRewardsHome) },
                    )
                }
            )

            // A tapped draw goes to the transaction screen together with MONTHLY_DRAW as the card
            // type.
            addContentIf(
                condition = hasItems,
                content = {
                    MonthlyDrawRaffles(
                        data = monthlyDraws,
                        isLoading = monthlyDrawsLoading,
                        onClick = { navigateToTransactionScreen(RedeemPointsCardType.MONTHLY_DRAW, it) },
                    )
                }
            )

            addContent {
                val card = RewardCardType.EARN_POINTS

                // The earn points card appears whatever the login state, and its width is capped
                // at 380dp.
                LoyaltyRewardsCard(
                    modifier = Modifier.widthIn(max = 380.dp),
                    title = stringResource(id = card.titleRes),
                    description = stringResource(id = card.descriptionRes),
                    backgroundColor = card.backgroundColor,
                    imageResource = card.imageRes,
                    onClick = { navigateToSelectedCard(card) },
                )
            }

            addContent {
                val card = RewardCardType.REDEEM_POINTS

                // The click uses isLoggedIn as captured at the last composition. A logged-out user
                // goes through handleLoginProcess instead of navigating.
                LoyaltyRewardsCard(
                    modifier = Modifier.widthIn(max = 380.dp),
                    title = stringResource(id = card.titleRes),
                    description = stringResource(id = card.descriptionRes),
                    backgroundColor = card.backgroundColor,
                    imageResource = card.imageRes,
                    onClick = { if (!isLoggedIn) handleLoginProcess() else navigateToSelectedCard(card) },
                )
            }

            // Shown only when logged out. Each page uses the user's tier at that index if there is
            // one, else the entry at that index in ElbeTra.tiers. For example, userInfo with two
            // tiers at page 2 shows ElbeTra.tiers[2].
            addContentIf(
                condition = !isLoggedIn,
                content = {
                    val tiers = userInfo?.tiers ?: ElbeTra.tiers

                    LoyaltyTiersCard(
                        tiers = tiers,
                        pageContent = { index ->
                            // The user's tier at the page, else the default one.
                            TierPage(tierToDisplay = userInfo?.tiers?.getOrNull(index) ?: ElbeTra.tiers[index])
                        }
                    )
                }
            )
        }, state = state1, connection = connection)
    }

    /**
     * Waits for the login result, then opens the redeem points screen for a logged-in user
     * or shows an informational dialog otherwise.
     */
    fun handleLoginProcess() {
        // The block runs in the listener callback, so the check below sees the state after the
        // login flow reports back.
        loginResultListener {
            // Reads the view model's current value directly, because the composed isLoggedIn may
            // be stale when the callback fires.
            if (viewModel.isLoyaltyLoggedIn.value) {
                navigateToSelectedCard(RewardCardType.REDEEM_POINTS)
            } else {
                // requireContext throws if the fragment is detached when the callback runs.
                val builder = AlertDialog.Builder(requireContext(), R.style.LogoutDialogTheme)
                builder.run {
                    setTitle(R.string.rewards_dialog_title)
                    setMessage(R.string.rewards_dialog_message)
                    // The only button closes the dialog and does not restart the login.
                    setPositiveButton(R.string.ok) { dialog, _ -> dialog.cancel() }
                }.create().show()
            }
        }
    }

    /**
     * This function navigates the user to the appropriate screen based on selected rewards card.
     *
     * @param selectedCard The type of card selected by the user, determining
     * the navigation destination.
     */
    fun navigateToSelectedCard(selectedCard: RewardCardType) {
        // when is used as an expression over the enum, so adding a RewardCardType constant fails
        // to compile until it is mapped here.
        val action = when (selectedCard) {
            RewardCardType.EARN_POINTS -> R.id.action_home_to_earn_points
            RewardCardType.REDEEM_POINTS -> R.id.action_home_to_redeem_points
        }
        navigateTo(action)
    }

    private fun navigateTo(action: Int) {
        // ActionOnlyNavDirections carries only the action id with an empty argument bundle, and
        // navigateSafely receives every navigation in this class.
        findNavController().navigateSafely(ActionOnlyNavDirections(action))
    }

    /**
     * Navigates to the redeem points transaction screen for the given card type and reward item.
     */
    fun navigateToTransactionScreen(
        redeemPointsCardType: RedeemPointsCardType, rewardItem: RewardItem
    ) {
        // Unlike navigateTo, this direction carries the card type and the reward item as arguments
        // for the destination.
        val navDirection = ActionRewardsToRedeemPointsTransactionArgs(
            redeemPointsCardType = redeemPointsCardType, rewardItem = rewardItem
        )
        findNavController().navigateSafely(navDirection)
    }
}
