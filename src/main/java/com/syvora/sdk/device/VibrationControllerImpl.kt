/*
 * Plays a waveform vibration a given number of times from a coroutine in ApplicationScope.
 * vibrationJob holds the running loop, so a new request or cancel stops further repetitions of the
 * previous one.
 */
package com.syvora.sdk.device

import android.content.Context
import android.os.VibrationEffect
import android.os.Vibrator
import com.syvora.sdk.domain.VibrationController
import com.syvora.sdk.infrastructure.ApplicationScope
import com.syvora.sdk.model.Vibration
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class VibrationControllerImpl(
    private val context: Context
) : VibrationController {

    private var vibrationJob: Job? = null

    override fun cancel() {
        vibrationJob?.cancel()
        vibrationJob = null
    }

    override fun vibrate(vibration: Vibration) {
        val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        val pattern = vibration.pattern.toLongArray()
        val effect = VibrationEffect.createWaveform(
            pattern,
            vibration.amplitudes.toIntArray(),
            -1
        )
        cancel()
        vibrationJob = ApplicationScope.launch {
            // Each round starts the waveform and then waits for its total length. For pattern
            // [100, 200] and repeat 3, that is three plays 300 ms apart. A repeat of zero plays
            // nothing.
            repeat(vibration.repeat) {
                vibrator.vibrate(effect)
                delay(pattern.sum())
            }
        }
    }
}
