package com.va.lottery.feature.games.animations

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableState
import app.compose.content.HeartAnimationState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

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
    // Launched without join, so only the fixed delay below keeps the flag true.
    heartsList.forEach { heart ->
        launch { animateHeart(this, heart, endYPosition, startYPosition) }
    }
    // maxOf always gives 3000. batchIndex 1 waits 0 + 3000 + 500 = 3500 ms, batchIndex 3 waits
    // 3900 ms.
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
    scope.launch { heart.alpha.animateTo(1f, animationSpec = tween(800)) }
    scope.launch { heart.offsetY.animateTo(startYPosition - 400f, animationSpec = tween(3000)) }
    scope.launch {
        val randomOffsetX = (-100..100).random()
        heart.offsetX.animateTo(startXPosition + randomOffsetX, animationSpec = tween(2500))
    }
    scope.launch {
        // Starting a new animateTo on the same Animatable cancels the 800 ms fade-in, so fade-out
        // begins from whatever alpha it reached at 400 ms.
        delay(400)
        heart.alpha.animateTo(0f, animationSpec = tween(800))
    }
}
