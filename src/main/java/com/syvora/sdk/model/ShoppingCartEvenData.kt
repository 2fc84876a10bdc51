package com.syvora.sdk.model

/**
 * Current status of the shopping cart.
 */
data class ShoppingCartEvenData(
    /**
     * Was there an error while trying to get the number of shopping cart items?
     */
    val IsError: Boolean,
    /**
     * Number of items in the shopping cart.
     */
    val NumberOfItems: Int,
)
