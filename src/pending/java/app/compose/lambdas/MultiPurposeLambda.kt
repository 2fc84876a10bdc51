/*
 * Packs several unrelated lambda bodies into one (Any?) -> Any class and picks one by kind on each
 * call. Each branch casts target and the argument to the types it expects, so a mismatched pairing
 * fails with a ClassCastException at call time.
 */
package app.compose.lambdas

import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope

import app.games.navigation.GameNavHelpers
import app.helpers.SafeNavigation
import app.ui.compose.DisposeCallbackResult
import androidx.navigation.ActionOnlyNavDirections

import com.va.lottery.R
import com.va.lottery.feature.rewards.redeem_points.redeem_points_transaction.RedeemPointsTransactionFragment
import com.va.lottery.model.SurveyResponseItemApiModel

/**
 * Shared lambda body selected by [kind]:
 * kind=0 → graphicsLayer block scaling by a State holding a number
 * kind=1 → DisposableEffect block
 * kind=2 → survey response item callback
 * otherwise → boolean result handler for RedeemPointsTransactionFragment
 */
class MultiPurposeLambda(
    private val target: Any,
    private val kind: Int
) : (Any?) -> Any {

    override fun invoke(p1: Any?): Any {
        when (kind) {
            0 -> {
                // kind=0 → graphicsLayer block
                val scope = p1 as GraphicsLayerScope
                val bouncableScale = target as State<*>
                // For example, a state value of 2 sets both scaleX and scaleY to 2.0f; a value
                // that is not a Number throws.
                scope.scaleX = (bouncableScale.value as Number).toFloat()
                scope.scaleY = (bouncableScale.value as Number).toFloat()
                return Unit
            }
            1 -> {
                // kind=1 → DisposableEffect block
                p1 as DisposableEffectScope
                @Suppress("UNCHECKED_CAST")
                val onDispose = target as () -> Unit
                // The scope cast only checks the argument type; target is handed over unchanged as
                // the callback to run on disposal.
                return DisposeCallbackResult(onDispose)
            }
            2 -> {
                // kind=2 → item callback invoked with false
                val item = p1 as SurveyResponseItemApiModel
                @Suppress("UNCHECKED_CAST")
                (target as (SurveyResponseItemApiModel, Boolean) -> Unit).invoke(item, false)
                return Unit
            }
            else -> {
                // kind=3 → boolean-arg block (RedeemPointsTransactionFragment)
                val hasTransaction = p1 == true
                val fragment = target as RedeemPointsTransactionFragment
                // Only a Boolean true navigates to the transaction record; false, null or any
                // other value takes the else path, and this branch also serves every kind other
                // than 0 to 2.
                if (hasTransaction) {
                    SafeNavigation.navigateSafely(
                        GameNavHelpers.findNavController(fragment),
                        ActionOnlyNavDirections(R.id.redeemPointsTransactionRecordFragment)
                    )
                } else {
                    GameNavHelpers.findNavController(fragment).f()
                }
                return Unit
            }
        }
    }
}
