/*
 * Shows one reward, taken from the navigation arguments, in a modal bottom sheet and runs its
 * "enter" action through the shared RewardsViewModel. Each resume refreshes points and detail
 * state, then watches a pending action together with loyalty login, so an entry cut short by
 * sign-in carries on once login completes. handleEnterClick is the one entry path: from the detail
 * UI state it starts login, goes to redemption, retries points or does nothing. The composed
 * content fetches draw entries whenever login turns true and sends button clicks back to
 * handleEnterClick.
 */
package com.va.lottery.feature.rewards

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.graphics.Color
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.navArgs
import app.di4.RedeemTransactionDirections
import app.helpers.SafeNavigation
import com.va.lottery.compose.detail.BaseDetailModalBottomSheet
import com.va.lottery.compose.detail.DetailBackgroundHeaderConfig
import com.va.lottery.data.domain.dashboard.RewardActionType
import com.va.lottery.feature.loyalty.RedeemPointsCardType
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import rewards.HiltRewardDetailFragment
import rewards.RewardDetailFragmentArgs

class RewardDetailFragment : HiltRewardDetailFragment() {
    private val viewModel: RewardsViewModel by viewModels()
    private val args: rewards.RewardDetailFragmentArgs by navArgs()

    /**
     * Read from the arguments on first use, then reused by every later read.
     */
    private val rewardItem by lazy { args.reward }

    /**
     * Holds the collector started in onResume; it is cancelled before each new launch, so repeated
     * resumes never stack collectors.
     */
    private var actionJob: Job? = null
    /**
     * Set by every call to handleEnterClick, button clicks included, and never reset here, so the
     * ENTER_REWARD entry from the arguments fires at most once for this fragment instance.
     */
    private var enterRewardHandled = false

    override fun onResume() {
        super.onResume()

        // Runs on every resume; the ENTER_REWARD guard below reads the points value and skips
        // entry while it is still null.
        viewModel.updateRewardsPoints()
        viewModel.updateRewardDetailState(rewardItem)

        // Check if there is an action to perform right after sign-in (login/auth) is completed

        actionJob?.cancel()
        // Bound to the view lifecycle, so collection stops with the view. combine emits when
        // either flow changes, so an action stored before login fires as soon as login turns true.
        actionJob = viewLifecycleOwner.lifecycleScope.launch {
            combine(viewModel.action, viewModel.isLoyaltyLoggedIn) { action, isLoyaltyLoggedIn
                ->
                Pair(action, isLoyaltyLoggedIn)
            }.collect { (action, isLoyaltyLoggedIn) ->
                if (action != null && isLoyaltyLoggedIn) {
                    handleEnterClick()

                    // Clearing the action stops the collector from handling it again on a later
                    // login emission.
                    viewModel.setRewardAction(null)
                }
            }
        } // end of lifecycleScope.launch

        // NONE and VIEW_REWARD only show the detail.
        when (args.actionType) {
        RewardActionType.NONE, RewardActionType.VIEW_REWARD -> {
            // Do nothing
        }

        RewardActionType.ENTER_REWARD -> {
            // Entry from the navigation argument runs at most once and needs login to be exactly true
            // and points already loaded; otherwise this resume does nothing more.
            if (enterRewardHandled || viewModel.isLoyaltyLoggedIn.value != true || viewModel.rewardPoints.value == null) {
                return
            }
            handleEnterClick()
        }
    } // end of when
    } // end of onResume

    private fun dismissSheet(showSheet: MutableState<Boolean>) {
        // Runs the base class's dismissal handling for the current dialog, if there is one, before
        // the fragment itself is dismissed.
        dialog?.let { onDismiss(it) }

        // Call the fragment's dismiss
        dismiss()
        // Sets the sheet state to hidden, so BaseDetailModalBottomSheet gets visible = false on
        // the next recomposition.
        showSheet.value = false
    }

    fun handleEnterClick() {
        enterRewardHandled = true
        // The branch comes from the current state value only. For example, a user who is not
        // signed in gets Error, which stores ENTER_REWARD; the collector in onResume then calls
        // this again once isLoyaltyLoggedIn emits true.
        when (val authValue = viewModel.rewardDetailUiState.value) {
            is AuthState.Error -> {
                // User not logged in → start login/sign-in flow
                viewModel.setEnterButtonLoading(true)
                viewModel.setRewardAction(RewardActionType.ENTER_REWARD)
                launchLoginFragment()
                // Loading is cleared right after login is launched, so it only covers starting
                // that flow.
                viewModel.setEnterButtonLoading(false)
            }
            is AuthState.AuthenticatedWithPoints -> {
                viewModel.setEnterButtonLoading(true)
                lifecycleScope.launch {
                    try {
                        // A null result skips navigation with no message; the finally block still
                        // clears loading, also when the fetch throws.
                        val loyaltyReward = viewModel.fetchLoyaltyRewardByDashboardItem(rewardItem.promoId)
                        if (loyaltyReward != null) {
                            // When the reward has no type, it opens redemption as MONTHLY_DRAW.
                            SafeNavigation.navigateSafely(
                                NavHostFragment.findNavController(this@RewardDetailFragment),
                                RedeemTransactionDirections(
                                    loyaltyReward.type ?: RedeemPointsCardType.MONTHLY_DRAW,
                                    loyaltyReward
                                )
                            )
                        }
                    } finally {
                        viewModel.setEnterButtonLoading(false)
                    }
                }
            }
            is AuthState.AuthenticatedWithoutPoints -> {
                // Not enough points to enter → nothing to do
            }
            is AuthState.Unauthenticated -> {
                // Logged in but no points fetched yet → retry
                viewModel.retryFetchingPoints()
            }
            is AuthState.Loading -> {
                // Still loading → do nothing
            }
        }
    }

    @Composable
    override fun DetailContent() {
        // Starts visible; only dismissSheet sets it to false.
        val showSheet = remember { mutableStateOf(true) }
        // Stays null until a fetch finishes, so the content gets null chances while logged out or
        // still loading.
        val drawEntries = remember { mutableStateOf<Int?>(null) }
        val scope = rememberCoroutineScope()

        // ✅ reactive login state
        val isLoggedIn = viewModel.isLoyaltyLoggedIn.collectAsState()

        // Fetch draw entries whenever login state changes
        LaunchedEffect(isLoggedIn.value) {
            // The effect restarts each time the login value changes; logging out does not clear a
            // count that was already fetched.
            if (isLoggedIn.value) {
                scope.launch {
                    drawEntries.value = viewModel.fetchDrawEntriesCount(rewardItem.promoId)
                }
            }
        }

        // Background and text colours are built from the reward's stored ARGB ints.
        val config = DetailBackgroundHeaderConfig(
            backgroundImageUrl = rewardItem.heroImage,
            fallbackText = rewardItem.headerText ?: rewardItem.name, // ✅ fallback if headerText null
            backgroundColor = Color(rewardItem.backgroundColorInt),
            textColor = Color(rewardItem.textColorInt)
        )

        BaseDetailModalBottomSheet(
            visible = showSheet.value,
            onDismiss = { dismissSheet(showSheet) },
            headerConfig = config
        ) {
            // Clicks go through the same handleEnterClick path as argument-driven and post-login
            // entries, so they also set enterRewardHandled.
            RewardDetailBottomContentComposable(
                rewardItem = rewardItem,
                chances = drawEntries.value,
                onActionClick = { handleEnterClick() },
                model = viewModel
            )
        }
    }
}
