/*
 * Dispatches a no-argument call on a fixed index to one of several unrelated actions on an untyped
 * target. The target is cast to whatever type the chosen index expects, so a mismatch throws a
 * cast exception when the function is invoked. Most branches navigate, refresh a view model or
 * open a screen and return Unit. Index 7 instead turns a punchcard into a sorted list of slots,
 * one per allowed punch. Every index above 7 opens the dashboard's redeem-points screen.
 */
package app.ui.lambdas

import kotlin.jvm.functions.Function0
import app.games.navigation.GameNavHelpers
import app.helpers.SafeNavigation
import androidx.navigation.ActionOnlyNavDirections
import app.punchcard.PunchSlot
import app.punchcard.SlotComparator
import app.rewards.ZeroComparator
import com.va.lottery.R
import com.va.lottery.data.domain.rewards.PunchcardObject
import com.va.lottery.feature.dashboard.DashboardFragment
import com.va.lottery.feature.more.GamingControlsFragment
import com.va.lottery.feature.pelmeren.create.ChooseZenvodexGamePhoneFragment
import com.va.lottery.feature.rewards.RewardsFragment
import com.va.lottery.feature.rewards.my_rewards.MyRewardsFragment
import com.va.lottery.feature.rewards.points_history.PointsHistoryViewModel
import kotlin.NoWhenBranchMatchedException

internal class IndexedAction0(private val target: Any?, private val index: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        when (index) {
            // A null target yields 0, while a non-integer target throws.
            0 -> return (target as Int?) ?: 0
            1 -> return GamingControlsFragment.voluntaryExclusionLink(target as GamingControlsFragment)
            2 -> {
                val fragment = target as ChooseZenvodexGamePhoneFragment
                fragment.viewModel.sendScreenAnalytics()
                fragment.viewModel.refresh()
                return Unit
            }
            3 -> {
                GameNavHelpers.findNavController(target as RewardsFragment).navigateUp()
                return Unit
            }
            4 -> return androidx.room.s.a(target as androidx.room.s)
            5 -> {
                val action = ActionOnlyNavDirections(R.id.rewardsRedemptionHistoryFragment)
                // The directions carry only the redemption history destination id and no
                // arguments.
                SafeNavigation.navigateSafely(GameNavHelpers.findNavController(target as MyRewardsFragment), action)
                return Unit
            }
            6 -> {
                val viewModel = target as PointsHistoryViewModel
                viewModel.getActivityList()
                return Unit
            }
            7 -> {
                val card = target as PunchcardObject
                // Ordinal 0 marks punches from the card's details, 1 leaves every slot unpunched, 2 marks every slot punched
                return when (card.punchcardStatus.ordinal) {
                    0 -> {
                        val punches = mutableListOf<PunchSlot>()
                        for (punch in card.domainPunches) {
                            // Only the first details entry with a matching name is used; without
                            // one, no slot of this punch is marked.
                            val detail = card.punchesDetail.find { it.name == punch.name }
                            // With maxAllowed 3 and 2 recorded punches this adds punched, punched,
                            // unpunched; a maxAllowed of 0 or less adds no slots.
                            repeat(punch.maxAllowed) { i ->
                                punches.add(PunchSlot(punch.name, punch.label, isPunched = detail != null && i < detail.punches))
                            }
                        }
                        punches
                    }
                    1 -> {
                        // The same slot count as branch 0 is produced, but detail counts are
                        // ignored.
                        val punches = mutableListOf<PunchSlot>()
                        for (punch in card.domainPunches) {
                            repeat(punch.maxAllowed) {
                                punches.add(PunchSlot(punch.name, punch.label, isPunched = false))
                            }
                        }
                        punches
                    }
                    2 -> {
                        val punches = mutableListOf<PunchSlot>()
                        for (punch in card.domainPunches) {
                            repeat(punch.maxAllowed) {
                                punches.add(PunchSlot(punch.name, punch.label, isPunched = true))
                            }
                        }
                        punches
                    }
                    else -> throw NoWhenBranchMatchedException()
                }.sortedWith(SlotComparator(ZeroComparator(1)))
            }
            else -> {
                // Every index other than 0 to 7, negative ones included, reaches this branch.
                val fragment = target as DashboardFragment
                fragment.launchRedeemPointsFragment()
                return Unit
            }
        }
    }
}
