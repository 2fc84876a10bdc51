package app.compose.lambda

import android.content.Context
import android.content.ContextWrapper
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.h
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import com.va.lottery.compose.detail.ignoreDp
import androidx.navigation.NavDestination

/**
 * Single-argument function shared by several call sites; [kind] selects the
 * mapping applied to the argument.
 */
class ValueMapper(val kind: Int) : (Any?) -> Any? {
    /**
     * Any kind other than 0 to 6 casts the argument to NavDestination and throws for other types.
     */
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            // Kind 0 ignores its argument.
            0 -> Unit
            1 -> Unit.also { (p1 as SemanticsPropertyReceiver).heading() }
            // Fixed offset, independent of the given size
            2 -> IntOffset(-100, 0)
            3 -> (p1 as AnnotatedString.Annotation) !is ParagraphStyle
            4 -> h(p1)
            5 -> ignoreDp(p1 as Dp)
            // Gives null for a Context that is not a ContextWrapper.
            6 -> (p1 as Context).let { (it as? ContextWrapper)?.baseContext }
            else -> (p1 as NavDestination).parent
        }
    }
}
