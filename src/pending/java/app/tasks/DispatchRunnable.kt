/*
 * Runs one of four jobs on a target object, chosen by kind. Kinds 0 to 2 are short hand-offs. Any
 * other value falls to the last branch, which hands a ConstraintTrackingWorker's work to a
 * delegate worker and completes the worker's future. Each branch casts the target to the type it
 * expects, so a mismatched kind and target throws ClassCastException.
 */
package app.tasks

import a1.C_2
import a1.E_2
import android.util.Log
import androidx.activity.ComponentActivity
import androidx.lifecycle.I_2
import androidx.lifecycle.Lifecycle
import androidx.work.i_2.a_2
import androidx.work.j_2
import androidx.work.impl.utils.futures.AbstractFuture
import androidx.work.impl.workers.ConstraintTrackingWorker

class DispatchRunnable(private val target: Any, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> com.journeyapps.barcodescanner.a_2.a((target as com.journeyapps.barcodescanner.a_2.c).`this$0`)
            1 -> {
                val lifecycleOwner = target as I_2
                val state = lifecycleOwner.b
                val owner = lifecycleOwner.f
                // ON_PAUSE is dispatched only when b is 0, and c is then set so the stop check
                // below can see it.
                if (state == 0) {
                    lifecycleOwner.c = true
                    owner.d(Lifecycle.Event.ON_PAUSE)
                }
                // ON_STOP needs a at 0 and c set, so it can follow a pause dispatched in this same
                // run, after which d is set.
                if (lifecycleOwner.a == 0 && lifecycleOwner.c) {
                    owner.d(Lifecycle.Event.ON_STOP)
                    lifecycleOwner.d = true
                }
            }
            2 -> {
                val executor = target as ComponentActivity.f_2
                val runnable = executor.b
                // The stored runnable runs once and is cleared afterwards, so if it throws, b
                // stays set.
                if (runnable != null) {
                    runnable.run()
                    executor.b = null
                }
            }
            else -> {
                val worker = target as ConstraintTrackingWorker
                val future = worker.i
                // Nothing is done when the future's state is already an AbstractFuture.b_2
                // instance.
                if (future.a is AbstractFuture.b_2) return

                val className = worker.inputData.b("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME")
                val logger = j_2.d()
                // The a_3 result ends the work in three cases: no delegate class name, no worker
                // returned by the factory, or no work spec for this id.
                if (className.isNullOrEmpty()) {
                    logger.b(l1.a_2.a, "No worker to delegate to.")
                    worker.i.i(a_2.a_3())
                    return
                }

                worker.j = worker.workerFactory.a(worker.applicationContext, className, worker.f)
                val delegate = worker.j
                if (delegate == null) {
                    logger.a(l1.a_2.a, "No worker to delegate to.")
                    worker.i.i(a_2.a_3())
                    return
                }

                val workManager = C_2.c(worker.applicationContext)
                val workSpec = workManager.c.j().g(worker.id.toString())
                if (workSpec == null) {
                    worker.i.i(a_2.a_3())
                    return
                }

                // The tracker is given the single work spec and is then asked whether constraints
                // hold for this worker's id.
                val trackers = workManager.j
                val tracker = e1.d_2(trackers, worker)
                tracker.b(d0.a_2.h(workSpec))

                val workId = worker.id.toString()
                if (!tracker.a(workId)) {
                    logger.a(l1.a_2.a, "Constraints not met for delegate $className. Requesting retry.")
                    // When constraints are unmet, the future gets the b_2 result, the same one the
                    // retry path in the catch block sets.
                    worker.i.i(a_2.b_2())
                    return
                }

                logger.a(l1.a_2.a, "Constraints met for delegate $className")
                try {
                    val delegateWorker = worker.j!!
                    val delegateFuture = delegateWorker.startWork()
                    // The delegate's outcome is handled by an E_2 listener on the worker's
                    // background executor, so this method returns before the delegate finishes.
                    delegateFuture.addListener(E_2(worker, delegateFuture, 1), worker.backgroundExecutor)
                } catch (throwable: Throwable) {
                    val tag = l1.a_2.a
                    val message = "Delegated worker $className threw exception in startWork."
                    // The stack trace is logged only when the logger's c is at most 3.
                    if ((logger as j_2.a_2).c <= 3) {
                        Log.d(tag, message, throwable)
                    }
                    // Under the lock on worker.g, flag h chooses the result: b_2 with a retry
                    // message when h is set, and a_3 otherwise.
                    synchronized(worker.g) {
                        if (worker.h) {
                            logger.a(tag, "Constraints were unmet, Retrying.")
                            worker.i.i(a_2.b_2())
                        } else {
                            worker.i.i(a_2.a_3())
                        }
                    }
                }
            }
        }
    }
}
