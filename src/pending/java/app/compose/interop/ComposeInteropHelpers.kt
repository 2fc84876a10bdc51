/*
 * Gathers small forwarding helpers: one class implements several single-method callback interfaces
 * from Compose, AndroidX Transition and Play services tasks, and each override hands its arguments
 * to a single call and returns that call's result. The companion adds standalone helpers for
 * string building, starting a path, wrapping a mutable property reference and closing a Compose
 * node. No state is kept, so the members can be called in any order.
 */
package app.compose.interop

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.colorspace.ColorSpaces
import androidx.compose.ui.graphics.colorspace.DoubleFunction
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.text.TextInclusionStrategy
import androidx.transition.Transition
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FcmBroadcastProcessor
import kotlin.jvm.internal.MutablePropertyReference1Impl
import kotlin.jvm.internal.ReflectionFactory
import kotlin.reflect.KMutableProperty1

class ComposeInteropHelpers : DoubleFunction, TextInclusionStrategy, Transition.TransitionNotification,
    Continuation<Any?, Any?> {
    companion object {
        fun createPathBuilder(x: Float, y: Float): PathBuilder {
            val pb = PathBuilder()
            pb.moveTo(x, y)
            return pb
        }

        /**
         * Appends the four strings in order into a builder presized to capacity; capacity only
         * sets the starting buffer and never limits the result.
         */
        fun concatFive(capacity: Int, first: String, second: String, third: String, fourth: String): String {
            return StringBuilder(capacity).append(first).append(second).append(third).append(fourth).toString()
        }

        fun concatFour(first: String, second: String, third: String, fourth: String): String {
            return first + second + third + fourth
        }

        /**
         * Returns the builder itself, not a string, so callers can keep appending; for example
         * "(", 3, 4, ", ", ")" gives "(3, 4)".
         */
        fun formatCompound(prefix: String, first: Int, second: Int, separator: String, suffix: String): StringBuilder {
            return StringBuilder(prefix).append(first).append(separator).append(second).append(suffix)
        }

        fun mutablePropertyOf(owner: Class<*>, name: String, signature: String, flags: Int, reflection: ReflectionFactory): KMutableProperty1<*, *> {
            return reflection.mutableProperty1(
                MutablePropertyReference1Impl(owner, name, signature, flags)
            )
        }

        /**
         * Runs the block before ending the current node, so whatever it emits lands inside that
         * node; the result tells whether Compose tracing is active, not anything about the block.
         */
        fun invokeAndEndNode(block: (Composer, Int) -> Any?, composer: Composer, param: Int): Boolean {
            block.invoke(composer, param)
            composer.endNode()
            return isTraceInProgress()
        }
    }

    override fun notifyListener(listener: Transition.TransitionListener, transition: Transition, isReverse: Boolean) {
        // Each notification is reported as the transition's end, with the reverse flag passed
        // through.
        listener.onTransitionEnd(transition, isReverse)
    }

    override fun invoke(value: Double): Double {
        return ColorSpaces.f(value)
    }

    override fun isIncluded(bounds: Rect, other: Rect): Boolean {
        return TextInclusionStrategy.Companion.c(bounds, other)
    }

    override fun then(task: Task<Any?>): Any? {
        return FcmBroadcastProcessor.c(task)
    }
}
