/*
 * Reads items[index], throwing for out-of-range indexes, then returns null for every index.
 */
package com.va.lottery.feature.composables.carousel

internal class ItemsIndexedKeyLambda(private val items: List<Any>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
