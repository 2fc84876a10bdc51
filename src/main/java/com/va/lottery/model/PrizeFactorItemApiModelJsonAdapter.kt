/*
 * Reads and writes PrizeFactorItemApiModel as a JSON object with three required keys. Values are
 * gathered in any key order, unknown keys are skipped, and the primary constructor runs once the
 * object ends. No defaults exist, so no mask or reflective constructor is needed.
 */
package com.va.lottery.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.math.BigDecimal

class PrizeFactorItemApiModelJsonAdapter(moshi: Moshi) :JsonAdapter<PrizeFactorItemApiModel>(){
    /**
     * Indexes 0 to 2 returned by selectName follow this key order.
     */
    private val options:JsonReader.Options= JsonReader.Options.of("PrizeFactor", "NumberOfInitialCards",
        "NumberOfRemainingCards")
    /**
     * This adapter comes from the Moshi instance passed in, so how a BigDecimal is parsed and
     * written depends on what that instance supplies.
     */
    private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java,
        emptySet(), "prizeFactor")
    /**
     * One Int adapter serves both card-count keys.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "numberOfInitialCards")

    override fun fromJson(reader: JsonReader): PrizeFactorItemApiModel {
        return with(reader) {
            beginObject()
            var prizeFactor: BigDecimal? = null
            var numberOfInitialCards: Int? = null
            var numberOfRemainingCards: Int? = null
            while (hasNext()) {
                when (selectName(options)) {
                    0 -> {
                        prizeFactor = bigDecimalAdapter.fromJson(this)
                        // An explicit JSON null is rejected at once. An absent key is caught only
                        // after endObject.
                        if (prizeFactor == null) {
                            throw Util.unexpectedNull("prizeFactor", "PrizeFactor", this)
                        }
                    }
                    1 -> {
                        numberOfInitialCards = intAdapter.fromJson(this)
                        if (numberOfInitialCards == null) {
                            throw Util.unexpectedNull("numberOfInitialCards",
                                "NumberOfInitialCards", this)
                        }
                    }
                    2 -> {
                        numberOfRemainingCards = intAdapter.fromJson(this)
                        if (numberOfRemainingCards == null) {
                            throw Util.unexpectedNull("numberOfRemainingCards",
                                "NumberOfRemainingCards", this)
                        }
                    }
                    -1 -> {
                        // Unknown name, skip it.
                        skipName()
                        // Skipping the value keeps the reader aligned when the server adds keys
                        // that this model does not know.
                        skipValue()
                    }
                }
            }
            endObject()
            // Each elvis throws missingProperty naming both the Kotlin property and the JSON key,
            // for example numberOfRemainingCards and NumberOfRemainingCards.
            PrizeFactorItemApiModel(
                prizeFactor = prizeFactor ?: throw Util.missingProperty("prizeFactor",
                    "PrizeFactor", this),
                numberOfInitialCards = numberOfInitialCards ?: throw Util.missingProperty(
                    "numberOfInitialCards", "NumberOfInitialCards", this),
                numberOfRemainingCards = numberOfRemainingCards ?: throw Util.missingProperty(
                    "numberOfRemainingCards", "NumberOfRemainingCards", this)
            )
        }
    }

    /**
     * Writes all three keys in the same order and under the same names as the options used for
     * reading.
     */
    override fun toJson(writer: JsonWriter, value_: PrizeFactorItemApiModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        with(writer) {
            beginObject()
            name("PrizeFactor")
            bigDecimalAdapter.toJson(this, value_.prizeFactor)
            name("NumberOfInitialCards")
            intAdapter.toJson(this, value_.numberOfInitialCards)
            name("NumberOfRemainingCards")
            intAdapter.toJson(this, value_.numberOfRemainingCards)
            endObject()
        }
    }

    /**
     * 45 is the exact length of "GeneratedJsonAdapter(PrizeFactorItemApiModel)": 21 + 23 + 1.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("PrizeFactorItemApiModel").append(')')
    }
}
