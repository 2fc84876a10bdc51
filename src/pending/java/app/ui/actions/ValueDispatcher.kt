/*
 * Runs one of three actions picked by caseIndex, with extra as the value each one needs. That
 * value is a UI state holding a web view URL, an OtpOption passed to a callback, or a sheet state
 * passed to a static dismiss handler. Any index other than 0 or 1 takes the last branch.
 */
package app.ui.actions

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.compose.lambdas.OtpOption
import com.va.lottery.feature.games.draws.DrawGameDetailFragment
import com.va.lottery.feature.games.draws.DrawGameDetailUiModel
import com.va.lottery.feature.rewards.RewardDetailFragment

class ValueDispatcher(val caseIndex: Int, val target: Any?, val extra: Any?) : () -> Any? {

    override fun invoke() = when (caseIndex) {
        0 -> {
            (target as DrawGameDetailFragment).run {
                @Suppress("UNCHECKED_CAST")
                val state = extra as State<DrawGameDetailUiModel?>
                // A null state value throws NullPointerException here, before any web view opens.
                val url = state.value!!.webViewUrl
                openWebViewWithUrl(url)
            }
        }
        1 -> {
            @Suppress("UNCHECKED_CAST")
            (target as Function1<OtpOption, Unit>)
                .invoke(extra as OtpOption)
        }
        else -> {
            @Suppress("UNCHECKED_CAST")
            val state = extra as MutableState<Boolean?>
            RewardDetailFragment.dismissSheet(target as RewardDetailFragment, state)
        }
    }
}
