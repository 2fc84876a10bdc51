/*
 * Names the kinds of value a feature flag can hold and converts between raw values and the
 * matching FeatureFlagValue wrapper. fromFeatureFlagValue unwraps any wrapper, whichever constant
 * it is called on. toFeatureFlagValue casts or parses a raw value according to the constant. The
 * enum also implements Parcelable by hand, so it travels in a Parcel as its constant name.
 */
package com.va.lottery.feature_flags

import android.os.Parcel
import android.os.Parcelable
import java.time.OffsetDateTime

enum class FeatureFlagType(val typeName: String) : Parcelable {
    BOOLEAN_FLAG("Boolean"),
    STRING_FLAG("String"),
    LONG_FLAG("Long"),
    DOUBLE_FLAG("Double"),
    DATE_FLAG("Date");

    /**
     * The when is exhaustive over the sealed subclasses, so it needs no else branch, and a new
     * subclass will not compile until it is handled here.
     */
    fun fromFeatureFlagValue(value: FeatureFlagValue): Any =
        when (value) {
            is FeatureFlagValue.BooleanValue -> value.value
            is FeatureFlagValue.StringValue -> value.value
            is FeatureFlagValue.LongValue -> value.value
            is FeatureFlagValue.DoubleValue -> value.value
            is FeatureFlagValue.DateValue -> value.value
        }

    /**
     * Non-date constants cast rather than convert, so a mismatched value throws
     * ClassCastException; for example, an Int 5 passed to LONG_FLAG fails.
     */
    fun toFeatureFlagValue(value: Any) =
        when (this) {
            BOOLEAN_FLAG -> FeatureFlagValue.BooleanValue(value as Boolean)
            STRING_FLAG -> FeatureFlagValue.StringValue(value as String)
            LONG_FLAG -> FeatureFlagValue.LongValue(value as Long)
            DOUBLE_FLAG -> FeatureFlagValue.DoubleValue(value as Double)
            DATE_FLAG -> {
                FeatureFlagValue.DateValue(when (value) {
                    is OffsetDateTime -> {
                        value
                    }
                    is String -> {
                        // The string must be ISO-8601 text that includes an offset; any other text
                        // throws DateTimeParseException.
                        OffsetDateTime.parse(value)
                    }
                    else -> {
                        // unsupported values fall back to the current time
                        OffsetDateTime.now()
                    }
                })

            }
        }

//    hand-written Parcelable implementation: the enum is written and read by its name
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<FeatureFlagType> {
        /**
         * valueOf throws IllegalArgumentException if the stored name matches no constant, and the
         * !! throws if the string read back is null.
         */
        override fun createFromParcel(parcel: Parcel) = valueOf(parcel.readString()!!)

        override fun newArray(size: Int) = arrayOfNulls<FeatureFlagType>(size)
    }
}
