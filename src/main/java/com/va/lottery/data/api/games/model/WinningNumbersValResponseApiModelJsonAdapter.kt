/*
 * Converts JSON objects with the keys nextPageUrl and draws to and from
 * WinningNumbersValResponseApiModel. fromJson reads each known key through a nullable delegate
 * adapter, skips every other key, and records which keys appeared in a bit mask. If both keys were
 * present, it calls the primary constructor directly. Otherwise it calls a reflected Kotlin
 * defaults constructor, cached in constructorRef, so the missing parameters take their declared
 * defaults. toJson always writes both keys in a fixed order.
 */
package com.va.lottery.data.api.games.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@StabilityInferred(parameters = 0)
class WinningNumbersValResponseApiModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<WinningNumbersValResponseApiModel>() {

    /**
     * Indexes here must match the when branches in fromJson: 0 is nextPageUrl and 1 is draws, and
     * the JSON key draws fills the drawDetails property.
     */
    private val options = JsonReader.Options.of("nextPageUrl", "draws")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "nextPageUrl",
    )

    private val nullableListOfWinningNumbersDrawDetailsApiModelAdapter =
        moshi.adapter<List<WinningNumbersDrawDetailsApiModel>?>(
            Types.newParameterizedType(
                MutableList::class.java,
                WinningNumbersDrawDetailsApiModel::class.java,
            ),
            emptySet(),
            "drawDetails",
        )

    @Volatile
    private var constructorRef: Constructor<WinningNumbersValResponseApiModel>? = null

    override fun fromJson(reader: JsonReader): WinningNumbersValResponseApiModel {
        var nextPageUrl: String? = null
        var drawDetails: List<WinningNumbersDrawDetailsApiModel>? = null
        // All bits start set, and each key read clears its own bit, so a bit still set means that
        // parameter was absent.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key and its whole value are consumed, so extra server fields do
                    // not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // An explicit JSON null still clears the bit, so it yields null rather than
                    // the default, and a repeated key overwrites the earlier value.
                    nextPageUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    drawDetails =
                        nullableListOfWinningNumbersDrawDetailsApiModelAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()

        // Both keys read gives -1 and 0xfffffffe and 0xfffffffd, which is 0xfffffffc, so no
        // defaults are needed.
        if (mask0 == 0xfffffffc.toInt()) {
            return WinningNumbersValResponseApiModel(
                nextPageUrl = nextPageUrl,
                drawDetails = drawDetails,
            )
        } else {
            // The synthetic constructor takes the values, the mask and a marker; concurrent first
            // calls may each look it up, and the last write wins.
            val constructor = constructorRef ?: WinningNumbersValResponseApiModel::class.java.getDeclaredConstructor(
                String::class.java,
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { constructorRef = it }

            // With only draws present the mask is 0xfffffffd: bit 0 stays set, so nextPageUrl
            // takes its default instead of the null passed here.
            return constructor.newInstance(nextPageUrl, drawDetails, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: WinningNumbersValResponseApiModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("nextPageUrl")
        nullableStringAdapter.toJson(writer, value_.nextPageUrl)
        writer.name("draws")
        nullableListOfWinningNumbersDrawDetailsApiModelAdapter.toJson(writer, value_.drawDetails)
        writer.endObject()
    }

    /**
     * The capacity of 55 equals 21 + 33 + 1, the lengths of the three appended pieces.
     */
    override fun toString(): String = buildString(55) {
        append("GeneratedJsonAdapter(").append("WinningNumbersValResponseApiModel").append(')')
    }
}
