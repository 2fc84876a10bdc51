/*
 * Runs one of several one-argument actions, chosen by kind each time it is invoked. Both the
 * captured value and the argument are cast to the types that kind expects, so a mismatched pairing
 * fails with ClassCastException. Most kinds run a side effect and return Unit: setting checkbox
 * semantics, closing a pager, passing a survey item to a callback with false, or refreshing
 * rewards. Kind 5 renders a type projection as text, while kinds 3 and 6 and the default case
 * return the result of the function they call.
 */
package app.compose.lambdas

import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableList.PersistentVectorBuilder
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.viewinterop.AndroidViewBindingKt
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.FragmentManager
import app.lottery.winningnumbers.WinningNumbersPrizeDetailsHeaderUiModel
import com.va.lottery.feature.loyalty.LoyaltyOrientationPagerFragment
import com.va.lottery.feature.rewards.my_rewards.MyRewardsViewModel
import com.va.lottery.feature.rewards.my_rewards.RewardsViewPagerTabTitles
import com.va.lottery.feature.winning_numbers.prize_detail.WinningNumbersPrizeDetailsFragment
import com.va.lottery.model.SurveyResponseItemApiModel
import kotlin.jvm.internal.w
import kotlin.reflect.KTypeProjection
import kotlin.reflect.KVariance

// One-argument lambda whose body is selected by kind; captured holds the lambda's captured value.
class ActionLambda(val captured: Any?, val kind: Int) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p0: Any?): Any? {
        when (kind) {
            0 -> {
                val receiver = p0 as SemanticsPropertyReceiver
                // Marks the node as a checkbox for accessibility and uses the captured string as
                // its content description.
                receiver.role = Role.Checkbox
                receiver.contentDescription = captured as String
                return Unit
            }
            1 -> {
                (captured as LoyaltyOrientationPagerFragment).closeLoyaltyOrientationPager(p0 as Boolean)
                return Unit
            }
            2 -> {
                val model = p0 as SurveyResponseItemApiModel
                (captured as (SurveyResponseItemApiModel, Boolean) -> Any?)(model, false)
                return Unit
            }
            3 -> return AndroidViewBindingKt.i(captured as FragmentManager, p0 as FragmentContainerView)
            4 -> {
                val titles = p0 as RewardsViewPagerTabTitles
                (captured as MyRewardsViewModel).refreshList(titles)
                return Unit
            }
            5 -> {
                val projection = p0 as KTypeProjection
                // A null variance marks the star projection, which renders as "*".
                if (projection.variance == null) {
                    return "*"
                }
                // Uses a(true) when the type is a w, and otherwise the type's toString.
                val typeString = (projection.type as? w)?.a(true) ?: projection.type.toString()
                // For a type String, INVARIANT gives "String", IN gives "in String" and OUT gives
                // "out String".
                return when (projection.variance) {
                    KVariance.INVARIANT -> typeString
                    KVariance.IN -> "in $typeString"
                    KVariance.OUT -> "out $typeString"
                    // Null was already handled above; this branch only makes the when over a
                    // nullable variance exhaustive.
                    null -> throw NoWhenBranchMatchedException()
                }
            }
            6 -> return PersistentVectorBuilder.a(captured as Collection<*>, p0)
            else -> {
                return WinningNumbersPrizeDetailsFragment.bindPrizeHeader(
                    captured as WinningNumbersPrizeDetailsFragment,
                    p0 as WinningNumbersPrizeDetailsHeaderUiModel
                )
            }
        }
    }
}
