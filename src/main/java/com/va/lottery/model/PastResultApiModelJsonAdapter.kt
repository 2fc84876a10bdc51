/*
 * Reads and writes PastResultApiModel JSON through Moshi, passing each field to a type-specific
 * adapter obtained once in the constructor. fromJson matches keys by their position in options and
 * records in a bit mask which optional keys appeared. If every optional key was present it calls
 * the primary constructor; otherwise it reflectively calls the Kotlin default-arguments
 * constructor so absent properties take their declared defaults. That constructor is cached in a
 * volatile field shared across calls, and toJson writes all keys in a fixed order.
 */
package com.va.lottery.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Only gameId and gameName are required; every other property is nullable and may be absent from
 * the JSON.
 */
class PastResultApiModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PastResultApiModel>() {

    /**
     * The key order fixes the index that selectName returns, and the when in fromJson maps those
     * indexes to fields, so reordering or inserting a name here shifts every case. Matching is
     * case sensitive, so N1 matches but n1 does not.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "gameId", "gameName", "drawDate", "N1", "N1Label", "N2",
        "N2Label", "N3", "N3Label", "N4", "N4Label", "N5", "N5Label", "N6", "N6Label", "N7", "N7Label",
        "mult", "jackpotAmount", "jackpotWon", "secondTierAmount", "secondTierWon", "jackpotInfo",
        "dayDraw", "nightDraw"
    )

    /**
     * Reader for gameId; fromJson turns a null result into an unexpectedNull error.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(),
        "gameId")

    /**
     * Shared by every nullable String property; the drawDate name only labels it.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "drawDate")

    /**
     * gameName must be non-null, so a JSON null for it fails in fromJson.
     */
    private val drawGameNameApiModelAdapter: JsonAdapter<DrawGameNameApiModel> =
        moshi.adapter(DrawGameNameApiModel::class.java, emptySet(),
        "gameName")

    /**
     * Serves both dayDraw and nightDraw, either of which may be null.
     */
    private val nullableListOfDrawResultApiModelAdapter: JsonAdapter<List<DrawResultApiModel>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, DrawResultApiModel::class.java),
        emptySet(), "dayDraw")

    /**
     * Lazily cached default-arguments constructor. Volatile makes a value stored by one thread
     * visible to others, while concurrent first calls may each look it up and the last write is
     * kept.
     */
    @Volatile
    private var constructorRef: Constructor<PastResultApiModel>? = null

    override fun fromJson(reader: JsonReader): PastResultApiModel {
        // Locals start null so that a missing required key can be detected after the loop; a
        // repeated key simply overwrites the earlier value.
        var gameId = null as Int?
        var gameName = null as DrawGameNameApiModel?
        var drawDate = null as String?
        var n1 = null as String?
        var n1Label = null as String?
        var n2 = null as String?
        var n2Label = null as String?
        var n3 = null as String?
        var n3Label = null as String?
        var n4 = null as String?
        var n4Label = null as String?
        var n5 = null as String?
        var n5Label = null as String?
        var n6 = null as String?
        var n6Label = null as String?
        var n7 = null as String?
        var n7Label = null as String?
        var mult = null as String?
        var jackpotAmount = null as String?
        var jackpotWon = null as String?
        var secondTierAmount = null as String?
        var secondTierWon = null as String?
        var jackpotInfo = null as String?
        var dayDraw = null as List<DrawResultApiModel>?
        var nightDraw = null as List<DrawResultApiModel>?
        var mask0 = -1
        // mask0 starts as -1, with all bits set. Each optional key found clears its own bit, from
        // bit 2 for drawDate to bit 24 for nightDraw, while bits 0 and 1 stay set for the required
        // gameId and gameName.
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for an unknown key.
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit null for a required key fails at once, whereas a missing key is
                    // reported only after the object ends.
                    gameId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gameId",
                        "gameId", reader)
                }
                1 -> {
                    gameName = drawGameNameApiModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "gameName", "gameName", reader)
                }
                2 -> {
                    drawDate = nullableStringAdapter.fromJson(reader)
                    // -5 is ~4, so this clears bit 2 and marks drawDate as supplied; even an
                    // explicit JSON null is then passed through instead of the default.
                    mask0 = mask0 and -5
                }
                3 -> {
                    n1 = nullableStringAdapter.fromJson(reader)
                    // Each later case clears the next bit: -9 is ~8 (bit 3), and so on upward.
                    mask0 = mask0 and -9
                }
                4 -> {
                    n1Label = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -17
                }
                5 -> {
                    n2 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -33
                }
                6 -> {
                    n2Label = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -65
                }
                7 -> {
                    n3 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -129
                }
                8 -> {
                    n3Label = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -257
                }
                9 -> {
                    n4 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -513
                }
                10 -> {
                    n4Label = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -1025
                }
                11 -> {
                    n5 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -2049
                }
                12 -> {
                    n5Label = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -4097
                }
                13 -> {
                    n6 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -8193
                }
                14 -> {
                    n6Label = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -16385
                }
                15 -> {
                    n7 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -32769
                }
                16 -> {
                    n7Label = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -65537
                }
                17 -> {
                    mult = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -131073
                }
                18 -> {
                    jackpotAmount = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -262145
                }
                19 -> {
                    jackpotWon = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -524289
                }
                20 -> {
                    secondTierAmount = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -1048577
                }
                21 -> {
                    secondTierWon = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -2097153
                }
                22 -> {
                    jackpotInfo = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -4194305
                }
                23 -> {
                    dayDraw = nullableListOfDrawResultApiModelAdapter.fromJson(reader)
                    mask0 = mask0 and -8388609
                }
                24 -> {
                    nightDraw = nullableListOfDrawResultApiModelAdapter.fromJson(reader)
                    // -16777217 is ~(1 shl 24), the last optional bit.
                    mask0 = mask0 and -16777217
                }
                -1 -> {
                    // Unknown keys are consumed together with their values and ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -33554429 has bits 0 and 1 set and bits 2 to 24 clear, meaning every optional key
        // appeared and no default is needed. For example, a body with only gameId, gameName and
        // drawDate leaves mask0 at -5, which falls through to the reflective path.
        if (mask0 == -33554429) {
            return PastResultApiModel(
                gameId ?: throw Util.missingProperty("gameId", "gameId",
                    reader),
                gameName ?: throw Util.missingProperty("gameName", "gameName",
                    reader),
                drawDate,
                n1,
                n1Label,
                n2,
                n2Label,
                n3,
                n3Label,
                n4,
                n4Label,
                n5,
                n5Label,
                n6,
                n6Label,
                n7,
                n7Label,
                mult,
                jackpotAmount,
                jackpotWon,
                secondTierAmount,
                secondTierWon,
                jackpotInfo,
                dayDraw,
                nightDraw
            )
        }
        // Read once into a local so the null check and the later use see the same value.
        val localConstructorRef = constructorRef
        val constructor = if (localConstructorRef == null) {
            val defaultConstructorMarker = Util.DEFAULT_CONSTRUCTOR_MARKER
            // Looks up the default-arguments constructor: the 25 property types, then an Int mask
            // whose set bits select the parameters to default, then the marker type. The list must
            // match the constructor exactly or getDeclaredConstructor throws.
            PastResultApiModel::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                DrawGameNameApiModel::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java,
                List::class.java, List::class.java, Int::class.javaPrimitiveType,
                defaultConstructorMarker).also {
                    constructorRef = it
                }
        } else localConstructorRef
        // Values for absent keys are null here but are ignored because their bits are still set in
        // mask0, and the final null fills the marker parameter. Required properties are checked
        // again so a missing one fails with missingProperty.
        return constructor.newInstance(
            gameId ?: throw Util.missingProperty("gameId", "gameId", reader),
            gameName ?: throw Util.missingProperty("gameName", "gameName", reader),
            drawDate,
            n1,
            n1Label,
            n2,
            n2Label,
            n3,
            n3Label,
            n4,
            n4Label,
            n5,
            n5Label,
            n6,
            n6Label,
            n7,
            n7Label,
            mult,
            jackpotAmount,
            jackpotWon,
            secondTierAmount,
            secondTierWon,
            jackpotInfo,
            dayDraw,
            nightDraw,
            mask0,
            null
        )
    }

    /**
     * Accepts only a non-null model and writes the keys in the same spelling as options, including
     * the uppercase N1 to N7 names.
     */
    override fun toJson(writer: JsonWriter, value_: PastResultApiModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("gameId")
        intAdapter.toJson(writer, value_.gameId)
        writer.name("gameName")
        drawGameNameApiModelAdapter.toJson(writer, value_.gameName)
        writer.name("drawDate")
        nullableStringAdapter.toJson(writer, value_.drawDate)
        writer.name("N1")
        nullableStringAdapter.toJson(writer, value_.n1)
        writer.name("N1Label")
        nullableStringAdapter.toJson(writer, value_.n1Label)
        writer.name("N2")
        nullableStringAdapter.toJson(writer, value_.n2)
        writer.name("N2Label")
        nullableStringAdapter.toJson(writer, value_.n2Label)
        writer.name("N3")
        nullableStringAdapter.toJson(writer, value_.n3)
        writer.name("N3Label")
        nullableStringAdapter.toJson(writer, value_.n3Label)
        writer.name("N4")
        nullableStringAdapter.toJson(writer, value_.n4)
        writer.name("N4Label")
        nullableStringAdapter.toJson(writer, value_.n4Label)
        writer.name("N5")
        nullableStringAdapter.toJson(writer, value_.n5)
        writer.name("N5Label")
        nullableStringAdapter.toJson(writer, value_.n5Label)
        writer.name("N6")
        nullableStringAdapter.toJson(writer, value_.n6)
        writer.name("N6Label")
        nullableStringAdapter.toJson(writer, value_.n6Label)
        writer.name("N7")
        nullableStringAdapter.toJson(writer, value_.n7)
        writer.name("N7Label")
        nullableStringAdapter.toJson(writer, value_.n7Label)
        writer.name("mult")
        nullableStringAdapter.toJson(writer, value_.mult)
        writer.name("jackpotAmount")
        nullableStringAdapter.toJson(writer, value_.jackpotAmount)
        writer.name("jackpotWon")
        nullableStringAdapter.toJson(writer, value_.jackpotWon)
        writer.name("secondTierAmount")
        nullableStringAdapter.toJson(writer, value_.secondTierAmount)
        writer.name("secondTierWon")
        nullableStringAdapter.toJson(writer, value_.secondTierWon)
        writer.name("jackpotInfo")
        nullableStringAdapter.toJson(writer, value_.jackpotInfo)
        writer.name("dayDraw")
        // Both draw lists go through the same list adapter, which accepts null.
        nullableListOfDrawResultApiModelAdapter.toJson(writer, value_.dayDraw)
        writer.name("nightDraw")
        nullableListOfDrawResultApiModelAdapter.toJson(writer, value_.nightDraw)
        writer.endObject()
    }

    /**
     * Fixed description for logging, independent of the value being adapted.
     */
    override fun toString(): String {
        return StringBuilder(40).apply {
            append("GeneratedJsonAdapter")
            append('(')
            append("PastResultApiModel")
            append(')')
        }.toString()
    }
}
