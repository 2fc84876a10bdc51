/*
 * Holds nine one-argument bodies chosen by arity. They produce a game filter list from lobby
 * flags, an enter/exit content transition, heading semantics, a boolean forwarded to
 * MoreSubNavFragment, three calls into SaversKt and TextFieldValue, and a navigation destination's
 * id. Each branch casts the argument, so the caller must pass the type its arity expects.
 */
package app.ui.lambdas

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.togetherWith
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.text.SaversKt
import androidx.compose.ui.text.input.TextFieldValue
import com.va.lottery.feature.games.filter.PreliminaryFilter
import com.va.lottery.feature.more.MoreSubNavFragment

// Shared lambda implementation; [arity] selects which lambda body runs.
public class AnimationLambda(val arity: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (arity) {
            0 -> {
                val state = p1 as LobbyFeatureFlags
                // Filters keep this fixed order, and ONLINE_SCRATCHERS and CRASH appear only when
                // their flags are set. With both flags false the list has 7 entries; with both
                // true it has 9, with ONLINE_SCRATCHERS fourth and CRASH last.
                buildList {
                    add(PreliminaryFilter.VIEW_ALL)
                    add(PreliminaryFilter.FAVORITES)
                    add(PreliminaryFilter.PROGRESSIVE)
                    if (state.onlineScratchersEnabled) add(PreliminaryFilter.ONLINE_SCRATCHERS)
                    add(PreliminaryFilter.ONLINE_RAFFLE_DRAWS)
                    add(PreliminaryFilter.VSPORT)
                    add(PreliminaryFilter.PUZZLE)
                    add(PreliminaryFilter.TAP)
                    if (state.crashGamesEnabled) add(PreliminaryFilter.CRASH)
                }
            }
            1 -> {
                // The incoming content starts at offset 0, so it does not actually slide. It grows
                // from 0.1 scale over 1250 ms while fading in over 3500 ms. The outgoing content
                // slides one full width left and shrinks to half over 1300 ms, but it has fully
                // faded out by 800 ms.
                val d = p1 as AnimatedContentTransitionScope<*>
                (slideInHorizontally(initialOffsetX = { 0 },
                animationSpec = tween(durationMillis = 1200, easing = LinearEasing) ) +
                        scaleIn(initialScale = 0.1f,
                            animationSpec = tween(durationMillis = 1250, easing = LinearEasing)) +
                        fadeIn(animationSpec = tween(durationMillis = 3500)))
                    .togetherWith(slideOutHorizontally(targetOffsetX = { -it },
                        animationSpec = tween(durationMillis = 1300, easing = LinearEasing)) +
                            scaleOut(targetScale = 0.5f,
                                animationSpec = tween(durationMillis = 1300, easing = LinearEasing)) +
                            fadeOut(animationSpec = tween(durationMillis = 800)))
            }
            // Branches 2 and 3 both mark the node as a heading for accessibility and return Unit.
            2 -> (p1 as androidx.compose.ui.semantics.SemanticsPropertyReceiver).heading()
            3 -> (p1 as androidx.compose.ui.semantics.SemanticsPropertyReceiver).heading()
            4 -> MoreSubNavFragment.onBooleanResult(p1 as Boolean)
            5 -> SaversKt.F(p1)
            6 -> SaversKt.i(p1)
            7 -> TextFieldValue.b(p1)
            else -> {
                // Any arity outside 0..7, including negatives, returns this destination's id.
                val graph = p1 as androidx.navigation.NavDestination
                graph.id
            }
        }
    }
}
