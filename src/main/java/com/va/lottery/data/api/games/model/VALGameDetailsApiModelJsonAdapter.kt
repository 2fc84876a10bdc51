/*
 * Converts game details JSON objects to and from VALGameDetailsApiModel with Moshi. fromJson
 * matches each key to an index in options, reads the value with one of six type adapters that
 * several fields share, and clears one mask bit for each key it sees. The mask then decides
 * whether the primary constructor or the cached synthetic default-argument constructor builds the
 * model. toJson writes all fifteen properties in a fixed order under the same keys. The options
 * order, the when branch numbers and the mask bit positions must stay aligned, so a new field
 * needs all three changed together.
 */
package com.va.lottery.data.api.games.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.math.BigDecimal

class VALGameDetailsApiModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<VALGameDetailsApiModel>() {
    /**
     * Position in this list is the index selectName returns, so entry n is handled by branch n and
     * owns mask bit n. The JSON key gameName maps to the model property name, and betDenominations
     * maps to betDenomination.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "gameName",
            "gameId",
            "maxPrize",
            "thumbnailImage",
            "gameType",
            "snipeType",
            "backgroundImage",
            "betDenominations",
            "linkedName",
            "giid",
            "playModes",
            "raffleCount",
            "raffleDraw",
            "winnerCount",
            "progressiveMaxPrize",
        )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "name")

    /**
     * javaObjectType asks for the boxed java.lang.Long adapter, so a JSON null can come back as
     * null instead of failing on a primitive.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "gameId")

    private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> =
        moshi.adapter(BigDecimal::class.java, emptySet(), "maxPrize")

    private val nullableListOfBigDecimalAdapter: JsonAdapter<List<BigDecimal>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, BigDecimal::class.java),
            emptySet(),
            "betDenomination",
        )

    /**
     * One adapter serves giid, raffleCount, raffleDraw, winnerCount and progressiveMaxPrize.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "giid")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(),
            "playModes",
        )

    @Volatile
    private var constructorRef: Constructor<VALGameDetailsApiModel>? = null

    /**
     * Locals start null, so an absent key and a key sent as JSON null both leave the value null
     * here. They differ only in the mask: the explicit null clears its bit and so overrides any
     * default declared on the model.
     */
    override fun fromJson(reader: JsonReader): VALGameDetailsApiModel {
        reader.beginObject()

        var gameName: String? = null
        var gameId: Long? = null
        var maxPrize: BigDecimal? = null
        var thumbnailImage: String? = null
        var gameType: String? = null
        var snipeType: String? = null
        var backgroundImage: String? = null
        var betDenominations: List<BigDecimal>? = null
        var linkedName: String? = null
        var giid: Int? = null
        var playModes: List<String>? = null
        var raffleCount: Int? = null
        var raffleDraw: Int? = null
        var winnerCount: Int? = null
        var progressiveMaxPrize: Int? = null
        // Each cleared bit marks a field that was present in the JSON; set bits use the default value.
        var mask = -1

        while (reader.hasNext()) {
            // A repeated key runs its branch again, so the last value wins; its bit is already
            // cleared, so the mask does not change.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    gameName = nullableStringAdapter.fromJson(reader)
                    // Clearing bit 0 turns -1 into 0xFFFFFFFE. Each later branch clears the next
                    // bit up, through bit 14 for progressiveMaxPrize.
                    mask = mask and 0xFFFFFFFE.toInt()
                }

                1 -> {
                    gameId = nullableLongAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFFD.toInt()
                }

                2 -> {
                    maxPrize = nullableBigDecimalAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFFB.toInt()
                }

                3 -> {
                    thumbnailImage = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFF7.toInt()
                }

                4 -> {
                    gameType = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFEF.toInt()
                }

                5 -> {
                    snipeType = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFDF.toInt()
                }

                6 -> {
                    backgroundImage = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFBF.toInt()
                }

                7 -> {
                    betDenominations = nullableListOfBigDecimalAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFF7F.toInt()
                }

                8 -> {
                    linkedName = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFEFF.toInt()
                }

                9 -> {
                    giid = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFDFF.toInt()
                }

                10 -> {
                    playModes = nullableListOfStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFBFF.toInt()
                }

                11 -> {
                    raffleCount = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0xFFFFF7FF.toInt()
                }

                12 -> {
                    raffleDraw = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0xFFFFEFFF.toInt()
                }

                13 -> {
                    winnerCount = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0xFFFFDFFF.toInt()
                }

                14 -> {
                    progressiveMaxPrize = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0xFFFFBFFF.toInt()
                }
            }
        }

        reader.endObject()

        // Seeing all fifteen keys clears bits 0 through 14 and leaves exactly 0xFFFF8000, so the
        // plain constructor is called with every value as read.
        return if (mask == 0xFFFF8000.toInt()) {
            VALGameDetailsApiModel(
                name = gameName,
                gameId = gameId,
                maxPrize = maxPrize,
                thumbnailImage = thumbnailImage,
                gameType = gameType,
                snipeType = snipeType,
                backgroundImage = backgroundImage,
                betDenomination = betDenominations,
                linkedName = linkedName,
                giid = giid,
                playModes = playModes,
                raffleCount = raffleCount,
                raffleDraw = raffleDraw,
                winnerCount = winnerCount,
                progressiveMaxPrize = progressiveMaxPrize,
            )
        } else {
            // If any key is missing, the Kotlin-generated constructor is used; it takes an extra
            // int mask and a marker, and each set bit makes it substitute that parameter's
            // default. For example, JSON with only gameName and gameId gives mask 0xFFFFFFFC, so
            // the other thirteen parameters take their defaults. The listed parameter types must
            // match the model's constructor in order and count, or getDeclaredConstructor throws
            // NoSuchMethodException.
            val ctor =
                constructorRef ?: VALGameDetailsApiModel::class.java.getDeclaredConstructor(
                    String::class.java,
                    Long::class.javaObjectType,
                    BigDecimal::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    List::class.java,
                    String::class.java,
                    Int::class.javaObjectType,
                    List::class.java,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { constructorRef = it }

            // The trailing null fills the DefaultConstructorMarker slot, which only gives the
            // synthetic constructor a distinct signature.
            ctor.newInstance(
                gameName,
                gameId,
                maxPrize,
                thumbnailImage,
                gameType,
                snipeType,
                backgroundImage,
                betDenominations,
                linkedName,
                giid,
                playModes,
                raffleCount,
                raffleDraw,
                winnerCount,
                progressiveMaxPrize,
                mask,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: VALGameDetailsApiModel?,
    ) {
        // This adapter rejects a null model; a nullSafe wrapper handles null before this point.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is written even when null; whether a null pair appears in the output
        // depends on the writer's serializeNulls setting.
        writer.beginObject()

        writer.name("gameName")
        nullableStringAdapter.toJson(writer, value_.name)

        writer.name("gameId")
        nullableLongAdapter.toJson(writer, value_.gameId)

        writer.name("maxPrize")
        nullableBigDecimalAdapter.toJson(writer, value_.maxPrize)

        writer.name("thumbnailImage")
        nullableStringAdapter.toJson(writer, value_.thumbnailImage)

        writer.name("gameType")
        nullableStringAdapter.toJson(writer, value_.gameType)

        writer.name("snipeType")
        nullableStringAdapter.toJson(writer, value_.snipeType)
        writer.name("backgroundImage")
        nullableStringAdapter.toJson(writer, value_.backgroundImage)

        // The key written is betDenominations, matching what fromJson reads, while the model
        // property is betDenomination.
        writer.name("betDenominations")
        nullableListOfBigDecimalAdapter.toJson(writer, value_.betDenomination)

        writer.name("linkedName")
        nullableStringAdapter.toJson(writer, value_.linkedName)

        writer.name("giid")
        nullableIntAdapter.toJson(writer, value_.giid)

        writer.name("playModes")
        nullableListOfStringAdapter.toJson(writer, value_.playModes)

        writer.name("raffleCount")
        nullableIntAdapter.toJson(writer, value_.raffleCount)

        writer.name("raffleDraw")
        nullableIntAdapter.toJson(writer, value_.raffleDraw)

        writer.name("winnerCount")
        nullableIntAdapter.toJson(writer, value_.winnerCount)

        writer.name("progressiveMaxPrize")
        nullableIntAdapter.toJson(writer, value_.progressiveMaxPrize)

        writer.endObject()
    }

    /**
     * The capacity of 44 is the exact length of GeneratedJsonAdapter(VALGameDetailsApiModel): 21
     * plus 22 plus 1 characters.
     */
    override fun toString(): String =
        buildString(capacity = 44) {
            append("GeneratedJsonAdapter(")
            append("VALGameDetailsApiModel")
            append(')')
        }
}
