/*
 * Reads and writes the JSON object for a page of draws with Moshi: fromJson decodes the draw list
 * and the two page URLs through delegate adapters, and toJson writes the same three fields back in
 * a fixed order. The model is built in one of two ways. The plain constructor is used when both
 * URLs appeared in the JSON. Otherwise a reflective constructor receives a bitmask of absent
 * parameters so the model's defaults apply.
 */
package com.va.lottery.model

import androidx.compose.runtime.internal.StabilityInferred

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

@StabilityInferred(parameters = 0)
class DrawGamesPageApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<DrawGamesPageApiModel>() {
    /**
     * Names are matched by index, so the order here must line up with the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("draws", "nextPageUrl", "previousPageUrl")

    private val listOfDrawGameDrawApiModelAdapter: JsonAdapter<List<DrawGameDrawApiModel>> = moshi.adapter(Types.newParameterizedType(List::class.java, DrawGameDrawApiModel::class.java), emptySet(), "draws")

    private val nullableStringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "nextPageUrl")

    @Volatile
    private var constructorRef: Constructor<DrawGamesPageApiModel>? = null

    override fun fromJson(reader: JsonReader): DrawGamesPageApiModel {
        var draws: List<DrawGameDrawApiModel>? = null
        var nextPageUrl: String? = null
        var previousPageUrl: String? = null
        // Each cleared bit marks an optional parameter that was present in the JSON
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    draws = listOfDrawGameDrawApiModelAdapter.fromJson(reader)
                    // A JSON null for draws fails here, while a missing draws key fails after the
                    // loop through missingProperty.
                    if (draws == null) {
                        throw Util.unexpectedNull("draws", "draws", reader)
                    }
                }
                1 -> {
                    nextPageUrl = nullableStringAdapter.fromJson(reader)
                    // The bit is cleared even when the value is JSON null, so an explicit null
                    // counts as present and overrides any default.
                    mask0 = mask0 and 0xFFFFFFFD.toInt()
                }
                2 -> {
                    previousPageUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFFB.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        
        // draws never clears a bit, so only bits 1 and 2 decide the path, and with both URLs
        // present the mask is 0xFFFFFFF9. If only nextPageUrl came, mask0 ends as 0xFFFFFFFD and
        // the branch below runs, leaving previousPageUrl to its default.
        @Suppress("UNCHECKED_CAST")
        if (mask0 == 0xFFFFFFF9.toInt()) {
            return DrawGamesPageApiModel(draws ?: throw Util.missingProperty("draws", "draws", reader), nextPageUrl, previousPageUrl)
        } else {
            // Some values are missing: use the synthetic constructor that fills in defaults
            val localConstructor: Constructor<DrawGamesPageApiModel> = constructorRef ?: DrawGamesPageApiModel::class.java.getDeclaredConstructor(List::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).apply { constructorRef = this }
            // mask0 tells the constructor which parameters to default, and the trailing null fills
            // the marker slot.
            return localConstructor.newInstance(draws ?: throw Util.missingProperty("draws", "draws", reader), nextPageUrl, previousPageUrl, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: DrawGamesPageApiModel?) {
        // Null input throws, so callers writing nullable values must wrap the adapter with
        // nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("draws")
        listOfDrawGameDrawApiModelAdapter.toJson(writer, value_.draws)
        writer.name("nextPageUrl")
        nullableStringAdapter.toJson(writer, value_.nextPageUrl)
        writer.name("previousPageUrl")
        nullableStringAdapter.toJson(writer, value_.previousPageUrl)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(" + "DrawGamesPageApiModel" + ")"
}
