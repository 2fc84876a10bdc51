package app.logging

import org.koin.core.logger.Level

// Logger that discards every message.
class ConsoleLogger(level: Level) : AbstractLogger(level) {

    /**
     * The body is empty, so nothing is output, whatever level the base class lets through.
     */
    override fun write(level: Level, msg: String) {
    }
}
