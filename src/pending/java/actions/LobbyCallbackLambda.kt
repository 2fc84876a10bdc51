/*
 * One Function1 class serves as many unrelated callbacks, chosen by the integer kind. target is
 * the receiver given at construction, and p1 is the call's argument. Each branch casts both values
 * to the types its kind expects, so a wrong target or argument throws ClassCastException only when
 * the callback is invoked. Any kind outside 0 to 8 falls through to the FragmentEntryObserver
 * branch.
 */
package actions

import android.view.View
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotIdSet
import androidx.compose.runtime.snapshots.b
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.FragmentNavigator
import app.activity.callbacks.BackPressedCallback
import com.va.lottery.feature.games.GamesListViewModel
import com.va.lottery.feature.login.LoginFragment
import com.va.lottery.feature.more.GamingControlsFragment
import com.va.lottery.feature.pelmeren.create.CreateZenvodexPhoneFragment
import com.va.lottery.feature.pelmeren.create.CreateZenvodexTabletFragment
import com.va.lottery.feature.tutorial.BottomMenuHintTutorialActivity
import com.va.lottery.feature.winning_numbers.history.WinningNumbersHistoryFragment
import fragmentnav.FragmentEntryObserver
import zenvodex.ZenvodexUpdate
import app.winningnumbers2.WinningNumbersHistoryUiModel

/**
 * Single-argument callback that dispatches on [kind] to one of several targets.
 */
@Suppress("UNCHECKED_CAST")
internal class LobbyCallbackLambda(
    val target: Any?,
    val kind: Int,
) : Function1<Any?, Any?> {
    /**
     * The result is whatever the chosen branch returns.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        KIND_SORT -> (target as GamesListViewModel).sortGames(p1 as Int)
        KIND_LOGIN -> LoginFragment.onLoginClicked(target as LoginFragment, p1 as View)
        KIND_DEPOSIT -> GamingControlsFragment.depositLimitsLoginCallback(target as GamingControlsFragment, p1 as Boolean)
        KIND_MULTIPLY -> CreateZenvodexPhoneFragment.applyMultiplierToggle(target as CreateZenvodexPhoneFragment, p1 as ZenvodexUpdate)
        KIND_MERGE -> CreateZenvodexTabletFragment.applyDrawOptions(target as CreateZenvodexTabletFragment, p1 as List<*>)
        KIND_ADD -> b(target as Function1<SnapshotIdSet, Unit>, p1 as SnapshotIdSet)
        KIND_TUTORIAL -> BottomMenuHintTutorialActivity.handleBackPressed(target as BottomMenuHintTutorialActivity, p1 as BackPressedCallback)
        // Adds one lazy-list item for each stored composable, in list order, onto the scope passed
        // as the argument.
        KIND_MULTIPLIER -> {
            val cells = target as ArrayList<@Composable () -> Unit>
            val scope = p1 as LazyListScope
            for (item in cells) scope.item { item() }
            // A for loop is not an expression, so this branch returns Unit explicitly.
            Unit
        }
        KIND_HISTORY -> WinningNumbersHistoryFragment.onUiModelChanged(target as WinningNumbersHistoryFragment, p1 as WinningNumbersHistoryUiModel)
        else -> FragmentEntryObserver(target as FragmentNavigator, p1 as NavBackStackEntry)
    }

    /**
     * These values must match the kind numbers that callers pass to the constructor.
     */
    private companion object {
        const val KIND_SORT = 0
        const val KIND_LOGIN = 1
        const val KIND_DEPOSIT = 2
        const val KIND_MULTIPLY = 3
        const val KIND_MERGE = 4
        const val KIND_ADD = 5
        const val KIND_TUTORIAL = 6
        const val KIND_MULTIPLIER = 7
        const val KIND_HISTORY = 8
    }
}
