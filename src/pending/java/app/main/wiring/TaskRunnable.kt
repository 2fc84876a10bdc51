/*
 * Runnable whose kind picks the work and how target and argument are cast: kind 0 goes through
 * MainActivity with a boolean flag, kind 1 runs a task, and other kinds pass a list to
 * UserMetadata.b.
 */
package app.main.wiring

import androidx.room.u
import com.google.firebase.crashlytics.internal.metadata.UserMetadata
import com.va.lottery.feature.main.MainActivity
import kotlin.jvm.internal.Ref

class TaskRunnable(
    val kind: Int,
    val target: Any,
    val argument: Any,
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> MainActivity.runAndResetFlag(
                target as () -> Unit,
                argument as Ref.BooleanRef,
            )

            1 -> {
                val runnable = target as Runnable
                val closeable = argument as u
                try {
                    runnable.run()
                } finally {
                    // Runs even if the task throws.
                    closeable.a()
                }
            }

            else -> UserMetadata.b(target as UserMetadata, argument as List<*>)
        }
    }
}
