package log

import android.util.Log

/** The app's debug log lines. */
object LogUtils {
    /** Logs [message] followed by [detail] under [tag]. */
    fun logMessage(message: String, detail: String?, tag: String) {
        Log.d(tag, message + detail.orEmpty())
    }
}
