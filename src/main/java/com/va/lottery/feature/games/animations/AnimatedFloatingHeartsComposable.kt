/*
 * Drives floating heart animations built from per-heart Animatable offsets and alpha.
 * runHeartBatch snaps a list of hearts to a start pose, launches the public animateHeart for each,
 * and holds a shared animating flag true for a fixed wait. FloatingHeartsAnimation remembers the
 * heart states, and whenever count turns positive it launches the private staged animateHeart,
 * which resets, staggers by delayMs, then calls the public one. The icons read the Animatable
 * values during composition, so they redraw as the animations run.
 */
package com.va.lottery.feature.games.animations

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableState
import app.compose.content.HeartAnimationState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.va.lottery.R
import app.theme.ColorPalette

/**
 * Одна «волна» (batch) летящих сердечек. [batchIndex] удлиняет итоговую задержку,
 * при [heartsCount] <= 0 ничего не запускается.
 */
suspend fun CoroutineScope.runHeartBatch(
    heartsCount: Int,
    heartsList: List<HeartAnimationState>,
    batchIndex: Int,
    isAnimatingState: MutableState<Boolean>,
    startYPosition: Float,
    endYPosition: Float
) {
    if (heartsCount <= 0) return
    isAnimatingState.value = true
    heartsList.forEach { heart ->
        heart.offsetY.snapTo(startYPosition)
        heart.offsetX.snapTo(endYPosition)
        heart.alpha.snapTo(0f)
    }
    heartsList.forEach { heart ->
        launch { animateHeart(this, heart, endYPosition, startYPosition) }
    }
    // maxOf always yields 3000, so batchIndex 1 waits 3500 ms and batchIndex 3 waits 3900 ms;
    // animateHeart returns right after launching, so only this wait keeps the flag true.
    val delay = (batchIndex - 1) * 200L + maxOf(1600L, 3000L) + 500L
    delay(delay)
    isAnimatingState.value = false
}

/**
 * Одна анимация полёта сердечка: появление, подъём на 400 от [startYPosition],
 * случайный сдвиг по X от [startXPosition] и затухание.
 */
suspend fun animateHeart(
    scope: CoroutineScope,
    heart: HeartAnimationState,
    startXPosition: Float,
    startYPosition: Float
) {
    // All four stages run at once in the caller's scope. The fade-out starting at 400 ms calls
    // animateTo on the same alpha Animatable, which cancels the unfinished fade-in, so alpha
    // reaches 0 near 1200 ms while the rise lasts 3000 ms.
    scope.launch { heart.alpha.animateTo(1f, animationSpec = tween(800)) }
    scope.launch { heart.offsetY.animateTo(startYPosition - 400f, animationSpec = tween(3000)) }
    scope.launch {
        // The range is inclusive, so the drift spans -100 to 100.
        val randomOffsetX = (-100..100).random()
        heart.offsetX.animateTo(startXPosition + randomOffsetX, animationSpec = tween(2500))
    }
    scope.launch {
        delay(400)
        heart.alpha.animateTo(0f, animationSpec = tween(800))
    }
}

@Composable
fun FloatingHeartsAnimation(
    count: Int,
    startX: Float,
    startY: Float,
    modifier: Modifier = Modifier,
    numberOfHearts: Int = 5,
) {
    // Values outside 1..100 are clamped, so 0 gives one heart.
    val heartCount = numberOfHearts.coerceIn(1, 100)

    val hearts = remember(heartCount) {
        // Integer division sets the step: 5 hearts give 6/4 = 1, sizes 22 down to 18; 2 hearts
        // give 22 and 16; 8 or more give a step of 0.
        List(heartCount) { index ->
            HeartAnimationState(
                offsetX = Animatable(0f),
                offsetY = Animatable(0f),
                alpha = Animatable(0f),
                // Each following heart is a little smaller, starting at 22 and never below 16.
                size = (22 - (if (heartCount > 1) 6 / (heartCount - 1) else 0) * index).coerceAtLeast(16),
                delayMs = 200L * index
            )
        }
    }

    var shouldAnimate by remember { mutableStateOf(false) }

    LaunchedEffect(count) {
        // A count of zero or less hides every icon.
        shouldAnimate = count > 0
        if (shouldAnimate) {
            hearts.forEach { heart ->
                launch {
                    animateHeart(
                        heart = heart,
                        startX = startX,
                        startY = startY
                    )
                }
            }
        }
    }

    if (shouldAnimate) {
        hearts.forEach { heart ->
            Icon(
                painter = painterResource(id = R.drawable.vducal_fill_heart_outline),
                contentDescription = null,
                modifier = modifier
                    .size(heart.size.dp)
                    .offset(
                        x = heart.offsetX.value.dp,
                        y = heart.offsetY.value.dp
                    )
                    .alpha(heart.alpha.value),
                tint = ColorPalette.paletteColor50
            )
        }
    }
}

/**
 * The receiver makes this compile to the same JVM parameters as the public animateHeart, so it
 * needs its own JVM name.
 */
@JvmName("animateHeartStages")
private suspend fun CoroutineScope.animateHeart(
    heart: HeartAnimationState,
    startX: Float,
    startY: Float
) {
    // Staggers each heart's start, then runs its four stages (fade in, rise, drift, fade out) at
    // the same time.
    heart.offsetX.snapTo(startX)
    heart.offsetY.snapTo(startY)
    heart.alpha.snapTo(0f)
    delay(heart.delayMs)

    // Launches become children of the LaunchedEffect, so a new count cancels them.
    animateHeart(this, heart, startX, startY)
}
