package app.ui.actions

import androidx.compose.runtime.MutableState
import androidx.room.RoomDatabase
import app.accessibility.Unused
import app.data.GameDao
import com.va.lottery.R
import com.va.lottery.data.database.game.GameDatabase_Impl
import com.va.lottery.feature.games.draws.DrawGameDetailFragment
import com.va.lottery.feature.retail_locator.RetailLocatorFragment
import com.va.lottery.feature.rewards.RewardsFragment
import com.va.lottery.feature.rewards.points_history.PointsHistoryFragment
import com.va.lottery.feature.rewards.reward_tiers.ElbeTraFragment
import i5.A_2
import i5.B_2
import r0.z

/**
 * Runs the action chosen by caseIndex against target. Any index above 9 falls through to the z
 * branch. The target must match that branch's cast.
 */
class TaskDispatcher(val target: Any?, val caseIndex: Int) : () -> Any? {

    override fun invoke() = when (caseIndex) {
        0 -> {
            (target as DrawGameDetailFragment).playGame()
        }
        1 -> {
            (target as RetailLocatorFragment).run {
                viewModel.tryRefreshLocationsData(
                    currentLocation.latitude,
                    currentLocation.longitude
                )
            }
        }
        2 -> {
            (target as RewardsFragment).launchLoginFragment()
        }
        3 -> {
            (target as MutableState<Boolean>).value = true
            // Assignment is not an expression, so Unit is returned explicitly.
            Unit
        }
        4 -> {
            RoomDatabase.c(target as Runnable)
        }
        5 -> {
            (target as PointsHistoryFragment).run {
                Unused.navigateSafely(H0.g_2.c(this), r0.a_2(R.id.rewardDetailFragment))
            }
        }
        6 -> {
            GameDao(target as GameDatabase_Impl)
        }
        7 -> {
            // The callback is always invoked with null.
            @Suppress("UNCHECKED_CAST")
            (target as Function1<Any?, Unit>).invoke(null)
        }
        8 -> {
            H0.g_2.c(target as ElbeTraFragment).f()
            Unit
        }
        9 -> {
            (target as B_2).run {
                A_2.a(b?.b()?.map { it.descriptor })
            }
        }
        else -> {
            // If the lazy value is null or its first element is null, an empty list is returned
            // instead.
            val list = (((target as z).j as Lazy<*>).value as Pair<*, *>?)?.first as List<*>?
                ?: ArrayList<Any?>()
            list
        }
    }
}
