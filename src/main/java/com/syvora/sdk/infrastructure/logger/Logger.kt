/*
 * Routes debug and error messages from any object to every registered processor, tagging each with
 * the caller's simple class name. A message goes out when the global level allows it or when some
 * processor has asked to always log. The processor list is copied under the object's lock, so
 * registration can run while logging is in progress.
 */
package com.syvora.sdk.infrastructure.logger

internal object Logger {
    var logLevel = LogLevel.NONE

    private var alwaysLogging = false

    private val loggers: MutableList<LogProcessor> = mutableListOf()

    fun <T : Any> logD(source: T, message: String?) {
        source.doLog(LogLevel.DEBUG, null, message)
    }

    fun <T : Any> logE(source: T, message: String?) {
        source.doLog(LogLevel.ERROR, null, message)
    }

    fun <T : Any> logE(source: T, ex: Throwable?, message: String?) {
        source.doLog(LogLevel.ERROR, ex, message)
    }

    private fun <T : Any> T.doLog(logLevel: LogLevel, ex: Throwable?, message: String?) {
        if (ex != null || message != null) {
            // alwaysLogging lets messages through even at level NONE once any always-log processor
            // is registered, so that processor can still collect them.
            if (isLoggable(logLevel) || alwaysLogging) {
                val className: String = this::class.java.simpleName
                val msg = (message ?: "") + if (ex == null) "" else ("\n" + ex.stackTraceToString())
                // Event and model type names inside messages or stack traces are shortened by
                // removing their package prefixes.
                val msgReplacedEventReference = msg.replace("com.syvora.sdk.model.events.NGEvent$", "")
                val msgReplacedModelReference = msgReplacedEventReference.replace("com.syvora.sdk.model.", "")
                if (msgReplacedModelReference.isNotBlank()) {
                    for (logger in synchronized(Logger) { loggers.toList() }) {
                        // Second, per-processor check: when the level filters a message out, only
                        // processors with alwaysLog still receive it.
                        if (isLoggable(logLevel) || logger.alwaysLog) {
                            when (logLevel) {
                                LogLevel.ERROR -> logger.logE(className, msgReplacedModelReference)
                                LogLevel.DEBUG -> logger.logD(className, msgReplacedModelReference)
                                else -> { // nop
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    private fun isLoggable(logLevel: LogLevel): Boolean {
        // Compares enum order DEBUG < ERROR < NONE: with level ERROR, DEBUG fails and ERROR
        // passes; with NONE nothing passes.
        return Logger.logLevel != LogLevel.NONE && logLevel >= Logger.logLevel
    }

    @Synchronized
    fun addProcessor(processor: LogProcessor) {
        loggers.add(processor)
        if (processor.alwaysLog) {
            alwaysLogging = true
        }
    }
}
