package hashing

/** The steps of a generated hashCode chain. */
object HashMixer {
    /** Adds [value]'s hash to [hash] and multiplies the sum by [multiplier], as a data class's hashCode chains its fields. */
    fun mixLong(hash: Int, multiplier: Int, value: Long): Int = (hash + value.hashCode()) * multiplier
}
