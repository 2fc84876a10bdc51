/*
 * Plays one of three vibration patterns on the default vibrator, chosen by patternVariant; any
 * other value vibrates nothing.
 */
package app.helpers

import android.content.Context
import android.os.VibrationEffect
import android.os.VibratorManager

fun vibratePattern(context: Context, patternVariant: Int) {
    val vibratorManager = context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager
    val vibrator = vibratorManager.defaultVibrator
    val time: Long = 100
    when(patternVariant) {
        // Single short tap
        1 -> {
            val timing = 20L
            vibrator.vibrate(VibrationEffect.createOneShot(timing, VibrationEffect.DEFAULT_AMPLITUDE))
        }
        // Double short tap
        2 -> {
            // A repeat index of -1 plays the waveform once.
            val repeat = -1
            // Timings alternate off and on, starting with off, so [0, 100, 100, 100] gives two 100
            // ms pulses with a 100 ms gap.
            val timings = LongArray(4)
            timings.forEachIndexed { index, l ->
                if (index == 0) timings[index] = 0
                else timings[index] = time
            }
            vibrator.vibrate(VibrationEffect.createWaveform(timings, repeat))
        }
        // Triple short tap
        3 -> {
            val repeat = -1
            // Filled as [0, 100, 100, 100, 100, 100], this gives three 100 ms pulses.
            val timings = LongArray(6)
        
            timings.forEachIndexed { index, l ->
                if (index == 0) timings[index] = 0
                else timings[index] = time
            }
            vibrator.vibrate(VibrationEffect.createWaveform(timings, repeat))
        }
    }
}
