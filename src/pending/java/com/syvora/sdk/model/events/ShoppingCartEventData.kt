package com.syvora.sdk.model.events

/**
 * NumberOfItems is a plain Int with no range check here.
 */
data class ShoppingCartEventData(
    val IsError: Boolean,
    val NumberOfItems: Int,
)
