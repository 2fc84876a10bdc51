/*
 * Two launch kinds, each carrying a string that value() returns.
 */
package com.calbeno.xm.sdk.common.rulesEngine.model.steps

enum class LaunchType(private val value: String) {
    FirstLaunch("firstLaunch"),
    LastLaunch("lastLaunch");

    fun value(): String = value
}
