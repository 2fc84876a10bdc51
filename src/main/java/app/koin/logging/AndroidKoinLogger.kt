/*
 * Sends Koin log messages to Android Log under the "[Koin]" tag and drops those below the
 * configured level.
 */
package app.koin.logging

import android.util.Log
import org.koin.core.logger.Level
import org.koin.core.logger.Logger

class AndroidKoinLogger(level: Level): Logger(level) {
    override fun display(level: Level, msg: String) {
        if (this.level <= level) {
            when (level) {
                Level.DEBUG -> Log.d("[Koin]", msg)
                Level.INFO -> Log.i("[Koin]", msg)
                else -> Log.e("[Koin]", msg)
            }
        }
    }
}
