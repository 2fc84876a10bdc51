package com.va.lottery.feature.games.animations

import androidx.compose.animation.core.Animatable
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
import app.compose.content.HeartAnimationState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.theme.ColorPalette

@Composable
fun FloatingHeartsAnimation(
    count: Int,
    startX: Float,
    startY: Float,
    modifier: Modifier = Modifier,
    numberOfHearts: Int = 5,
) {
    // Clamping keeps at least one heart, so 0 or a negative count still shows one, and caps the
    // work at 100 hearts.
    val heartCount = numberOfHearts.coerceIn(1, 100)

    val hearts = remember(heartCount) {
        // With 5 hearts the integer step is 6 / 4 = 1, so sizes are 22, 21, 20, 19, 18 and delays
        // are 0 to 800 ms; from 8 hearts the step is 0 and all stay 22.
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

    // A new count cancels the running heart coroutines and restarts them; a count of 0 or less
    // hides all hearts.
    LaunchedEffect(count) {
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

private suspend fun CoroutineScope.animateHeart(
    heart: HeartAnimationState,
    startX: Float,
    startY: Float
) {
    // Staggers each heart's start, then runs its four stages at the same time.
    delay(heart.delayMs)

    launch { animateHeartStage1(heart) }
    launch { animateHeartStage2(heart, startY) }
    launch { animateHeartStage3(heart, startX) }
    launch { animateHeartStage4(heart) }
}
