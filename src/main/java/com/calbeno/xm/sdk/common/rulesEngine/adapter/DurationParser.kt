@file:JvmName("DurationParser")

package com.calbeno.xm.sdk.common.rulesEngine.adapter

import java.util.concurrent.TimeUnit

/**
 * From string pattern d{x}[dhms] convert the duration to milliseconds
 * ex: 30d - 30 days
 * ex: 15m - 15 minutes
 *
 * @receiver the duration string
 * @return The number of milliseconds of the duration
 */
@Throws(DurationParseException::class)
fun String.parseDuration(): Long {
    val mUnits = mapOf(
        "d" to "days",
        "h" to "hours",
        "m" to "minutes",
        "s" to "seconds"
    )

    // grab the number and the unit based on the pattern (num)([dhms])
    val durationMatch = "(^\\d+)([dhms]$)".toPattern().matcher(this)
    // The pattern is anchored at both ends and the unit is lowercase only, so "30d ", "1.5h" or
    // "30D" all throw.
    if (!durationMatch.find()) {
        throw DurationParseException("Failed to get Duration from string")
    }

    // toLongOrNull gives null when the digits exceed the Long range (e.g. twenty digits), which
    // then throws.
    val value = durationMatch.group(1)?.toLongOrNull()
    val unit = durationMatch.group(2)?.let { mUnits[it] }

    return if (value == null || unit == null) {
        throw DurationParseException("Failed to get Duration from string")
    } else {
        // For example, "15m" gives 900000. TimeUnit.convert clamps to Long.MAX_VALUE instead of
        // overflowing.
        TimeUnit.MILLISECONDS.convert(
            value, when (unit){
                "days" -> TimeUnit.DAYS
                "hours" -> TimeUnit.HOURS
                "minutes" -> TimeUnit.MINUTES
                "seconds" -> TimeUnit.SECONDS
            else -> throw DurationParseException("Failed to get Duration from string")
        }
    ) }
}
