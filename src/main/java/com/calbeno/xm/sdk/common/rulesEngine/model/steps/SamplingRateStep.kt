/*
 * Asks the story whether the user falls into the sampling pool at the configured rate and fails
 * the step, with ABORT_STORY behavior, when not.
 */
package com.calbeno.xm.sdk.common.rulesEngine.model.steps

import com.google.gson.annotations.SerializedName
import com.calbeno.xm.sdk.common.Logging
import com.calbeno.xm.sdk.common.constants.LogTags
import com.calbeno.xm.sdk.common.rulesEngine.FailBehavior
import com.calbeno.xm.sdk.common.rulesEngine.interfaces.IStory

internal class SamplingRateStep : BaseStep() {
    init {
        stepName = "samplingRate"
        failBehavior = FailBehavior.ABORT_STORY
    }

    @SerializedName("value")
    var samplingRate: UInt = 100u

    override suspend fun run(story: IStory): Boolean {
        Logging.log(
            Logging.LogLevel.VERBOSE,
            LogTags.RULES_ENGINE,
            "Executing step %s".format(stepName)
        )
        // also logs the pool decision whether it is true or false, before the negation decides the
        // return value.
        if (!story.isUserEnabledAtRate(samplingRate.toInt()).also { story.logSamplingPoolEntry(it) }) {
            Logging.log(
                Logging.LogLevel.VERBOSE,
                LogTags.RULES_ENGINE,
                "Step %s failed, user is not in sampling pool".format(stepName)
            )
            return false
        }
        return true
    }

    override fun cancel() {
    }
}
