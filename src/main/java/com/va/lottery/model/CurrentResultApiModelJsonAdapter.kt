/*
 * Converts CurrentResultApiModel to and from JSON with Moshi. fromJson reads the object key by key
 * into locals and skips unknown keys. It then builds the model one of two ways: through the
 * primary constructor when drawDate was present, or through a cached reflective default-argument
 * constructor when it was absent. toJson writes all seven keys in a fixed order. The cached
 * constructor reference is the only state kept between calls.
 */
package com.va.lottery.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CurrentResultApiModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CurrentResultApiModel>() {

    /**
     * selectName returns each name's position here, 0 to 6, or -1 for an unknown name, so
     * reordering this list means renumbering the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("gameId", "gameName",
        "onlinePlay", "jackpotValue", "cashValue", "jackpotDate", "drawDate")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "gameId")

    private val drawGameNameApiModelAdapter: JsonAdapter<DrawGameNameApiModel> =
        moshi.adapter(DrawGameNameApiModel::class.java, emptySet(), "gameName")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "onlinePlay")

    /**
     * Unlike the other string fields, drawDate's decoded value is stored even when it is null
     * instead of passing through a null check.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "drawDate")

    /**
     * Filled on the first decode that lacks drawDate. Volatile makes a stored value visible to
     * other threads, and two threads racing may each do the lookup and store an equivalent
     * constructor.
     */
    @Volatile
    private var constructorRef: Constructor<CurrentResultApiModel>? = null

    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("CurrentResultApiModel").append(')')
    }

    override fun fromJson(reader: JsonReader): CurrentResultApiModel {
        var gameId: Int? = null
        var gameName: DrawGameNameApiModel? = null
        var onlinePlay: String? = null
        var jackpotValue: String? = null
        var cashValue: String? = null
        var jackpotDate: String? = null
        var drawDate: String? = null
        // All bits start set, and bit 6 (value 64) stands for drawDate; clearing it records that
        // the key was seen.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // An unmatched name gives -1, and both the name and its value are skipped so the
            // reader stays aligned on the next key.
            when (reader.selectName(options)) {
                -1 ->  {
                    reader.skipName()
                    reader.skipValue()
                }
                0 ->  {
                    gameId = intAdapter.fromJson(reader)
                    // A key present with JSON null is reported as unexpectedNull, while a key
                    // missing entirely is reported later as missingProperty.
                    if (gameId == null) {
                        throw Util.unexpectedNull("gameId", "gameId", reader)
                    }
                }
                1 ->
                    gameName = drawGameNameApiModelAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("gameName", "gameName", reader)
                2 ->
                    onlinePlay = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("onlinePlay", "onlinePlay", reader)
                3 ->
                    jackpotValue = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("jackpotValue", "jackpotValue", reader)
                4 ->
                    cashValue = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("cashValue", "cashValue", reader)
                5 ->
                    jackpotDate = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("jackpotDate", "jackpotDate", reader)
                6 -> {
                    drawDate = nullableStringAdapter.fromJson(reader)
                    // Clears bit 6: -1 and -65 gives -65, that is, every bit set except 64.
                    mask = mask and -65
                }
            }
        }
        reader.endObject()
        // -65 means drawDate appeared, even as null, so every argument is known and the primary
        // constructor can be used directly.
        if (mask == -65) {
            return CurrentResultApiModel(
                gameId = gameId ?: throw Util.missingProperty("gameId", "gameId", reader),
                gameName = gameName ?: throw Util.missingProperty("gameName", "gameName", reader),
                onlinePlay = onlinePlay ?: throw Util.missingProperty("onlinePlay", "onlinePlay",
                    reader),
                jackpotValue = jackpotValue ?: throw Util.missingProperty("jackpotValue",
                    "jackpotValue", reader),
                cashValue = cashValue ?: throw Util.missingProperty("cashValue", "cashValue",
                    reader),
                jackpotDate = jackpotDate ?: throw Util.missingProperty("jackpotDate",
                    "jackpotDate", reader),
                drawDate = drawDate
            )
        } else {
            // Looks up the synthetic constructor: the seven fields, an int mask, and a marker
            // parameter.
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?:
            CurrentResultApiModel::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                DrawGameNameApiModel::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The mask still has bit 6 set (e.g. -1), which tells the constructor to ignore the
            // null passed for drawDate and use its default. The final null fills the marker
            // parameter, and required fields still throw if missing.
            return localConstructor.newInstance(
                gameId ?: throw Util.missingProperty("gameId", "gameId", reader),
                gameName ?: throw Util.missingProperty("gameName", "gameName", reader),
                onlinePlay ?: throw Util.missingProperty("onlinePlay", "onlinePlay", reader),
                jackpotValue ?: throw Util.missingProperty("jackpotValue", "jackpotValue",
                    reader),
                cashValue ?: throw Util.missingProperty("cashValue", "cashValue", reader),
                jackpotDate ?: throw Util.missingProperty("jackpotDate", "jackpotDate", reader),
                drawDate,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: CurrentResultApiModel?) {
        // Throws instead of writing JSON null; callers wanting null support must wrap the adapter
        // with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("gameId")
        intAdapter.toJson(writer, value_.gameId)
        writer.name("gameName")
        drawGameNameApiModelAdapter.toJson(writer, value_.gameName)
        writer.name("onlinePlay")
        stringAdapter.toJson(writer, value_.onlinePlay)
        writer.name("jackpotValue")
        stringAdapter.toJson(writer, value_.jackpotValue)
        writer.name("cashValue")
        stringAdapter.toJson(writer, value_.cashValue)
        writer.name("jackpotDate")
        stringAdapter.toJson(writer, value_.jackpotDate)
        // drawDate is always written, even when its value is null, and is passed to the adapter
        // unchanged.
        writer.name("drawDate")
        nullableStringAdapter.toJson(writer, value_.drawDate)
        writer.endObject()
    }
}
