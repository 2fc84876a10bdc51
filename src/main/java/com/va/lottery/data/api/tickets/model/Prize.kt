/*
 * Prize entry whose two strings default to empty and whose amount defaults to null when omitted.
 */
package com.va.lottery.data.api.tickets.model

import androidx.compose.runtime.internal.StabilityInferred

import com.squareup.moshi.JsonClass

@StabilityInferred(parameters = 1)
@JsonClass(generateAdapter = true)
data class Prize(
    val gameName: String? = "",
    val drawId: String? = "",
    val amount: Int? = null,
)
