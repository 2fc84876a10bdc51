/*
 * Wraps a target object and an integer kind into a no-argument function, and `invoke` casts the
 * target to the type that kind expects before running one action. The actions are: call a lambda,
 * clear filter data, send clear-filter analytics, update the OTP request state, pick a resource id
 * from whether a survey question is required, or navigate. Callers must pair each kind with a
 * matching target, or the cast throws ClassCastException.
 */
package app.composables

import app.games.navigation.GameNavHelpers
import app.helpers.SafeNavigation
import app.survey.SurveyQuestion
import com.va.lottery.feature.games.filter.FilterViewModel
import com.va.lottery.feature.games.filter.GameDetailFilterTabletFragment
import com.va.lottery.feature.login.LoginViewModel
import com.va.lottery.feature.rewards.redeem_points.RedeemPointsFragment
import com.va.lottery.feature.rewards.redeem_points.redeem_points_list.RedeemPointsListFragment
import androidx.navigation.ActionOnlyNavDirections

/** Runs the action selected by [kind] on [target]. */
internal class ActionRunner(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : () -> Any? {
    /**
     * Kinds 0, 5 and the fallback return Unit, kind 4 returns an Int, and kinds 1–3 pass through
     * the called method's result.
     */
    override fun invoke(): Any? =
        when (kind) {
            0 -> {
                (target as () -> Any?).invoke()
                // Drops the lambda's own result, so kind 0 always yields Unit.
                Unit
            }

            1 -> (target as FilterViewModel).clearData()

            2 -> (target as GameDetailFilterTabletFragment).viewModel.sendClearFilterAnalytics()

            3 -> (target as LoginViewModel).updateOtpCodeRequestState()

            // String resource ids
            4 ->
                if ((target as SurveyQuestion).isRequired()) {
                    2132018224
                } else {
                    2132018151
                }

            5 -> {
                val fragment =
                    target as RedeemPointsFragment
                // Navigate only when the destination is not already on the back stack
                if (!GameNavHelpers.findNavController(fragment).popBackStack(2131362695, false)) {
                    val action = ActionOnlyNavDirections(2131362300)
                    SafeNavigation.navigateSafely(
                        navController = GameNavHelpers.findNavController(fragment),
                        directions = action,
                    )
                }
                Unit
            }

            else -> {
                val fragment =
                    target as RedeemPointsListFragment
                // Any kind outside 0–5, negative values included, ends up here.
                GameNavHelpers
                    .findNavController(fragment)
                    .popBackStack()
                Unit
            }
        }
}
