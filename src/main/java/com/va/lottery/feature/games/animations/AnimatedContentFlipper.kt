package com.va.lottery.feature.games.animations

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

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
