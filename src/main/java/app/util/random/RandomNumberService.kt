package app.util.random

/** Draws random numbers for generated play slips (quick picks). */
interface RandomNumberService {
    /** A random number in [range] (both ends included), normally not one of [excludeNumbers]. */
    fun nextIntExcluding(range: IntRange, excludeNumbers: Set<Int>): Int
}
