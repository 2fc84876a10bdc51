/*
 * Gives rules-engine steps a common shape: a name, a fail behavior, a suspendable run that returns
 * pass or fail, a missing-configuration check and a cancel hook. Each has a permissive default
 * that subclasses override. Shared helpers log an error for an Int field still at -1 or a String
 * field that is null.
 */
package com.calbeno.xm.sdk.common.rulesEngine.model.steps

import com.calbeno.xm.sdk.common.Logging
import com.calbeno.xm.sdk.common.constants.LogTags
import com.calbeno.xm.sdk.common.rulesEngine.FailBehavior
import com.calbeno.xm.sdk.common.rulesEngine.adapter.DurationParseException
import com.calbeno.xm.sdk.common.rulesEngine.interfaces.IStory
import java.util.Locale

internal open class BaseStep {
    /**
     * Subclasses assign both in their init blocks; reading either one before that throws.
     */
    lateinit var stepName: String
    lateinit var failBehavior: FailBehavior

    @Throws(DurationParseException::class)
    open suspend fun run(story: IStory): Boolean = true
    open fun requiredValuesMissing(): Boolean = false
    open fun cancel() {}

    fun logWarningIfNull(value: Int, key: String) {
        if (value == -1) {
            logWarning(key)
        }
    }

    fun logWarningIfNull(value: String?, key: String) {
        if (value == null) {
            logWarning(key)
        }
    }

    private fun logWarning(key: String) {
        val msg = ("It looks like the configuration is missing a field [%s]. " +
                "Please provide a valid value for that field.").format(Locale.CANADA, key)
        Logging.alwaysLog(Logging.LogLevel.ERROR, LogTags.SDK_LIB, msg)
    }
}
