/*
 * Turns vibrate event data into a Vibration for the controller and passes cancel requests straight
 * through.
 */
package com.syvora.sdk.domain

import com.syvora.sdk.model.Vibration
import com.syvora.sdk.model.events.VibrateEventData

sealed class VibrationUseCase {

    class Vibrate(private val vibrationController: VibrationController) :
        UseCase<VibrateEventData, Unit> {

        override fun invoke(input: VibrateEventData) {
            // Even indices get the scaled strength and odd indices get 0, so the steps of the
            // pattern alternate between on and off.
            val amplitudes = input.pattern.mapIndexed { idx, _ ->
                when {
                    idx % 2 == 0 -> mapStrengthToAmplitude(input.strength)
                    else -> 0
                }
            }
            // A null duration becomes 1000.
            val adjustedPattern = input.pattern.map { it ?: 1000L }
            // Repeat values below 1 are raised to 1.
            val repeat = if (input.repeat < MIN_REPEAT) MIN_REPEAT else input.repeat

            vibrationController.vibrate(
                Vibration(
                    pattern = adjustedPattern,
                    amplitudes = amplitudes,
                    repeat = repeat,
                )
            )
        }

        /**
         * Strength is clamped to 1..10 and scaled with integer math: strength 5 gives 5*255/10 =
         * 127, and strength 0 counts as 1, giving 25.
         */
        private fun mapStrengthToAmplitude(strength: Int): Int =
            strength.coerceIn(MIN_STRENGTH, MAX_STRENGTH) * MAX_VIBRATION_AMPLITUDE / MAX_STRENGTH
    }

    class Cancel(private val vibrationController: VibrationController) :
        UseCase<Unit, Unit> {
        override operator fun invoke(input: Unit) = vibrationController.cancel()
    }

    companion object {
        private const val MAX_VIBRATION_AMPLITUDE = 255
        private const val MIN_STRENGTH = 1
        private const val MAX_STRENGTH = 10
        private const val MIN_REPEAT = 1
    }
}
