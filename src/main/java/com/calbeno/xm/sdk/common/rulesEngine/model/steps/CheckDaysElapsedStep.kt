/*
 * Computes how many whole days have passed since the story's first or last launch, chosen by the
 * "since" field, and hands that count to ThresholdStep through currentValue. Any failure to pick a
 * date yields null instead of a count.
 */
package com.calbeno.xm.sdk.common.rulesEngine.model.steps

import com.google.gson.annotations.SerializedName
import com.calbeno.xm.sdk.common.Logging
import com.calbeno.xm.sdk.common.constants.LogTags
import com.calbeno.xm.sdk.common.rulesEngine.FailBehavior
import com.calbeno.xm.sdk.common.rulesEngine.interfaces.IStory
import java.util.Date
import java.util.concurrent.TimeUnit

internal class CheckDaysElapsedStep: ThresholdStep() {
    init {
        stepName = "CheckDaysElapsedStep"
        failBehavior = FailBehavior.INSTANT
    }

    @SerializedName("since")
    var comparisonType: String? = null

    override fun currentValue(story: IStory): Int? =
        daysElapsedSince(comparisonValue(story))

    /**
     * Returns the date with which to compare today's date, e.g. the last launch or the first launch.
     */
    private fun comparisonValue(story: IStory): Date? {
        val comparisonDate = try {
            // "lastLaunch" becomes "LastLaunch" before valueOf; a name with no matching LaunchType
            // throws and lands in the catch below, while a null field skips valueOf and reaches
            // the else branch.
            val comparisonEnum = comparisonType?.replaceFirstChar { it.uppercase() }
                ?.let(LaunchType::valueOf)
            when (comparisonEnum) {
                LaunchType.LastLaunch -> story.getLastLaunchDate()
                LaunchType.FirstLaunch -> story.firstLaunchDate
                else -> null
            }
        } catch (e: Exception) {
            Logging.alwaysLog(
                Logging.LogLevel.DEBUG,
                LogTags.RULES_ENGINE,
                "Couldn't perform days elapsed comparison. Error: ${e.message}."
            )
            null
        }
        return comparisonDate
    }

    /**
     * Returns the number of days elapsed since a given date.
     */
    private fun daysElapsedSince(date: Date?): Int? {
        date ?: return null
        val currentDate = Date()
        val diffInMs = currentDate.time - date.time
        // The conversion truncates, so 36 hours gives 1, and a date in the future gives a negative
        // count.
        return TimeUnit.DAYS.convert(diffInMs, TimeUnit.MILLISECONDS).toInt()
    }

    override fun cancel() { /* no process running to cancel */ }
}
