package com.va.lottery.feature.games.animations

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier

/**
 * Автоматически чередует [toggleState]. При [enabled] = false сбрасывает его в false.
 * После первой паузы (3500 ms) — цикл на том же интервале.
 */
suspend fun runFlipperToggle(enabled: Boolean, toggleState: MutableState<Boolean>) {
    if (!enabled) {
        toggleState.value = false
        return
    }
    delay(3500L)
    // Runs until the calling coroutine is cancelled, since delay throws on cancellation; the first
    // flip comes only after a full interval.
    while (true) {
        toggleState.value = !toggleState.value
        delay(3500L)
    }
}

/**
 * A composable that provides a flip animation between two content sections.
 *
 * This component manages the flip animation state and provides smooth transitions
 * between the primary content (flipped = false) and secondary content (flipped = true).
 *
 * @param visible Controls whether the flipped content may be shown
 * @param modifier Modifier applied to the animated content
 * @param animationDuration Duration of the fade transition in milliseconds
 * @param primaryContent The content to show in its primary state
 * @param secondaryContent The content to show in its flipped state
 */
@Composable
fun AnimatedContentFlipper(
    visible: Boolean,
    modifier: Modifier = Modifier,
    animationDuration: Int = 550,
    primaryContent: @Composable () -> Unit,
    secondaryContent: @Composable () -> Unit,
) {
    /**
     * Internal state to track the current flip state
     * false = primary content, true = flipped content
     */
    var flipped by remember { mutableStateOf(false) }
    // Keyed on visible, so each change restarts the timer; if visible turns false within 3.5 s,
    // the effect is cancelled and no flip happens.
    LaunchedEffect(visible) {
        if (visible) {
            delay(3500L)
            // This toggles rather than sets, so each completed visible period reverses the
            // previous flip.
            flipped = !flipped
        }
    }
    DisposableEffect(Unit) {
        onDispose {
            flipped = false
        }
    }

    // Gating on visible shows the primary content as soon as visible is false, even while flipped
    // stays true.
    AnimatedContent(
        targetState = flipped && visible,
        modifier = modifier,
        transitionSpec = {
            fadeIn(animationSpec = tween(animationDuration)) togetherWith
                fadeOut(animationSpec = tween(animationDuration))
        },
        label = "content_flipper_animation",
    ) { isFlipped ->
        if (isFlipped) {
            secondaryContent()
        } else {
            primaryContent()
        }
    }
}
