/*
 * Draws one carousel card and animates it toward an active or inactive look. The active card is
 * chosen from the live scroll-derived page while the user drags, and from the settled page index
 * otherwise. Scale and overlay darkness animate toward their targets whenever the choice changes.
 * Each card's measured size is written into shared width and height states, which the overlay and
 * the auto-scroll guard both read.
 */
package com.va.lottery.feature.composables.carousel

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

internal class ItemsIndexedItemLambda(
    private val items: List<Any>,
    private val cornerRadius: Dp,
    private val derivedCurrentPage: State<Int>,
    private val pagerPage: MutableIntState,
    private val isUserScrolling: MutableState<Boolean>,
    private val contentWidth: MutableFloatState,
    private val cardHeightPx: MutableFloatState,
    private val content: @Composable (Any) -> Unit,
    private val density: Density,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val item = items[index]
        val derivedPage = derivedCurrentPage.value
        val settledPage = pagerPage.intValue
        // Following the derived page during a drag highlights the card under the finger before the
        // settled index catches up.
        val shouldBeActive = index == if (isUserScrolling.value) derivedPage else settledPage

        val targetScale = if (shouldBeActive) 1f else 0.8f
        // This alpha belongs to the black overlay, so 0 leaves the active card undimmed and 0.15
        // darkens inactive ones.
        val targetAlpha = if (shouldBeActive) 0f else 0.15f

        // Starting at the current target means a card shows its correct state at once, without
        // animating in from a default.
        val animatedScale = remember { Animatable(targetScale) }
        val animatedAlpha = remember { Animatable(targetAlpha) }

        // Keying on the target restarts the animation whenever the card switches between active
        // and inactive.
        LaunchedEffect(targetScale) {
            animatedScale.animateTo(targetScale)
        }
        LaunchedEffect(targetAlpha) {
            animatedAlpha.animateTo(targetAlpha)
        }

        val scale = animatedScale.value
        val alpha = animatedAlpha.value

        Box(
            Modifier
                .graphicsLayer {
                    scaleX = scale
                    scaleY = scale
                }
                .clip(RoundedCornerShape(cornerRadius))
                .onSizeChanged { s ->
                    contentWidth.floatValue = s.width.toFloat()
                    cardHeightPx.floatValue = s.height.toFloat()
                }
        ) {
            content(item)
            // Dimming overlay over inactive cards
            Box(
                Modifier
                    .width(with(density) { contentWidth.floatValue.toDp() })
                    .height(with(density) { cardHeightPx.floatValue.toDp() })
                    .background(Color.Black.copy(alpha = alpha))
            )
        }
    }
}
