/*
 * Turns a JSON object for one scratch game into a ScratchersResponseApiModel and back. fromJson
 * matches each key against the options table, reads the value with the child adapter for its type,
 * and records in a bitmask which of the four optional keys appeared. When all four appeared it
 * calls the ordinary constructor; otherwise it calls a reflective defaults constructor, looked up
 * once and cached in constructorRef. toJson writes all eight keys in a fixed order through the
 * same child adapters.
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
class ScratchersResponseApiModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ScratchersResponseApiModel>() {
    /**
     * Key order is fixed: selectName returns the index into this list, and the when branches in
     * fromJson rely on 0 being Game_Id through 7 being lastClaimDay, so reordering one without the
     * other mixes up fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("Game_Id",
            "Game_Name", "Price_Point", "Prizes", "Top_Odds", "Overall_Odds", "launchDay",
            "lastClaimDay")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "gameId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "gameName")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
            emptySet(), "pricePoint")

    private val listOfScratchersPrizeApiModelAdapter:
            JsonAdapter<List<ScratchersPrizeApiModel>> = moshi.adapter(Types.newParameterizedType(
            List::class.java, ScratchersPrizeApiModel::class.java), emptySet(), "prizes")

    /**
     * Shared by Top_Odds and Overall_Odds; because it is nullable, a JSON null is kept as null
     * instead of raising an error.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
            emptySet(), "topOdds")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "launchDay")

    /**
     * Filled on the first object that lacks an optional key; volatile so a reference set by one
     * thread is seen by others, and a race only repeats the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<ScratchersResponseApiModel>? = null

    override fun fromJson(reader: JsonReader): ScratchersResponseApiModel {
        // Nullable locals let null mean the key never appeared, which is checked after the loop.
        var gameId: Int? = null
        var gameName: String? = null
        var pricePoint: Double? = null
        var prizes: List<ScratchersPrizeApiModel>? = null
        var topOdds: Double? = null
        var overallOdds: Double? = null
        var launchDay: String? = null
        var lastClaimDay: String? = null
        // Bits cleared for each optional property present in the JSON.
        var mask0 = -1
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A required key given as JSON null fails here at once with unexpectedNull, while
                // a key that never appears fails after the loop with missingProperty.
                0 -> gameId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gameId",
                        "Game_Id", reader)
                1 -> gameName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "gameName", "Game_Name", reader)
                2 -> pricePoint = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "pricePoint", "Price_Point", reader)
                3 -> prizes = listOfScratchersPrizeApiModelAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("prizes", "Prizes", reader)
                4 -> {
                    topOdds = nullableDoubleAdapter.fromJson(reader)
                    // Clears bit 4 (value 16) even when the value is an explicit null, so a
                    // present null is passed as null rather than replaced by the class default;
                    // bits 5, 6 and 7 below follow the same rule for the next three keys.
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    overallOdds = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    launchDay = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    lastClaimDay = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffff0f is -1 with bits 4 to 7 cleared, meaning all four optional keys were seen, so
        // the ordinary constructor is enough.
        if (mask0 == 0xffffff0f.toInt()) {
            return ScratchersResponseApiModel(
                    gameId ?: throw Util.missingProperty("gameId", "Game_Id", reader),
                    gameName ?: throw Util.missingProperty("gameName", "Game_Name", reader),
                    pricePoint ?: throw Util.missingProperty("pricePoint", "Price_Point", reader),
                    prizes ?: throw Util.missingProperty("prizes", "Prizes", reader),
                    topOdds,
                    overallOdds,
                    launchDay,
                    lastClaimDay
            )
        }
        // Some optional properties are absent: use the defaults constructor.
        val localConstructor: Constructor<ScratchersResponseApiModel> = this.constructorRef
                ?: ScratchersResponseApiModel::class.java.getDeclaredConstructor(
                        Int::class.javaPrimitiveType, String::class.java,
                        Double::class.javaPrimitiveType, List::class.java,
                        Double::class.javaObjectType, Double::class.javaObjectType,
                        String::class.java, String::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // Follows the Kotlin default-argument convention, which the lookup above matches with
        // eight property types plus an int mask and the marker: each bit still set makes that
        // parameter take its default. With only Top_Odds present the mask is 0xffffffef, so
        // overallOdds, launchDay and lastClaimDay get defaults; the trailing null fills the marker
        // slot.
        return localConstructor.newInstance(
                gameId ?: throw Util.missingProperty("gameId", "Game_Id", reader),
                gameName ?: throw Util.missingProperty("gameName", "Game_Name", reader),
                pricePoint ?: throw Util.missingProperty("pricePoint", "Price_Point", reader),
                prizes ?: throw Util.missingProperty("prizes", "Prizes", reader),
                topOdds,
                overallOdds,
                launchDay,
                lastClaimDay,
                mask0,
                null
        )
    }

    /**
     * Writes every key, including optional ones holding null, in the same order as options; a null
     * model is rejected rather than written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: ScratchersResponseApiModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Game_Id")
        intAdapter.toJson(writer, value_.gameId)
        writer.name("Game_Name")
        stringAdapter.toJson(writer, value_.gameName)
        writer.name("Price_Point")
        doubleAdapter.toJson(writer, value_.pricePoint)
        writer.name("Prizes")
        listOfScratchersPrizeApiModelAdapter.toJson(writer, value_.prizes)
        writer.name("Top_Odds")
        nullableDoubleAdapter.toJson(writer, value_.topOdds)
        writer.name("Overall_Odds")
        nullableDoubleAdapter.toJson(writer, value_.overallOdds)
        writer.name("launchDay")
        nullableStringAdapter.toJson(writer, value_.launchDay)
        writer.name("lastClaimDay")
        nullableStringAdapter.toJson(writer, value_.lastClaimDay)
        writer.endObject()
    }

    /**
     * Gives GeneratedJsonAdapter(ScratchersResponseApiModel).
     */
    override fun toString(): String = buildString(48) {
            append("GeneratedJsonAdapter(").append("ScratchersResponseApiModel").append(')') }
}
