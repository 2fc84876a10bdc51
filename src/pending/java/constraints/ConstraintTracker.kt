/*
 * Tracks a value of type T for a set of listeners. Tracking starts when the first listener joins
 * and stops when the last one leaves. Subclasses read the current value in readState and push
 * changes through setState, which stores the value and hands notification to the task executor.
 * Listener and state changes all happen under one lock.
 */
package constraints

import android.content.Context
import androidx.work.Logger
import app.constraints.ConstraintListener
import app.work.constraints.ConstraintController
import tasks.TaskExecutor

abstract class ConstraintTracker<T>(
    context: Context,
    val taskExecutor: TaskExecutor
) {
    val appContext: Context
    val lock: Any
    
    @JvmField
    var state: T? = null
        
    private val listeners: LinkedHashSet<ConstraintListener<T>>

    abstract fun startTracking()

    abstract fun stopTracking()

    init {
        lock = Any()
        listeners = LinkedHashSet()
        appContext = context.getApplicationContext()
    }

    fun addListener(listener: ConstraintController<T>) {
        synchronized(lock) {
            // A listener already in the set is ignored and gets no callback.
            if (listeners.add(listener)) {
                // Only the first listener triggers a fresh readState and startTracking; later
                // listeners just receive the current state.
                if (listeners.size == 1) {
                    state = readState()
                    Logger.d()
                        .a(ConstraintTrackerTag, javaClass.simpleName.toString() + ": initial state = " + state)
                    startTracking()
                }
                // This runs on the caller's thread while the lock is held, unlike the
                // notifications from setState.
                listener.onConstraintChanged(state)
            }
        }
    }

    abstract fun readState(): T

    fun removeListener(listener: ConstraintController<T>) {
        synchronized(lock) {
            if (listeners.remove(listener) && listeners.isEmpty()) {
                stopTracking()
            }
        }
    }

    fun setState(newState: T) {
        synchronized(lock) {
            val tempState = state
            // An equal value is dropped, so listeners hear only real changes.
            if (tempState == null || tempState != newState) {
                state = newState
                // Snapshot so listeners are notified outside the lock
                val curTasks = listeners.toList()
                taskExecutor.executor.execute(ListenerNotifier(curTasks, this))
            }
        }
    }
}
