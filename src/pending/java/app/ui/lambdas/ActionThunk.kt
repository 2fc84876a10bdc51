/*
 * Runs one of nine captured actions chosen by arity. The actions are: returning LobbyState.size()
 * or a pager's current page, setting a boolean state to true, calling
 * MoreFragment.onLogoutClicked, clearing survey responses, creating a disk cache, building a
 * NavDeepLink, refreshing the DRAWS rewards tab, or launching login for any other arity. Each
 * branch casts receiver only when invoked, so a mismatched receiver fails then rather than at
 * construction.
 */
package app.ui.lambdas

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import android.content.Context
import androidx.navigation.NavDeepLink
import app.lobby.LobbyState
import com.va.lottery.coil.ValCoilModule
import com.va.lottery.feature.dashboard.DashboardFragment
import com.va.lottery.feature.more.MoreFragment
import com.va.lottery.feature.rewards.earn_points.EarnPointsViewModel
import com.va.lottery.feature.rewards.my_rewards.MyRewardsContentState
import com.va.lottery.feature.rewards.my_rewards.RewardsViewPagerTabTitles

// Shared no-argument lambda implementation; [arity] selects the body, [receiver] is the captured value.
public class ActionThunk(val receiver: Any?, val arity: Int) : () -> Any? {
    override fun invoke(): Any? {
        when (arity) {
            0 -> return (receiver as LobbyState).size()
            1 -> {
                (receiver as MutableState<Boolean>).value = true
                return Unit
            }
            2 -> return MoreFragment.onLogoutClicked(receiver as MoreFragment)
            3 -> return (receiver as PagerState).currentPage
            4 -> {
                (receiver as EarnPointsViewModel).cleanSurveyResponseList()
                return Unit
            }
            5 -> return ValCoilModule.createDiskCache(receiver as Context)
            6 -> return NavDeepLink(receiver as String, null, null)
            7 -> {
                (receiver as MyRewardsContentState).refreshList(RewardsViewPagerTabTitles.DRAWS)
                return Unit
            }
            else -> {
                (receiver as DashboardFragment).launchLoginFragment()
                return Unit
            }
        }
    }
}
