package app.loyalty.compose

import android.content.Context
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.font.TypefaceRequest
import androidx.compose.ui.text.font.TypefaceRequestCache
import androidx.compose.ui.text.font.TypefaceResult
import com.va.lottery.compose.detail.createWebView
import com.va.lottery.feature.dashboard.DashboardFragment
import com.va.lottery.feature.loyalty.RedeemPointsCardType
import com.va.lottery.feature.rewards.redeem_points.redeem_points_list.RedeemPointsListFragment
import com.va.lottery.feature.rewards.redeem_points.redeem_points_list.RewardItem
import com.va.lottery.feature_flags.toggleOverrideSwitch

/**
 * The kind chosen at construction picks one branch. Target, payload and argument must have the
 * types that branch casts to, or invoke throws ClassCastException.
 */
class ForwardingCallback(
    private val kind: Int,
    private val target: Any?,
    private val payload: Any?,
) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(argument: Any?): Any? {
        // Any kind outside 0 to 4 falls to the last branch.
        return when (kind) {
            // The index is stored before the listener runs, so the listener already sees the new
            // value in the state.
            0 -> {
                // Tier selection: store the new index, then forward it to the listener.
                val index = argument as Int
                (payload as MutableIntState).intValue = index
                (target as (Int) -> Unit).invoke(index)
            }

            1 -> {
                // Forwards a typeface load result to the request cache.
                TypefaceRequestCache.a(target as TypefaceRequestCache, payload as TypefaceRequest, argument as TypefaceResult)
            }

            2 -> {
                // Forwards the context together with both states to createWebView.
                createWebView(target as MutableState<*>, payload as MutableState<*>, argument as Context)
            }

            3 -> {
                // Forwards a feature flag switch change.
                toggleOverrideSwitch(target as (Boolean) -> Unit, payload as MutableState<Boolean>, argument as Boolean)
            }

            4 -> {
                // Reward item click: open the transaction screen for the card type.
                (target as RedeemPointsListFragment).navigateToTransactionScreen(
                    payload as RedeemPointsCardType,
                    argument as RewardItem,
                )
                // The navigation result is dropped so this branch always returns Unit.
                Unit
            }

            else -> {
                // Forwards a selected index to DashboardFragment.
                DashboardFragment.onRewardItemClicked(
                    target as List<RewardItem>,
                    payload as DashboardFragment,
                    argument as Int,
                )
            }
        }
    }
}
