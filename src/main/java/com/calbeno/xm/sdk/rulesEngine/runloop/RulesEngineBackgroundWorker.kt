/*
 * Runs the rules engine on a dedicated thread that calls StoryEngine.startRulesEngine roughly once
 * per second, driven by application lifecycle events. Construction registers the instance with
 * StateManager as its application event listener. onResume starts a new thread, and onPause
 * interrupts the current one if it is alive. restartWorker interrupts any existing thread and
 * starts a fresh one only when StateManager reports a top activity. The thread field holds the
 * most recently started thread.
 */
package com.calbeno.xm.sdk.rulesEngine.runloop

import com.calbeno.xm.sdk.StoryEngine
import com.calbeno.xm.sdk.common.Logging
import com.calbeno.xm.sdk.common.Logging.LogLevel
import com.calbeno.xm.sdk.common.constants.LogTags
import com.calbeno.xm.sdk.common.rulesEngine.interfaces.ApplicationEventListener
import com.calbeno.xm.sdk.common.stateTracking.StateManager

/**
 * Worker that runs the Rules Engine
 */
class RulesEngineBackgroundWorker: ApplicationEventListener {

    private val loopIntervalMs: Long = 1000
    lateinit var thread: Thread

    init {
        Logging.log(
            LogLevel.DEBUG,
            LogTags.RULES_ENGINE,
            "Initializing RulesEngineBackgroundWorker"
        )

        // Registering in init means lifecycle callbacks can reach this instance as soon as it is
        // constructed.
        StateManager.getInstance().setApplicationEventListener(this)
    }

    /**
     * Should run the rules engine in a loop on a background thread
     */
    private val loopRunnable = Runnable {
        try {
            Logging.log(
                LogLevel.DEBUG,
                LogTags.RULES_ENGINE,
                "Starting Rules Engine Loop"
            )

            // Thread.interrupted() also clears the interrupt flag. An interrupt arriving during
            // sleep throws InterruptedException instead, which the catch below handles, so either
            // path ends the loop.
            while (!Thread.interrupted()) {
                Logging.log(
                    LogLevel.DEBUG,
                    LogTags.RULES_ENGINE,
                    "Rules Engine Loop sleeps for $loopIntervalMs ms"
                )

                // Sleeping before the engine call means the first run happens one interval, 1000
                // ms, after the thread starts.
                Thread.sleep(loopIntervalMs)
                StoryEngine.startRulesEngine()
            }

        } catch (e: InterruptedException) {
            Logging.log(
                LogLevel.DEBUG,
                LogTags.RULES_ENGINE,
                "RulesEngineBackgroundWorker interrupted due to: ${e.message}"
            )
        } catch (e: Exception) {
            // Any other exception from the engine also ends the loop, and nothing here starts the
            // thread again.
            Logging.log(
                LogLevel.ERROR,
                LogTags.RULES_ENGINE,
                "Error in RulesEngineBackgroundWorker: ${e.message}"
            )
        } finally {
            Logging.log(
                LogLevel.DEBUG,
                LogTags.RULES_ENGINE,
                "Stopping Rules Engine Loop"
            )
        }
    }

    override fun onResume() {
        resumeWorker()
    }

    override fun onPause() {
        // The isInitialized check avoids an UninitializedPropertyAccessException when a pause
        // arrives before any resume has created a thread.
        if (::thread.isInitialized && thread.isAlive) {
            stopWorker()
        }
    }

    /**
     * Should resume the worker thread
     */
    private fun resumeWorker() {
        Logging.log(
            LogLevel.DEBUG,
            LogTags.RULES_ENGINE,
            "Resuming RulesEngineBackgroundWorker"
        )

        startWorker()
    }

    /**
     * Should start the worker thread
     */
    private fun startWorker() {
        try {
            Logging.log(
                LogLevel.DEBUG,
                LogTags.RULES_ENGINE,
                "Starting RulesEngineBackgroundWorker"
            )

            // Each start creates a new Thread and replaces the reference, because a Java thread
            // cannot be started twice.
            thread = Thread(loopRunnable)
            thread.start()
        } catch (e: Exception) {
            Logging.log(
                LogLevel.ERROR,
                LogTags.RULES_ENGINE,
                "Error starting RulesEngineBackgroundWorker: ${e.message}"
            )

            // The exception is rethrown after logging, so the failure reaches the caller of
            // onResume or restartWorker.
            throw e
        }
    }

    /**
     * Should interrupt the worker thread
     */
    private fun interruptWorker() {
        if (::thread.isInitialized) {
            // This only signals the thread and does not wait for it to end; the loop stops at its
            // next interrupt check or sleep.
            thread.interrupt()

            Logging.log(
                LogLevel.DEBUG,
                LogTags.RULES_ENGINE,
                "Interrupting RulesEngineBackgroundWorker"
            )
        }
    }

    /**
     * Should stop and kill the worker thread
     */
    private fun stopWorker() {
        Logging.log(
            LogLevel.DEBUG,
            LogTags.RULES_ENGINE,
            "Stopping RulesEngineBackgroundWorker"
        )

        interruptWorker()
    }

    /**
     * Should restart the worker thread
     */
    fun restartWorker() {
        Logging.log(
            LogLevel.DEBUG,
            LogTags.RULES_ENGINE,
            "Run RulesEngineBackgroundWorker"
        )

        stopWorker()

        // Without a top activity the worker stays stopped until the next onResume starts it.
        if (hasTopActivity()) {
            resumeWorker()
        }
    }

    /**
     * Should check if app has a top activity
     */
    private fun hasTopActivity(): Boolean {
        return StateManager.getInstance().getTopActivity() != null
    }
}
