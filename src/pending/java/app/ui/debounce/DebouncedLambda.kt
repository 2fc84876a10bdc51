/*
 * Serves two roles, chosen by typeFlag. With flag 0, it remembers a last-click time and a click
 * action built from it and the delegate, then returns the given Modifier with clickable attached.
 * Otherwise, it calls the delegate as a composable unless the composer can skip.
 */
package app.ui.debounce

import actions.GamesLoadAction
import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.ui.Modifier

// typeFlag 0: body of the debounced clickable modifier; otherwise: a lazy list item rendering [delegate]
class DebouncedLambda(
    private val delegate: Function<*>,
    private val typeFlag: Int
) : kotlin.jvm.functions.Function3<Any?, Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        return when (typeFlag) {
            0 -> {
                val m = p1 as Modifier
                val composer = p2 as Composer
                // The outer group wraps both remembered slots, which keeps their positions stable
                // across recompositions.
                composer.startReplaceGroup(-261594978)
                composer.startReplaceGroup(-1937774176)
                var lastClickTime = composer.rememberedValue()
                // Starts at 0 and lives as long as this slot, so it survives rebuilds of the click
                // action.
                if (lastClickTime === Composer.Empty) {
                    lastClickTime = mutableLongStateOf(0L)
                    composer.updateRememberedValue(lastClickTime)
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(-1937769591)
                val onClick = delegate as () -> Unit
                // The click action is rebuilt when the 1000 ms interval or the callback changes
                val changed = composer.changed(1000L) or composer.changed(onClick)
                var action = composer.rememberedValue()
                if (changed || action === Composer.Empty) {
                    action = GamesLoadAction(1, lastClickTime as MutableLongState, onClick)
                    composer.updateRememberedValue(action)
                }
                composer.endReplaceGroup()
                val clickableModifier = m.clickable(
                    enabled = true,
                    onClick = action as () -> Unit
                )
                composer.endReplaceGroup()
                clickableModifier
            }
            else -> {
                val composer = p2 as Composer
                val changedFlags = (p3 as Number).toInt()
                // p3 must be a Number. Masked with 0x11, the value 16 means bit 16 is set and bit
                // 1 is clear; together with composer.skipping, the delegate is not called.
                if ((changedFlags and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    (delegate as (Composer, Int) -> Unit).invoke(composer, 0)
                }
                // This branch returns Unit, while flag 0 returns a Modifier, so callers must cast
                // the result to match the flag.
                Unit
            }
        }
    }
}
