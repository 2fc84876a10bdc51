/*
 * Base for steps that compare a number taken from the story with a configured threshold. A
 * subclass supplies currentValue; run fetches it, fails the step when it is null, picks the
 * comparator and dispatches through checkCriteria to one comparison helper. Each helper logs at
 * verbose level and tests the current value against value. requiredValuesMissing uses the -1
 * sentinel to report an unset threshold.
 */
package com.calbeno.xm.sdk.common.rulesEngine.model.steps

import com.google.gson.annotations.SerializedName
import com.calbeno.xm.sdk.common.Logging
import com.calbeno.xm.sdk.common.constants.LogTags
import com.calbeno.xm.sdk.common.rulesEngine.interfaces.IStory

internal abstract class ThresholdStep: BaseStep() {
    /**
     * Null here means run falls back to GreaterEqual.
     */
    @SerializedName("comparator") var comparator: ComparisonOperator? = null
    /**
     * -1 marks the threshold as unset, so a configured threshold of -1 also reads as missing in
     * requiredValuesMissing.
     */
    @SerializedName("value") var value: Int = -1

    private fun checkCriteria(currentValue: Int, comp: ComparisonOperator): Boolean {
        // Every operator has a branch, so the when is exhaustive and needs no else.
        return when (comp) {
            ComparisonOperator.Greater -> checkGreater(currentValue)
            ComparisonOperator.GreaterEqual -> checkGreaterEqual(currentValue)
            ComparisonOperator.Less -> checkLess(currentValue)
            ComparisonOperator.LessEqual -> checkLessEqual(currentValue)
            ComparisonOperator.Equal -> checkEqual(currentValue)
            ComparisonOperator.NotEqual -> checkNotEqual(currentValue)
        }
    }

    /**
     * Returning null makes run fail the step without comparing.
     */
    abstract fun currentValue(story: IStory): Int?

    private fun checkEqual(currentValue: Int): Boolean {
        Logging.log(Logging.LogLevel.VERBOSE, LogTags.RULES_ENGINE,
            String.format("Checking whether %d is equal to %d", currentValue, value))
        return currentValue == value
    }

    private fun checkGreater(currentValue: Int): Boolean {
        Logging.log(Logging.LogLevel.VERBOSE, LogTags.RULES_ENGINE,
            String.format("Checking whether %d is greater than %d", currentValue, value))
        return currentValue > value
    }

    private fun checkGreaterEqual(currentValue: Int): Boolean {
        Logging.log(Logging.LogLevel.VERBOSE, LogTags.RULES_ENGINE,
            String.format("Checking whether %d is greater than or equal to %d", currentValue, value))
        return currentValue >= value
    }

    private fun checkLess(currentValue: Int): Boolean {
        Logging.log(Logging.LogLevel.VERBOSE, LogTags.RULES_ENGINE,
            String.format("Checking whether %d is less than %d", currentValue, value))
        return currentValue < value
    }

    private fun checkLessEqual(currentValue: Int): Boolean {
        Logging.log(Logging.LogLevel.VERBOSE, LogTags.RULES_ENGINE,
            String.format("Checking whether %d is less than or equal to %d", currentValue, value))
        return currentValue <= value
    }

    private fun checkNotEqual(currentValue: Int): Boolean {
        Logging.log(Logging.LogLevel.VERBOSE, LogTags.RULES_ENGINE,
            String.format("Checking whether %d is not equal to %d", currentValue, value))
        return currentValue != value
    }

    private fun logWarnings() {
        logWarningIfNull(this.value, "value")
    }

    /**
     * apply returns the comparison result itself, so the warning is only a side effect when value
     * is -1.
     */
    override fun requiredValuesMissing(): Boolean =
        (this.value == -1).apply {
            if (this) {
                logWarnings()
            }
        }

    override suspend fun run(story: IStory): Boolean {
        Logging.log(Logging.LogLevel.VERBOSE, LogTags.RULES_ENGINE,
            String.format("Executing threshold criteria step %s.", this.stepName))
        val currentValue = this.currentValue(story)
        if (currentValue == null) {
            Logging.log(Logging.LogLevel.VERBOSE, LogTags.RULES_ENGINE,
                String.format("Couldn't get the current value for step %s.", this.stepName))
            return false
        }
        // Example: comparator absent, value 3, current value 5 gives GreaterEqual, and 5 >= 3
        // makes the step pass; current value 2 would fail.
        val comp = this.comparator ?: ComparisonOperator.GreaterEqual
        // apply keeps the Boolean unchanged and only adds a log when the criteria pass.
        return checkCriteria(currentValue, comp).apply {
            if (this) {
                Logging.log(Logging.LogLevel.VERBOSE, LogTags.RULES_ENGINE, "Threshold criteria met")
            }
        }
    }
}
