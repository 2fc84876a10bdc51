package com.dorsalin.sdk.telemetry.storage

import java.io.File

/**
 * Crash logs kept as files named "dorsalin_crashlog_<id>.json".
 */
class FileTelemetryStorage {
    companion object {
        private const val CRASH_LOG_PREFIX = "dorsalin_crashlog_"

        /**
         * File filter: accepts the crash log files of this storage in a directory.
         */
        @JvmStatic
        fun a(dir: File, name: String): Boolean = name.startsWith(CRASH_LOG_PREFIX) && name.endsWith(".json")
    }
}
