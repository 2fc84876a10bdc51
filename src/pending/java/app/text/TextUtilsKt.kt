package app.text

import androidx.compose.runtime.external.kotlinx.collections.immutable.PersistentCollection

/**
 * Returns a string with the first [n] characters removed.
 *
 * If this string is shorter than [n], an empty string is returned.
 */
public fun String.drop(n: Int): String {
    // Negative counts fail here with IllegalArgumentException instead of reaching substring.
    require(n >= 0) { "Requested character count $n is less than zero." }
    val length = length
    // Clamping keeps the start in range: "abc".drop(5) returns "".
    return substring(n.coerceAtMost(length))
}

/**
 * Returns the last character.
 *
 * @throws [NoSuchElementException] if the char sequence is empty.
 */
public fun CharSequence.last(): Char {
    // Checked first so an empty sequence throws NoSuchElementException, not an index error.
    if (isEmpty()) throw NoSuchElementException("Char sequence is empty.")
    return this[lastIndex]
}

/**
 * Returns a subsequence of this char sequence containing first [n] characters.
 *
 * If this char sequence is shorter than [n], the whole char sequence is returned.
 */
public fun String.take(n: Int): String {
    require(n >= 0) { "Requested character count $n is less than zero." }
    val length = length
    // Clamped, so "abc".take(5) returns "abc".
    return substring(0, n.coerceAtMost(length))
}

/**
 * Appends all chars to the given [destination] collection.
 */
public fun CharSequence.copyCharsTo(destination: PersistentCollection.Builder<Char>) {
    for (index in 0 until this.length) {
        destination.add(this[index])
    }
}
