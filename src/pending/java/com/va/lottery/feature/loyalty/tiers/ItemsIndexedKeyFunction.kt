/*
 * Reward-list key function: indexes items, throwing when out of range, then always returns null.
 */
package com.va.lottery.feature.loyalty.tiers

import rewards.LocalizedStringResource

private class ItemsIndexedKeyFunction(
    private val items: List<LocalizedStringResource>,
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
