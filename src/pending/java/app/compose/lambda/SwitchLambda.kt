/*
 * Selects one of six behaviours by kind, each taking the single argument. Kind 0 forces offscreen
 * compositing on a graphics layer, and kind 2 returns a fixed offset of 100 by 50 whatever the
 * size. Kind 1 passes a Boolean to BaseFragment.onBooleanResult. Kinds 3, 4 and any higher kind
 * hand the argument to Compose text helpers and return their results.
 */
package app.compose.lambda

import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.text.SaversKt
import androidx.compose.ui.text.font.FontFamilyResolverImpl
import androidx.compose.ui.text.font.TypefaceResult
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import com.va.lottery.BaseFragment

class SwitchLambda(
    private val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(target: Any?) : Any? {
        when (kind) {
            // Offscreen compositing renders the layer into its own buffer first. Blend modes such
            // as Clear then act on the layer's content alone rather than on what lies behind it.
            0 -> {
                (target as GraphicsLayerScope).compositingStrategy = CompositingStrategy.Offscreen
                return Unit
            }
            1 -> return BaseFragment.onBooleanResult(target as Boolean)
            2 -> {
                val size = (target as IntSize)
                return (IntOffset(100, 50))
            }
            3 -> return SaversKt.m(target)
            4 -> return SaversKt.f(target)
            else -> return (FontFamilyResolverImpl.b(target as TypefaceResult.Immutable))
        }
    }
}
