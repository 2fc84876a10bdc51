/*
 * Dispatches a one-argument call on a fixed index to one of eight handlers. Each handler pairs the
 * target fixed at construction with the runtime argument p1. Both are cast to the types the chosen
 * index expects, so a mismatch throws a cast exception only at call time. Some branches return
 * Unit after forwarding the argument to a fragment, repository or callback. Others return a
 * computed value, such as a pixel offset, or the result of a fragment's handler.
 */
package app.ui.lambdas

import android.view.View
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.text.font.FontVariation
import androidx.compose.ui.text.font.PlatformFontVariationSettings_androidKt
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset

import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import app.ui.PromosListElementUIModel
import com.va.lottery.feature.games.GamesFragment
import com.va.lottery.feature.loyalty.LoyaltyOrientationPagerFragment
import com.va.lottery.feature.ticket_scanner.PriroNiaFragment
import com.va.lottery.feature.winning_numbers.data.TimerState
import com.va.lottery.feature.winning_numbers.history.WinningNumbersHistoryFragment
import com.va.lottery.model.SurveyResponseItemApiModel
import kotlin.math.roundToInt

internal class IndexedValueAction(private val target: Any, private val index: Int) : Function1 {
    override fun invoke(p1: Any?): Any? {
        when (index) {
            0 -> {
                val fragment = target as GamesFragment
                val list = p1 as GamesUiModel
                fragment.showGameDetailSheet(list)
                return Unit
            }
            1 -> {
                val animatable = target as Animatable<Float, AnimationVector1D>
                val value = animatable.value.toFloat()
                // The animated value is rounded to the nearest whole pixel for x, with y held at
                // 0, so 12.6 becomes IntOffset(13, 0).
                return IntOffset(value.roundToInt(), 0)
            }
            2 -> {
                val value = p1 as Boolean
                // Only a true argument marks orientation as seen and refreshes the repository,
                // while false does nothing.
                if (value) {
                    val fragment = target as LoyaltyOrientationPagerFragment
                    fragment.loyaltyRepository.markOrientationSeen()
                    fragment.loyaltyRepository.refresh()
                }
                return Unit
            }
            3 -> {
                val semantics = p1 as SemanticsPropertyReceiver
                val text = (target as PromosListElementUIModel).fallbackText
                // When the model's fallback text is null, "Promo item" is used, so the element
                // always gets a content description.
                semantics.contentDescription = text ?: "Promo item"
                return Unit
            }
            4 -> {
                // The survey item is forwarded to the two-argument callback with true as its
                // second argument, and the callback's result is dropped.
                val item = p1 as SurveyResponseItemApiModel
                (target as Function2).invoke(item, true)
                return Unit
            }
            5 -> {
                return PlatformFontVariationSettings_androidKt.a(
                    (target as Density),
                    (p1 as androidx.compose.ui.text.font.FontVariation.Setting),
                )
            }
            6 -> {
                return PriroNiaFragment.onViewEvent((target as PriroNiaFragment), p1 as View)
            }
            else -> {
                // Every index other than 0 to 6 reaches this branch and returns whatever the timer
                // handler returns.
                return WinningNumbersHistoryFragment.onTimerStateChanged(
                    target as WinningNumbersHistoryFragment,
                    p1 as TimerState,
                )
            }
        }
    }
}
