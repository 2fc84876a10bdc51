/*
 * A bitmap pool that keeps nothing: every get allocates a new bitmap, and every put recycles the
 * bitmap at once, so trimMemory has nothing to free. The companion holds separate static helpers
 * for array slices, executor-to-dispatcher conversion, parallelism checks and polymorphic
 * serializer errors.
 */
package cache

import android.graphics.Bitmap
import app.util.codec.isHardware
import dispatchers.DispatcherExecutor
import dispatchers.ExecutorDispatcher
import kotlinx.coroutines.CoroutineDispatcher
import pool.BitmapPool
import java.util.concurrent.Executor
import kotlin.reflect.KClass
import kotlinx.serialization.SerializationException

class NullBitmapPool : BitmapPool {

    override fun getDirty(width: Int, height: Int, config: Bitmap.Config): Bitmap {
        // Hardware bitmaps cannot be mutable, so those configs fail with IllegalArgumentException
        // before any allocation.
        require(!isHardware(config)) { "Cannot create a mutable hardware bitmap." }
        return Bitmap.createBitmap(
            /* width =  */width,
            /* height =  */height,
            /* config =  */config
        )
    }

    override fun get(width: Int, height: Int, config: Bitmap.Config): Bitmap {
        // Nothing is reused, so a newly created bitmap already has cleared pixels and get can
        // share getDirty's path.
        return getDirty(
            /* width =  */width,
            /* height =  */height,
            /* config =  */config
        )
    }

    override fun put(bitmap: Bitmap) {
        // The bitmap is recycled rather than kept, so callers must not use it after putting it.
        bitmap.recycle()
    }

    override fun trimMemory(level: Int) {}

    companion object {

        @JvmStatic
        fun subarrayContentEquals(array: Array<Any?>, offset: Int, length: Int, other: List<*>): Boolean {
            // Sizes are checked first, then the slice from offset with the given length is
            // compared with equals element by element; e.g. length 2 against a 3-element list
            // returns false with no comparison.
            if (length == other.size) {
                for (index in 0 until length) {
                    if (array[offset + index] != other[index]) {
                        return false
                    }
                }
                return true
            }
            return false
        }

        @JvmStatic
        fun subarrayContentToString(
            array: Array<Any?>,
            offset: Int,
            length: Int,
            thisCollection: AbstractMutableCollection<*>
        ): String {
            // The capacity guesses three characters per element plus the brackets; length 0 yields
            // "[]", and an element that is the collection itself prints as "(this Collection)"
            // instead of recursing.
            val builder = StringBuilder(length * 3 + 2)
            builder.append("[")
            for (index in 0 until length) {
                if (index > 0) {
                    builder.append(", ")
                }
                val element = array[offset + index]
                if (element === thisCollection) {
                    builder.append("(this Collection)")
                } else {
                    builder.append(element)
                }
            }
            return builder.append("]").toString()
        }

        @JvmStatic
        fun checkParallelism(parallelism: Int) {
            require(parallelism >= 1) { "Expected positive parallelism level, but got $parallelism" }
        }

        @JvmStatic
        fun asCoroutineDispatcher(executor: Executor): CoroutineDispatcher {
            // An executor that already wraps a dispatcher gives back that dispatcher instead of
            // being wrapped again.
            val dispatcherExecutor = executor as? DispatcherExecutor
            if (dispatcherExecutor != null) {
                return dispatcherExecutor.dispatcher
            }
            return ExecutorDispatcher(executor)
        }

        @JvmStatic
        fun resetRange(array: Array<Any?>, fromIndex: Int, toIndex: Int) {
            // Clears slots from fromIndex up to, but not including, toIndex so they hold no
            // references; an empty or reversed range changes nothing.
            for (index in fromIndex until toIndex) {
                array[index] = null
            }
        }

        @JvmStatic
        fun throwSubtypeNotRegistered(subClassName: String?, baseClass: KClass<*>) {
            val scope = "in the polymorphic scope of '" + baseClass.simpleName + "'"
            val message = if (subClassName == null) {
                "Class discriminator was missing and no default serializers were registered $scope."
            } else {
                "Serializer for subclass '$subClassName' is not found $scope.\n" +
                    "Check if class with serial name '$subClassName' exists and serializer is registered in a corresponding SerializersModule.\n" +
                    "To be registered automatically, class '$subClassName' has to be '@Serializable', and the base class '" +
                    baseClass.simpleName + "' has to be sealed and '@Serializable'."
            }
            throw SerializationException(message)
        }
    }
}
