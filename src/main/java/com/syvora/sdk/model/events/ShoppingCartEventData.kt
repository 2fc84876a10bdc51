/*
 * Cart update with an error flag and an item count, read from the keys IsError and NumberOfItems.
 */
package com.syvora.sdk.model.events

import com.google.gson.annotations.SerializedName

data class ShoppingCartEventData(
    @SerializedName("IsError") val isError: Boolean,
    @SerializedName("NumberOfItems") val numberOfItems: Int,
)
