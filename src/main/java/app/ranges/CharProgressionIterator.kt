package app.ranges

/**
 * An iterator over a progression of values of type [Char].
 * @property step the number by which the value is incremented on each step.
 */
class CharProgressionIterator(first: Char, last: Char, val step: Int) : CharIterator() {
    private val finalElement = last.toInt()
    /**
     * An empty progression, where first lies past last in the step direction, yields no elements.
     */
    private var hasNext: Boolean = if (step > 0) first <= last else first >= last
    private var next = if (hasNext) first.toInt() else finalElement
    override fun hasNext(): Boolean = hasNext
    override fun nextChar(): Char {
        val value = next
        // Iteration ends only when next equals finalElement exactly, so last must be reachable
        // from first by step.
        if (value == finalElement) {
            if (!hasNext) throw NoSuchElementException()
            hasNext = false
        } else {
            next += step
        }
        return value.toChar()
    }
}
