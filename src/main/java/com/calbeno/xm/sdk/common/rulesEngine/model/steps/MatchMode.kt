/*
 * Two match modes, any and none, read from JSON through Gson SerializedName strings that value()
 * also returns.
 */
package com.calbeno.xm.sdk.common.rulesEngine.model.steps

import com.google.gson.annotations.SerializedName

internal enum class MatchMode(private val value: String) {
    @SerializedName("any")
    Any("any"),

    @SerializedName("none")
    None("none");

    fun value(): String = value
}
