/*
 * Holds a typed flag value with one subclass per FeatureFlagType constant, so a when over it is
 * checked for exhaustiveness.
 */
package com.va.lottery.feature_flags

import java.time.OffsetDateTime

sealed class FeatureFlagValue {
    data class BooleanValue(val value: Boolean) : FeatureFlagValue()
    data class StringValue(val value: String) : FeatureFlagValue()
    data class LongValue(val value: Long) : FeatureFlagValue()
    data class DoubleValue(val value: Double) : FeatureFlagValue()
    data class DateValue(val value: OffsetDateTime) : FeatureFlagValue()
}
