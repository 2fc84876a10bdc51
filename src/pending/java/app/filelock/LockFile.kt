/*
 * Takes an interprocess lock on "<name>.lck" and pairs it with a message type printed as "<tag>:
 * text".
 */
package app.filelock

import app.logging.Message
import java.io.File
import java.io.FileOutputStream
import java.nio.channels.FileChannel

sealed class LockFile {
    class ProcessLockFile(filename: String) : LockFile() {
        var path: String = filename + ".lck"

        var channel: FileChannel? = null

        /**
         * Returns at once if a channel is already held. Otherwise it creates the parent
         * directories, opens and truncates the lock file, and blocks in FileChannel.lock until the
         * exclusive lock is granted. On any failure it closes and clears the channel before
         * rethrowing as IllegalStateException, so lock can be retried.
         */
        fun lock() {
            val path = this.path
            if (channel != null) {
                return
            }

            try {
                val file = File(path)
                file.parentFile?.mkdirs()
                channel = FileOutputStream(file).channel
                channel?.lock()
            } catch (t: Throwable) {
                channel?.close()
                channel = null
                throw IllegalStateException("Unable to lock file: '$path'.", t)
            }
        }
    }

    class MessageForFileLock : LockFile {
        var tag: String? = null
        var text: String? = null

        constructor() : super()

        constructor(message: Message, format: String, args: Array<out Any?>) : super() {
            tag = message.tag
            text = String.format(format, *args)
        }

        override fun toString(): String = "<$tag>: $text"
    }
}
