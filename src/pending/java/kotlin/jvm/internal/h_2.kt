package kotlin.jvm.internal

/**
 * Both methods trust the iterator over the reported size, so a collection whose size changes while
 * it is copied still yields exactly the elements seen.
 */
object h_2 {

    // Empty array singleton to avoid allocation
    @JvmField
    val a = arrayOfNulls<Any>(0)

    /**
     * Copies the elements of a collection into a new array. The array starts at the
     * reported size and is grown or trimmed when the iterator yields a different count.
     *
     * @param collection The collection to convert to array
     * @return Array containing all elements from the collection
     */
    @JvmStatic
    fun a(collection: Collection<*>): Array<Any?> {
        val size = collection.size

        // Fast path for empty collections
        if (size == 0) {
            return a
        }

        val iterator = collection.iterator()
        // The size was non-zero but the iterator is already empty, so the shared empty array is
        // returned.
        if (!iterator.hasNext()) {
            return a
        }

        // Start with the reported size
        var result = arrayOfNulls<Any>(size)
        var i = 0

        while (true) {
            result[i++] = iterator.next()

            if (i >= result.size) {
                if (!iterator.hasNext()) {
                    return result
                }
                // The array is full but there are more elements: grow by about half
                val newSize = (result.size * 3 + 1) ushr 1
                // Growth example: 10 gives (10 * 3 + 1) ushr 1 = 15. If size * 3 overflows,
                // newSize is not above i, so the array jumps to Int.MAX_VALUE - 2 instead.
                if (newSize > i) {
                    result = java.util.Arrays.copyOf(result, newSize)
                } else {
                    // Overflow - use max safe size
                    val maxSize = Int.MAX_VALUE - 2
                    if (i < maxSize) {
                        result = java.util.Arrays.copyOf(result, maxSize)
                    } else {
                        // i is already at Int.MAX_VALUE - 2, so there is no larger length to grow
                        // to.
                        throw OutOfMemoryError()
                    }
                }
            } else if (!iterator.hasNext()) {
                // The iterator ended before the array filled, so it is trimmed to the i elements
                // read.
                return java.util.Arrays.copyOf(result, i)
            }
        }
    }

    /**
     * Copies the elements of a collection into the given array, or into a new array
     * of the same component type when it is too small.
     *
     * @param collection The collection to convert
     * @param destination The array to store elements in, or to use as factory
     * @return Array containing all elements from the collection
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun b(collection: Collection<*>, destination: Array<out Any?>): Array<Any?> {
        val size = collection.size

        if (size == 0) {
            // An empty collection leaves destination unchanged except slot 0, which is set to
            // null.
            if (destination.isNotEmpty()) {
                (destination as Array<Any?>)[0] = null
            }
            return destination as Array<Any?>
        }

        val iterator = collection.iterator()
        if (!iterator.hasNext()) {
            if (destination.isNotEmpty()) {
                (destination as Array<Any?>)[0] = null
            }
            return destination as Array<Any?>
        }

        val result: Array<out Any?> = if (size <= destination.size) {
            destination
        } else {
            // newInstance keeps the runtime component type, so a String array stays a String array
            // and storing another type throws ArrayStoreException.
            java.lang.reflect.Array.newInstance(destination.javaClass.componentType, size) as Array<Any?>
        }

        var typedResult = result as Array<Any?>
        var i = 0

        while (true) {
            typedResult[i++] = iterator.next()

            if (i >= typedResult.size) {
                if (!iterator.hasNext()) {
                    return typedResult
                }
                val newSize = (typedResult.size * 3 + 1) ushr 1
                if (newSize > i) {
                    typedResult = java.util.Arrays.copyOf(typedResult, newSize)
                } else {
                    val maxSize = Int.MAX_VALUE - 2
                    if (i < maxSize) {
                        typedResult = java.util.Arrays.copyOf(typedResult, maxSize)
                    } else {
                        throw OutOfMemoryError()
                    }
                }
            } else if (!iterator.hasNext()) {
                // The destination had room to spare: mark the end of the elements with null
                if (typedResult === destination) {
                    // Only the caller's own array gets a null terminator. A new or grown array is
                    // trimmed to i instead.
                    typedResult[i] = null
                    return typedResult
                }
                return java.util.Arrays.copyOf(typedResult, i)
            }
        }
    }
}
