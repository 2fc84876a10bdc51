/*
 * Groups static helpers, exposed through @JvmStatic, for Compose paths and nodes. One appends a
 * relative reflective curve and closes the path, and another applies a measure policy and
 * composition locals to a node. Others handle string length, a null check and map insertion. An
 * instance also acts as a transition notification that starts listeners and as a DoubleFunction
 * that delegates to ColorSpaces.c.
 */
package app.compose.helpers

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.Updater
import androidx.compose.ui.graphics.colorspace.ColorSpaces
import androidx.compose.ui.graphics.colorspace.DoubleFunction
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode
import androidx.transition.Transition
import java.util.HashMap
import kotlin.KotlinNothingValueException
import kotlin.jvm.internal.Intrinsics

// Shared helpers for compose nodes, paths and transitions.
class ComposeHelpers : DoubleFunction, Transition.TransitionNotification {
        companion object {
        // Adds a reflective curve, closes the path and returns its nodes.
        @JvmStatic
        fun buildCurveNodes(
            builder: PathBuilder,
            dx1: Float,
            dy1: Float,
            dx2: Float,
            dy2: Float,
        ): List<PathNode> {
            builder.reflectiveCurveToRelative(dx1, dy1, dx2, dy2)
            builder.close()
            // builder.nodes holds every node added to this builder so far, not only the curve and
            // the close.
            return builder.nodes
        }

        // Length of the text ("null" when absent) plus the offset.
        @JvmStatic
        fun offsetLength(offset: Int, text: String?): Int {
            // A null text becomes "null", so offsetLength(2, null) is 6 and offsetLength(2, "ab")
            // is 4.
            return text.toString().length + offset
        }

        @JvmStatic
        fun unsupported(): KotlinNothingValueException {
            androidx.compose.runtime.snapshots.unsupported()
            return KotlinNothingValueException()
        }

        @JvmStatic
        fun checkConcatenated(
            prefix: String,
            suffix: String?,
            name: String,
        ) {
            // A null suffix is appended as "null", so the checked value is always the joined text.
            Intrinsics.checkNotNullParameter(StringBuilder(prefix).append(suffix).toString(), name)
        }

        // Applies the measure policy and composition locals to the node and
        // returns the setter for the composite key hash.
        @JvmStatic
        fun setupNode(
            companion: ComposeUiNode.Companion,
            composer: Composer,
            measurePolicy: MeasurePolicy,
            localsComposer: Composer,
            locals: CompositionLocalMap,
        ): ComposeUiNode.(Int) -> Unit {
            // Each value goes through its own composer's Updater, and the key-hash setter is
            // returned for the caller to apply.
            Updater<ComposeUiNode>(composer).set(measurePolicy, companion.SetMeasurePolicy)
            Updater<ComposeUiNode>(localsComposer).set(locals, companion.SetResolvedCompositionLocals)
            return companion.SetCompositeKeyHash
        }

        @JvmStatic
        fun putPair(map: HashMap<Any?, Any?>, firstKey: Int?, first: String?, secondKey: Int, second: String?): Int? {
            // If firstKey equals secondKey, the second put overwrites first and the map keeps a
            // single entry.
            map.put(firstKey, first)
            val boxedKey: Int? = secondKey
            map.put(boxedKey, second)
            return boxedKey
        }
    }

    override fun notifyListener(listener: Transition.TransitionListener, transition: Transition, isReverse: Boolean) {
        listener.onTransitionStart(transition, isReverse)
    }

    override fun invoke(value: Double): Double {
        return ColorSpaces.c(value)
    }
}
