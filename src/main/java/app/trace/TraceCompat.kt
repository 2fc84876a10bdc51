/*
 * Starts a platform trace section, cutting the name to its first 127 characters.
 */
package app.trace

import android.os.Trace

internal object TraceCompat {
    fun beginSection(name: String) {
        val trimmed = if (name.length > 127) name.substring(0, 127) else name
        Trace.beginSection(trimmed)
    }
}
