// Stand-in for androidx.compose.material3:material3-window-size-class, which Maven Central does
// not serve here: only the members the app calls (the login challenge sheet), with the library's
// width breakpoints (below 600dp Compact, below 840dp Medium, else Expanded).
package androidx.compose.material3.windowsizeclass

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration

@RequiresOptIn(level = RequiresOptIn.Level.WARNING)
@Retention(AnnotationRetention.BINARY)
annotation class ExperimentalMaterial3WindowSizeClassApi

@JvmInline
value class WindowWidthSizeClass private constructor(private val value: Int) {
    companion object {
        val Compact = WindowWidthSizeClass(0)
        val Medium = WindowWidthSizeClass(1)
        val Expanded = WindowWidthSizeClass(2)

        internal fun fromWidthDp(widthDp: Int): WindowWidthSizeClass = when {
            widthDp < 600 -> Compact
            widthDp < 840 -> Medium
            else -> Expanded
        }
    }
}

class WindowSizeClass internal constructor(val widthSizeClass: WindowWidthSizeClass)

/** The size class of the activity's window; read again when its configuration changes. */
@ExperimentalMaterial3WindowSizeClassApi
@Composable
fun calculateWindowSizeClass(activity: Activity): WindowSizeClass {
    LocalConfiguration.current
    return WindowSizeClass(WindowWidthSizeClass.fromWidthDp(activity.resources.configuration.screenWidthDp))
}
