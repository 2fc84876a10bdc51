package app.util.random

import kotlin.random.Random

class ExcludingNumberPicker: RandomNumberService {
    /**
     * Generates a random integer within the specified range, avoiding values in [excludeNumbers].
     *
     * While the drawn number is excluded, it draws again, up to 1000 more times. If every attempt
     * hits an excluded number, the last number drawn is returned anyway.
     *
     * @param range An [IntRange] representing the inclusive range of integers to generate from.
     * @param excludeNumbers A set of integers to be avoided.
     * @return A random integer within the specified range, normally not in [excludeNumbers].
     */
    override fun nextIntExcluding(
        range: IntRange,
        excludeNumbers: Set<Int>
    ): Int {
        val max = range.last
        val min = range.first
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
