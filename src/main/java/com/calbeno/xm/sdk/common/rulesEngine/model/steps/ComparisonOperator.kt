/*
 * Operators a threshold step can apply, read from JSON through each Gson SerializedName string,
 * which value() also returns.
 */
package com.calbeno.xm.sdk.common.rulesEngine.model.steps

import com.google.gson.annotations.SerializedName

internal enum class ComparisonOperator(private val value: String) {
    @SerializedName("greater")
    Greater("greater"),

    @SerializedName("greaterEqual")
    GreaterEqual("greaterEqual"),

    @SerializedName("less")
    Less("less"),

    @SerializedName("lessEqual")
    LessEqual("lessEqual"),

    @SerializedName("is")
    Equal("is"),

    @SerializedName("isNot")
    NotEqual("isNot");

    fun value(): String = value
}
