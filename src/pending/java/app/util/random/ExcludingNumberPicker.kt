package app.util.random

import app.ranges.IntBounds
import kotlin.random.Random

class ExcludingNumberPicker: Evaluator {
    /**
     * Generates a random integer within the specified range, avoiding values in [excludeNumbers].
     *
     * While the drawn number is excluded, it draws again, up to 1000 more times. If every attempt
     * hits an excluded number, the last number drawn is returned anyway.
     *
     * @param range An [IntBounds] object representing the inclusive range of integers to generate from.
     * @param excludeNumbers A set of integers to be avoided.
     * @return A random integer within the specified range, normally not in [excludeNumbers].
     */
    override fun nextIntExcluding(
        range: IntBounds,
        excludeNumbers: Set<Int>
    ): Int {
        val max = range.max
        val min = range.min
        // Adding 1 makes max inclusive; min must not exceed max, or nextInt throws.
        var random = Random.nextInt(min, max + 1)
        var n = 0
        // Caps at 1000 redraws, so a fully excluded range returns an excluded value.
        while (n < 1000 && excludeNumbers.contains(random)) {
            random = Random.nextInt(min, max + 1)
            n++
        }
        return random
    }
}
