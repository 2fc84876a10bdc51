/*
 * Dispatches a no-argument call on a fixed index to one of sixteen branches acting on an untyped
 * target. The target is cast to the type the chosen index needs, so a mismatch throws a cast
 * exception only when the function runs. Most branches launch a login screen, refresh or report
 * through a view model, or navigate up, and then return Unit. A few return a computed value
 * instead, such as a combined hash or the value read from a navigation entry's state. Every index
 * above 14 falls through to the shader span branch.
 */
package app.ui.lambdas

import android.content.Context
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Recomposer
import androidx.compose.ui.text.platform.style.ShaderBrushSpan

import kotlin.jvm.functions.Function0
import app.games.navigation.GameNavHelpers
import app.games.navigation.HashHelpers
import app.helpers.UiUtils
import app.kind.BuiltDescriptor
import app.navigation.NavEntryHolder
import com.va.lottery.analytics.AnalyticsScreen
import com.va.lottery.feature.games.GamesFragment
import com.va.lottery.feature.games.filter.GameDetailFilterPhoneFragment
import com.va.lottery.feature.more.MoreFragment
import com.va.lottery.feature.promos.PromosFragment
import com.va.lottery.feature.promos.PromosViewModel
import com.va.lottery.feature.rewards.earn_points.EarnPointsFragment
import com.va.lottery.feature.rewards.my_rewards.MyRewardsFragment
import com.va.lottery.feature.ticket_scanner.claim_info.ClaimInfoFragment
import com.va.lottery.feature.winning_numbers.WinningNumbersFragment

internal class IndexedAction1(private val target: Any, private val index: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        when (index) {
            0 -> {
                val fragment = target as GamesFragment
                fragment.launchLoginFragment()
                return Unit
            }
            1 -> {
                val fragment = target as GameDetailFilterPhoneFragment
                fragment.viewModel.sendClearFilterAnalytics()
                return Unit
            }
            2 -> {
                // The wrapped callback's own result is discarded, and Unit is returned instead.
                val callback = target as Function0<*>
                callback.invoke()
                return Unit
            }
            3 -> {
                val context = target as Context
                UiUtils.openUrl(context, "https://www.company.example/aboutus/contact")
                return Unit
            }
            4 -> {
                val fragment = target as MoreFragment
                fragment.launchLoginFragment()
                return Unit
            }
            5 -> {
                val fragment = target as PromosFragment
                fragment.viewModel.fetchPromoData()
                // The promo data fetch is started before the promos screen view is tracked.
                fragment.analytics.trackScreen(AnalyticsScreen.PROMOS)
                return Unit
            }
            6 -> {
                GameNavHelpers.findNavController(target as EarnPointsFragment).navigateUp()
                return Unit
            }
            7 -> return ComposerImpl.b(target as ComposerImpl)
            8 -> return Recomposer.e((target as Recomposer))
            9 -> {
                GameNavHelpers.findNavController(target as MyRewardsFragment).navigateUp()
                return Unit
            }
            10 -> {
                // The cast is unchecked, and writing false to the Compose state makes any
                // composition reading it recompose.
                val state = target as MutableState<Boolean>
                state.value = false
                return Unit
            }
            11 -> {
                val channel = target as BuiltDescriptor
                // The descriptor is passed both as itself and together with its own hash parts,
                // and the combined result is returned.
                return HashHelpers.combinedHash(channel, channel.hashParts)
            }
            12 -> {
                val fragment = target as ClaimInfoFragment
                fragment.viewModel.getClaimInfo()
                return Unit
            }
            13 -> {
                val fragment = target as WinningNumbersFragment
                fragment.launchLoginFragment()
                return Unit
            }
            14 -> {
                val value = target as NavEntryHolder<Any>
                // The state's current value is itself callable, and this branch returns what
                // calling it produces.
                return value.state.value()
            }
            else -> return ShaderBrushSpan.a(target as ShaderBrushSpan)
        }
    }
}
