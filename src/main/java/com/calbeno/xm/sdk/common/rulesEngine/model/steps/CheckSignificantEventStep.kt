/*
 * Looks up the significant event named by the "name" field in the story and supplies its count to
 * ThresholdStep; an unknown name gives null after a verbose log.
 */
package com.calbeno.xm.sdk.common.rulesEngine.model.steps

import com.google.gson.annotations.SerializedName
import com.calbeno.xm.sdk.common.Logging
import com.calbeno.xm.sdk.common.constants.LogTags
import com.calbeno.xm.sdk.common.rulesEngine.FailBehavior
import com.calbeno.xm.sdk.common.rulesEngine.interfaces.IStory

internal class CheckSignificantEventStep : ThresholdStep() {

    init {
        stepName = "checkSignificantEvent"
        failBehavior = FailBehavior.INSTANT
    }

    @SerializedName("name")
    var name: String? = null

    override fun currentValue(story: IStory): Int? {
        val event = story.significantEvents[name]
        return event?.count ?: run {
            Logging.log(Logging.LogLevel.VERBOSE,
                LogTags.RULES_ENGINE,
                "Significant event with name %s does not exist".format(name))
            null
        }
    }

    override fun cancel() { /* no process running to cancel */ }

    override fun requiredValuesMissing(): Boolean {
        // Configuration is incomplete when the name is null or the inherited value is still -1;
        // both fields are then checked so each missing one is logged separately.
        val anyNull = name == null || value == -1
        if (anyNull) {
            logWarnings()
        }
        return anyNull
    }

    private fun logWarnings() {
        logWarningIfNull(value, "value")
        logWarningIfNull(name, "name")
    }
}
