/*
 * Steps a font size from text layout results, or with kind 0 writes the given Offset into both
 * shared states. With any other kind, each layout pass grows the size by 2 sp. Once the size
 * reaches 200 or the text overflows, the pass instead shrinks the size by 2 sp and sets the
 * overflow flag.
 */
package app.compose.lambda

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import kotlin.math.roundToInt

class TextSizeFitter(
        private val overflowed: MutableState<Any?>,
        private val fontSize: MutableState<Any?>,
        private val kind: Int
) : Function1<Any?, Any?> {

    override fun invoke(target: Any?): Any? {
        if (kind == 0) {
            overflowed.value = target as Offset
            fontSize.value = target
            return Unit
        } else {
            val result = target as TextLayoutResult
            // Once the flag is true, later passes change nothing, so the size stays where it is.
            // The flag must hold a Boolean here, or the cast throws.
            if (!(overflowed.value as Boolean)) {
                // At 198.4 sp, roundToInt gives 198, which is under 200, so without overflow the
                // size grows to 200.4. At 199.6 it rounds to 200, so the size shrinks to 197.6
                // instead.
                if (!(fontSize.value as TextUnit).value.roundToInt().let { it < 200 } || result.hasVisualOverflow
                ) {
                    overflowed.value = true
                    fontSize.value = ((fontSize.value as TextUnit).value - 2.sp.value).sp
                } else {
                    fontSize.value = ((fontSize.value as TextUnit).value + 2.sp.value).sp
                }
            }
            return Unit
        }
    }
}
