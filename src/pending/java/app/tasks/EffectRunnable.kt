/*
 * Runs one of five small jobs on a target chosen by kind. Any kind other than 0 to 3 reaches the
 * last branch, which requires a String target.
 */
package app.tasks

import android.util.Log
import androidx.fragment.app.DefaultSpecialEffectsController
import androidx.fragment.app.FragmentManager
import com.google.android.material.timepicker.MaterialTimePicker
import com.calbeno.xm.sdk.StoryEngine

class EffectRunnable(private val target: Any, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val timer = target as com.journeyapps.barcodescanner.b_2
                Log.d("b", "Finishing due to inactivity")
                // After logging the inactivity message, this calls finish on the object held in a.
                timer.a.finish()
            }
            1 -> {
                val transitionEffect = target as DefaultSpecialEffectsController.TransitionEffect
                // The verbose log is gated on FragmentManager.M(2), and then each info in c has c
                // called on its a with this effect.
                if (FragmentManager.M(2)) {
                    Log.v("FragmentManager", "Transition for all operations has completed")
                }
                for (info in transitionEffect.c) {
                    info.a.c(transitionEffect)
                }
            }
            2 -> c1.d_2.c(target as c1.d_2)
            3 -> MaterialTimePicker.b(target as MaterialTimePicker)
            // the call goes to the StoryEngine companion
            else -> StoryEngine.Companion.d(target as String)
        }
    }
}
