/*
 * Carries a cart event's error flag and item count; @Keep stops shrinking.
 */
package com.syvora.sdk.model.events

import androidx.annotation.Keep

@Keep
data class ShoppingCartEvenData(val IsError: Boolean, val NumberOfItems: Int)
