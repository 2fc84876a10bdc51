/*
 * Holds one story's settings as Gson fills them from the keys named in each SerializedName, and
 * lets callers check that name and repeatAfter, the two fields that start as null, were supplied.
 */
package com.calbeno.xm.sdk.common.rulesEngine.model.story

import com.google.gson.annotations.SerializedName
import com.calbeno.xm.sdk.common.Logging
import com.calbeno.xm.sdk.common.constants.LogTags
import com.calbeno.xm.sdk.common.rulesEngine.model.steps.BaseStep
import java.util.Locale

internal class StoryModel {
    @SerializedName("enabled")
    var enabled: Boolean = false

    @SerializedName("name")
    var name: String? = null

    @SerializedName("repeatAfter")
    var repeatAfter: Long? = null

    @SerializedName("autorun")
    var autorun: Boolean = true

    @SerializedName("steps")
    var steps: List<BaseStep> = ArrayList()

    /**
     * Logs at error level through alwaysLog only when value is null, naming the configuration key
     * so the missing field can be traced.
     */
    private fun logWarningIfNull(value: Any?, key: String) {
        if(value == null) {
            Logging.alwaysLog(Logging.LogLevel.ERROR, LogTags.SDK_LIB, String.format(
                    Locale.CANADA,
                    "It looks like the configuration is missing a field [%s]. Please provide a valid value for that field.",
                    key))
        }
    }

    fun requiredValuesMissing(): Boolean {
        val missingNameField = name == null
        val missingRepeatAfterField = repeatAfter == null

        // Both checks run whenever either field is missing, but the present one is skipped, so a
        // config lacking only repeatAfter logs one line and returns true.
        if (missingNameField || missingRepeatAfterField) {
            logWarningIfNull(name, "name")
            logWarningIfNull(repeatAfter, "repeatAfter")

            return true
        }

        return false
    }
}
