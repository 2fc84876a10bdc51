package app.ui.actions

import androidx.compose.runtime.MutableState
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDeepLink
import androidx.navigation.fragment.NavHostFragment
import app.accessibility.Unused
import app.data.GameDao
import app.ui.model.LazyAction
import com.va.lottery.R
import com.va.lottery.data.database.game.GameDatabase_Impl
import com.va.lottery.feature.games.draws.DrawGameDetailFragment
import com.va.lottery.feature.retail_locator.RetailLocatorFragment
import com.va.lottery.feature.rewards.RewardsFragment
import com.va.lottery.feature.rewards.points_history.PointsHistoryFragment
import com.va.lottery.feature.rewards.reward_tiers.ElbeTraFragment
import kotlinx.serialization.descriptors.SerialDescriptor

/**
 * Runs the action chosen by caseIndex against target. Any index above 9 falls through to the
 * deep-link branch. The target must match that branch's cast.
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
            // The transaction body.
            (target as Runnable).run()
        }
        5 -> {
            (target as PointsHistoryFragment).run {
                Unused.navigateSafely(NavHostFragment.findNavController(this), ActionOnlyNavDirections(R.id.rewardDetailFragment))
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
            NavHostFragment.findNavController(target as ElbeTraFragment).popBackStack()
            Unit
        }
        9 -> {
            // The type parameter descriptors of a plugin-generated descriptor: only kotlinx.serialization
            // reaches its generated serializer, and it computes them itself.
            throw UnsupportedOperationException(
                "typeParameterDescriptors of ${(target as SerialDescriptor).serialName}"
            )
        }
        else -> {
            // If the deep link's fragment arguments and regex are null or its first element is
            // null, an empty list is returned instead.
            val list = (LazyAction(target as NavDeepLink, 8).invoke() as Pair<*, *>?)?.first as List<*>?
                ?: ArrayList<Any?>()
            list
        }
    }
}
