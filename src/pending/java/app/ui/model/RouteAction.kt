/*
 * Dispatches on kind like the other action classes: the target is cast to the type that kind
 * needs. The branch then navigates, refreshes a view model, or returns a value read from or built
 * on the target. Several kinds navigate from a fragment's NavController through navigateSafely.
 * Kinds 14 and 16 send screen analytics before refreshing data. Any kind outside 0 to 16 runs a
 * search on a WinningNumbersSearchFragment.
 */
package app.ui.model

import android.os.Bundle
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.snapshots.SnapshotStateObserver
import androidx.lifecycle.P
import androidx.lifecycle.b0_2
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavController
import androidx.navigation.NavInflater
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import app.di4.ActionToValWebView
import app.helpers.navigateSafely
import app.ui.decoration.DividerDecoration
import com.va.lottery.R
import com.va.lottery.data.api.ApiConstants
import com.va.lottery.feature.games.instants.InstantsGameDetailFragment
import com.va.lottery.feature.games.scratchers.ScratcherDemoFragment
import com.va.lottery.feature.more.HelpFragment
import com.va.lottery.feature.pelmeren.create.CreateZenvodexViewModel
import com.va.lottery.feature.rewards.RewardsFragment
import com.va.lottery.feature.rewards.redeem_points.RedeemPointsFragment
import com.va.lottery.feature.rewards.redeem_points.redeem_points_list.RedeemPointsListFragment
import com.va.lottery.feature.rewards.redeem_points.redeem_points_transaction.RedeemPointsTransactionFragment
import com.va.lottery.feature.winning_numbers.WinningNumbersFragment
import com.va.lottery.feature.winning_numbers.prize_detail.WinningNumbersPrizeDetailsFragment
import com.va.lottery.feature.winning_numbers.search.WinningNumbersSearchFragment
import kotlin.math.roundToInt

class RouteAction(
    private val target: Any,
    private val kind: Int
) : () -> Any? {

    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val fragment = target as InstantsGameDetailFragment
                // Analytics are sent before navigation, using the same download label that is
                // later passed into the directions.
                fragment.viewModel.sendWebViewAnalytics(fragment.getString(R.string.lbl_download))
                // The ui model may not be loaded yet. In that case the nullable cast gives a null
                // banner URL, which is passed on unchanged.
                val bannerUrl = (fragment.viewModel.uiModel.value as InstantGameDetailUiModel?)?.bannerUrl
                val directions = ActionToValWebView(
                    null,
                    ApiConstants.SITECORE_IMAGE_BASE_URL,
                    fragment.getString(R.string.lbl_download),
                    bannerUrl
                )
                fragment.findNavController().navigateSafely(directions)
                Unit
            }
            1 -> {
                val decoration = target as DividerDecoration
                // The horizontal drawable is used only when hasColorDividers is set. Sizes are
                // rounded to whole numbers with roundToInt, which rounds halves up. A thickness of
                // 1.5 gives 2, and a horizontal padding of 15 is halved to 7.5 and gives 8.
                DividerDecoration.DividerConfig.GridDividerConfig(
                    if (decoration.hasColorDividers) decoration.horizontalDrawable else null,
                    null,
                    decoration.dividerThickness.roundToInt(),
                    (decoration.horizontalPadding / 2.0).roundToInt(),
                    (0.0f / 2.0).roundToInt(),
                    decoration.shouldShowDividerAfter
                )
            }
            2 -> {
                (target as ScratcherDemoFragment).dismiss()
                Unit
            }
            3 -> {
                val pagerState = target as PagerState
                // Returns the pager's current page index.
                pagerState.currentPage
            }
            4 -> {
                val fragment = target as HelpFragment
                fragment.termsAndConditionsLink
            }
            5 -> {
                val viewModel = target as CreateZenvodexViewModel
                viewModel.proceedToGiveTicketDetails()
            }
            6 -> {
                val fragment = target as RewardsFragment
                // ActionOnlyNavDirections carries only the destination id and no arguments.
                fragment.findNavController().navigateSafely(ActionOnlyNavDirections(R.id.navigation_rewards_tiers))
                Unit
            }
            7 -> {
                val list = target as List<*>
                // Works for a list of any element type and returns its size.
                list.size
            }
            8 -> {
                val observer = target as SnapshotStateObserver
                SnapshotStateObserver.b(observer)
            }
            9 -> {
                val owner = target as b0_2
                P.c(owner)
            }
            10 -> {
                target as androidx.room.h_2
                Unit
            }
            11 -> {
                val fragment = target as RedeemPointsFragment
                fragment.findNavController().navigateSafely(ActionOnlyNavDirections(R.id.redeemPointsListFragment))
                Unit
            }
            12 -> {
                val fragment = target as RedeemPointsListFragment
                fragment.findNavController().navigateSafely(ActionOnlyNavDirections(R.id.redeemPointsTransactionFragment))
                Unit
            }
            13 -> {
                // The pop-up-to option removes the destinations above redeemPointsFragment before
                // opening the more screen. Because inclusive is false, redeemPointsFragment itself
                // stays on the back stack.
                val navController = (target as RedeemPointsTransactionFragment)
                    .findNavController()
                val navOptions = NavOptions.Builder()
                    .setPopUpTo(R.id.redeemPointsFragment, false)
                    .build()
                try {
                    val currentDestination = navController.currentDestination
                    if (currentDestination != null && currentDestination.getAction(R.id.navigation_more_fragment) != null) {
                        // The destination receives gameTabId 0 and a null gameTabString in its
                        // bundle.
                        navController.navigate(R.id.navigation_more_fragment, Bundle().apply {
                            putInt("gameTabId", 0)
                            putString("gameTabString", null)
                        }, navOptions)
                    } else {
                        navController.navigate(R.id.navigation_more_fragment, Bundle().apply {
                            putInt("gameTabId", 0)
                            putString("gameTabString", null)
                        }, navOptions)
                    }
                } catch (ex: IllegalArgumentException) {
                    // an unknown destination leaves the current screen in place
                }
                // Unit is returned whether or not navigation succeeded.
                Unit
            }
            14 -> {
                val fragment = target as WinningNumbersFragment
                fragment.viewModel.sendScreenAnalytics()
                // Screen analytics are sent before the data refresh.
                fragment.viewModel.refreshWinningNumbersData()
                Unit
            }
            15 -> {
                val navController = target as NavController
                // Returns a new inflater bound to the controller's context and navigator provider.
                // Nothing is inflated here.
                NavInflater(navController.context, navController.navigatorProvider)
            }
            16 -> {
                val fragment = target as WinningNumbersPrizeDetailsFragment
                fragment.viewModel.sendScreenAnalytics()
                fragment.viewModel.refreshPrizeData()
                Unit
            }
            else -> {
                val fragment = target as WinningNumbersSearchFragment
                // Only starts the view model's search; no navigation happens in this branch.
                fragment.viewModel.search()
                Unit
            }
        }
    }
}
