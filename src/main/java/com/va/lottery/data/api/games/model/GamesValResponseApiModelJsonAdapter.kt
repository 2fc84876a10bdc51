/*
 * Moshi adapter that turns JSON objects into GamesValResponseApiModel and back. fromJson matches
 * keys against options and passes each value to a delegate adapter built once from the Moshi
 * instance. It also records which keys it saw in a bitmask. The mask chooses between the plain
 * constructor and a cached synthetic one that applies Kotlin defaults for absent keys. toJson
 * writes the four keys in a fixed order through the same delegates.
 */
package com.va.lottery.data.api.games.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GamesValResponseApiModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GamesValResponseApiModel>() {
    /**
     * The order here must match the when branches in fromJson. selectName returns 0 for responseID
     * through 3 for games, and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("responseID",
        "message",
        "totalResults", "games")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "responseId")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "message")

    private val nullableListOfVALGameDetailsApiModelAdapter:
            JsonAdapter<List<VALGameDetailsApiModel>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            VALGameDetailsApiModel::class.java),
            emptySet(), "games")

    /**
     * Filled lazily on the first decode that lacks a key. It is volatile so other threads see the
     * stored constructor; a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<GamesValResponseApiModel>? = null

    override fun fromJson(reader: JsonReader): GamesValResponseApiModel {
        var responseId: Int? = null
        var message: String? = null
        var totalResults: Int? = null
        var games: List<VALGameDetailsApiModel>? = null
        // Starts with all bits set. Bit i is cleared when option i is read, even if its value is
        // null, so a bit still set later means that key was absent.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown keys are dropped, so extra server fields don't fail the parse.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    responseId = this.nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (1.inv())
                }
                1 -> {
                    message = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }
                2 -> {
                    totalResults = this.nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 2).inv()
                }
                3 -> {
                    games = this.nullableListOfVALGameDetailsApiModelAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 3).inv()
                }
            }
        }
        reader.endObject()
        // All four properties were present: the primary constructor can be used directly
        return if (mask0 == -16) {
            GamesValResponseApiModel(
                responseId = responseId,
                message = message,
                totalResults = totalResults,
                games = games
            )
        } else {
            // This is Kotlin's synthetic default constructor: the four values, then the mask, then
            // a marker. Parameters whose mask bit is set get their declared default (null) instead
            // of the passed value.
            val localConstructor: Constructor<GamesValResponseApiModel> =
                this.constructorRef ?: GamesValResponseApiModel::class.java.getDeclaredConstructor(
                Int::class.javaObjectType,
                String::class.java,
                Int::class.javaObjectType,
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also{ this.constructorRef = it }
            localConstructor.newInstance(
                responseId,
                message,
                totalResults,
                games,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: GamesValResponseApiModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("responseID")
        this.nullableIntAdapter.toJson(writer, value_.responseId)
        writer.name("message")
        this.nullableStringAdapter.toJson(writer, value_.message)
        writer.name("totalResults")
        this.nullableIntAdapter.toJson(writer, value_.totalResults)
        writer.name("games")
        this.nullableListOfVALGameDetailsApiModelAdapter.toJson(writer, value_.games)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(" + "GamesValResponseApiModel" + ")"
}
