/*
 * Routes one untyped argument to one of ten actions chosen by an integer tag, so a single class
 * can stand in for many different one-argument lambdas. Each call casts the stored target and the
 * argument to the types its branch expects, then forwards them to a function on the target's type,
 * calls a view model, tests a deep-link pattern or navigates from a bottom sheet. No state is
 * shared between calls besides the two constructor values, and because tag is a val, the branch
 * stays fixed for the object's lifetime. Every tag above 8 falls to the winning-ticket branch.
 */
package app.games.filter

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDeepLink
import androidx.navigation.fragment.NavHostFragment
import androidx.room.RoomDatabase
import com.va.lottery.R
import com.va.lottery.feature.games.filter.FilterOption
import com.va.lottery.feature.games.filter.FilterViewModel
import com.va.lottery.feature.games.scratchers.ScratcherGameDetailFragment
import com.va.lottery.feature.games.vsports.VSportsGameDetailFragment
import com.va.lottery.feature.more.MoreFragment
import com.va.lottery.feature.pelmeren.create.CreateZenvodexPhoneFragment
import com.va.lottery.feature.pelmeren.create.CreateZenvodexTabletFragment
import com.va.lottery.feature.rewards.redeem_points.redeem_points_list.RedeemPointsListViewModel
import com.va.lottery.feature.rewards.redeem_points.redeem_points_list.RewardItem
import com.va.lottery.feature.ticket_scanner.LoyaltyWinningTicketUiModel
import com.va.lottery.feature.ticket_scanner.dialog.WinningTicketBottomSheetFragment
import app.helpers.SafeNavigation
import listeners.InstantGameItem
import app.more.MoreMenuItem

// One-argument callback; [tag] selects which action runs against [target].
class RoutingCallback(val target: Any, val tag: Int) : Function1<Any?, Any?> {
    /**
     * Each branch casts target and p0 to the types its tag expects, so a mismatched pairing throws
     * ClassCastException.
     */
    public override fun invoke(p0: Any?): Any? {
        // The result is whatever the chosen branch yields: a forwarded function's return value, a
        // Boolean for tag 6, or Unit.
        return when (tag) {
            // Tags 0 through 5 only cast and forward, returning the called function's result
            // unchanged.
            0 -> {
                val option = p0 as FilterOption

                val viewModel = target as FilterViewModel
                FilterViewModel.onOptionSelected(viewModel, option)
            }
            1 -> {
                // Cast to Boolean?, so null reaches the fragment unchanged.
                val isRegistered = p0 as Boolean?

                val fragment = target as ScratcherGameDetailFragment
                ScratcherGameDetailFragment.onRegistrationChanged(fragment, isRegistered)
            }
            2 -> {
                val game = p0 as InstantGameItem

                val fragment = target as VSportsGameDetailFragment
                VSportsGameDetailFragment.onGameItemReceived(fragment, game)
            }
            3 -> {
                val item = p0 as MoreMenuItem

                val fragment = target as MoreFragment
                MoreFragment.onMenuItemSelected(fragment, item)
            }
            4 -> {
                // Only the List type is checked at runtime; the String element type is not, so a
                // list of other elements passes this cast and fails only when an element is read
                // as a String.
                val drawTimes = p0 as List<String>

                val fragment = target as CreateZenvodexPhoneFragment
                CreateZenvodexPhoneFragment.updateDrawTimes(fragment, drawTimes)
            }
            5 -> {
                // As with tag 1, a null argument is forwarded rather than rejected.
                val removeSwipeToRefresh = p0 as Boolean?

                val fragment = target as CreateZenvodexTabletFragment
                CreateZenvodexTabletFragment.onSwipeToRefreshChanged(fragment, removeSwipeToRefresh)
            }
            6 -> {
                val str = p0 as String

                val uriPattern = (target as NavDeepLink).uriPattern ?: ""
                // Returns true only when str is not one of the deep link's {argument} names.
                Regex("\\{(.+?)\\}").findAll(uriPattern).none { it.groupValues[1] == str }
            }
            7 -> {
                val eventTime = p0 as androidx.room.b_2

                val it = target as RoomDatabase
                RoomDatabase.d(it, eventTime)
            }
            8 -> {
                val selectedReward = p0 as RewardItem

                val viewModel = target as RedeemPointsListViewModel
                viewModel.redeemRewardItem(selectedReward)
                // Unit is returned whatever the redeem call does.
                Unit
            }
            else -> {
                val fragment = target as WinningTicketBottomSheetFragment
                val ticket: LoyaltyWinningTicketUiModel? = fragment.navArgs.loyaltyWinningTicket
                // Navigation happens only for a present, claimable ticket; otherwise the callback
                // does nothing and returns Unit.
                if (ticket != null && ticket.isClaimable) {
                    // The destination comes from a fixed resource id, and the ticket is not passed
                    // along with the action.
                    val action = ActionOnlyNavDirections(R.id.action_winningTicket_to_loyaltyClaimPrize)
                    SafeNavigation.navigateSafely(
                        NavHostFragment.findNavController(fragment),
                        action
                    )
                }
                Unit
            }
        }
    }
}
