/*
 * Passes or fails depending on whether any invite the story recorded was shown within the
 * configured timeframe. run tests each stored show date against the parsed interval, and
 * checkCriteria maps the result for the comparator: Any passes on a recent invite, None passes
 * when there is none.
 */
package com.calbeno.xm.sdk.common.rulesEngine.model.steps

import com.google.gson.annotations.SerializedName
import com.calbeno.xm.sdk.common.Logging
import com.calbeno.xm.sdk.common.constants.LogTags
import com.calbeno.xm.sdk.common.rulesEngine.FailBehavior
import com.calbeno.xm.sdk.common.rulesEngine.adapter.DurationParseException
import com.calbeno.xm.sdk.common.rulesEngine.adapter.parseDuration
import com.calbeno.xm.sdk.common.rulesEngine.interfaces.IStory
import java.util.Date

internal class CheckInviteShownStep : BaseStep() {

    init {
        stepName = "checkInviteShown"
        failBehavior = FailBehavior.INSTANT
    }

    @SerializedName("timeframe")
    var timeframe: String? = null

    @SerializedName("comparator")
    var comparator: MatchMode? = MatchMode.None

    @Throws(DurationParseException::class)
    override suspend fun run(story: IStory): Boolean {
        Logging.log(
            Logging.LogLevel.VERBOSE,
            LogTags.RULES_ENGINE,
            "Executing step %s.".format(stepName)
        )
        val timeInterval = getTimeIntervalAsLong()
        // Null dates are dropped and a null map counts as empty, so no recorded invites means no
        // match and None mode passes.
        val value = (story.getShownInvites()?.mapNotNull { it.value } ?: emptyList())
            .any { date ->
                date.isNotPassedRepeatDate(timeInterval)
            }
        val mode = comparator ?: MatchMode.None
        return checkCriteria(value, mode)
    }

    override fun cancel() { /* no process running to cancel */ }

    override fun requiredValuesMissing(): Boolean {
        val anyNull = timeframe == null
        if (anyNull) {
            logWarnings()
        }
        return anyNull
    }

    private fun checkCriteria(value: Boolean, comparator: MatchMode) = when (comparator) {
        MatchMode.Any -> value
        MatchMode.None -> !value
    }

    @Throws(DurationParseException::class)
    private fun getTimeIntervalAsLong(): Long {
        return timeframe?.let {
            it.parseDuration()
        } ?: -1
    }

    private fun Date.isNotPassedRepeatDate(repeatTimeInterval: Long): Boolean {
        // Example: shown at 1000, interval 500, now 1400; 1500 > 1400, so the invite is still
        // within the timeframe.
        return time + repeatTimeInterval > Date().time
    }

    private fun logWarnings() {
        logWarningIfNull(timeframe, "timeframe")
    }
}
