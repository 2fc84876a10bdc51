/*
 * Runs a staged award reveal by flipping Compose state flags that observing composables react to.
 * startAnimationSequence must be called from a coroutine, and nothing here sets the flags back to
 * false.
 */
package com.va.lottery.feature.rewards.earn_points.challenges.survey

import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.delay

class ChallengeAwardAnimationState {
    val isIntroVisible = mutableStateOf(false)
    val isAwardShown = mutableStateOf(false)
    val isBadgeVisible = mutableStateOf(false)
    val isPointsVisible = mutableStateOf(false)
    val isCompleted = mutableStateOf(false)
    val isHighlighted = mutableStateOf(false)
    val awardIndex = mutableIntStateOf(0)

    /**
     * The waits add up to 1500 + 400 + 50 + 50 = 2000 ms before isCompleted becomes true. If the
     * coroutine is cancelled partway through, the later flags stay false.
     */
    suspend fun startAnimationSequence(awardIndex: Int) {
        delay(1500)
        isIntroVisible.value = true
        delay(400)
        isAwardShown.value = true
        // The qualified this is needed because the parameter awardIndex shadows the field.
        this@ChallengeAwardAnimationState.awardIndex.intValue = awardIndex
        delay(50)
        isHighlighted.value = true
        isBadgeVisible.value = true
        delay(50)
        isPointsVisible.value = true
        isCompleted.value = true
    }
}
