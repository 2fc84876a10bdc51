/*
 * Orders comparables descending by swapping the arguments; reversed() returns the NaturalOrder
 * singleton rather than a new wrapper.
 */
package app.util

object ReverseOrder : Comparator<Comparable<Any?>> {

    override fun compare(a: Comparable<Any?>, b: Comparable<Any?>): Int {
        return b.compareTo(a)
    }

    override fun reversed(): Comparator<Comparable<Any?>> = NaturalOrder

}
