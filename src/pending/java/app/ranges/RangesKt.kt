@file:JvmName("RangesKt")

package app.ranges

public fun Double.coerceIn(min: Double, max: Double): Double {
    // Inverted bounds are rejected before comparing; min equal to max is allowed and returns that
    // value.
    if (min > max) throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $max is less than minimum $min.")
    if (this < min) return min
    if (this > max) return max
    return this
}

public fun Float.coerceIn(min: Float, max: Float): Float {
    if (min > max) throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $max is less than minimum $min.")
    if (this < min) return min
    if (this > max) return max
    return this
}

/**
 * E.g. 15.coerceIn(0, 10) is 10, -3.coerceIn(0, 10) is 0, 7.coerceIn(0, 10) is 7.
 */
public fun Int.coerceIn(min: Int, max: Int): Int {
    if (min > max) throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $max is less than minimum $min.")
    if (this < min) return min
    if (this > max) return max
    return this
}

public fun Long.coerceIn(min: Long, max: Long): Long {
    if (min > max) throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $max is less than minimum $min.")
    if (this < min) return min
    if (this > max) return max
    return this
}

/**
 * Ensures that this value lies in the specified [range].
 *
 * @return this value if it's in the [range], or [range] endpoints otherwise.
 */
public fun <T : Comparable<T>> T.coerceIn(range: ComparableRange<T>): T {
    if (range.isEmpty()) throw IllegalArgumentException("Cannot coerce value to an empty range: $range.")
    return when {
        // Uses the range's own ordering; a value equal to start fails both checks and is returned
        // unchanged.
        range.lessThanOrEquals(this, range.start) && !range.lessThanOrEquals(range.start, this) -> range.start
        range.lessThanOrEquals(range.endInclusive, this) && !range.lessThanOrEquals(this, range.endInclusive) -> range.endInclusive
        else -> this
    }
}

/** Creates a progression from this integer bounds range going backwards, with the negated step. */
public fun IntBounds.reversed(): IntProgression = IntProgression(last, first, -step)

/** Creates a progression from this integer bounds range with the specified [step] value. */
public infix fun IntBounds.step(step: Int): IntProgression {
    // Only positive steps are accepted; direction comes from the receiver, not the argument.
    if (step <= 0) throw IllegalArgumentException("Step must be positive, was: $step.")
    // Keeps the receiver's direction: a receiver with step -1 and step 3 gives step -3.
    return IntProgression(first, last, if (this.step > 0) step else -step)
}

/** Creates an [IntBounds] to iterate from this value up to but not including the specified [to] value with step 1 */
infix fun Int.until(to:Int): IntBounds {
    // to - 1 would overflow for Int.MIN_VALUE, so that range is empty
    return if (to <= Int.MIN_VALUE) IntBounds.EMPTY else IntBounds(this, to - 1, 1)
}
