/*
 * Converts between JSON objects and DrawGameSitecoreApiModel with Moshi. fromJson matches each key
 * against options, and the matched index picks both the branch that decodes the value and the bit
 * it clears in mask. Decoding goes through three delegate adapters looked up once from the Moshi
 * instance. When the object ends, mask decides which constructor builds the result: the primary
 * one if every key was seen, otherwise a reflective defaults constructor cached in constructorRef.
 * toJson writes all 28 keys in the same order as options, so its output can be read back by
 * fromJson.
 */
package com.va.lottery.data.api.sitecore.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.va.lottery.model.PrizeTableContainerApiModel
import java.lang.reflect.Constructor

/**
 * The Moshi instance is used only by the field initializers below, to look up the three delegate
 * adapters.
 */
@Suppress("unused")
internal class DrawGameSitecoreApiModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DrawGameSitecoreApiModel>() {

    @Volatile
    private var constructorRef: Constructor<DrawGameSitecoreApiModel>? = null

    /**
     * Order matters: the index selectName returns for a key is both the branch in fromJson and the
     * bit it clears in mask. For example, "prizeTable" sits at index 24, fills prizeTableContainer
     * and clears bit 24. Inserting or reordering a name shifts every later index.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "npiGameId",
        "logoImage",
        "thumbnailImage",
        "igtBrandName",
        "jackpotTitle",
        "ticketPrice",
        "backgroundColor",
        "winChance",
        "maxPrizeChance",
        "description",
        "howToPlay",
        "bonusBallColor",
        "bonusBallTextColor",
        "secondaryColor",
        "multiplierLabel",
        "heroImage",
        "additionalTopPrizeText",
        "alternatePrize",
        "oddsPrizesURL",
        "animationBackgroundColor",
        "npiGIID",
        "pastWinnersURL",
        "drawDate",
        "entryDeadline",
        "prizeTable",
        "totalPrizes",
        "animationURL",
        "isWhiteListed"
    )

    /**
     * One instance serves all 26 String fields, for both reading and writing.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "npiGameId")

    /**
     * Decodes and encodes the value under the "prizeTable" key; the property it feeds is named
     * prizeTableContainer.
     */
    private val nullablePrizeTableContainerApiModelAdapter:
            JsonAdapter<PrizeTableContainerApiModel?> =
        moshi.adapter(
            PrizeTableContainerApiModel::class.java,
            emptySet(),
            "prizeTableContainer"
        )

    /**
     * The boxed Boolean class is requested so the adapter's type matches the Boolean? property and
     * constructor parameter, letting null pass through.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isWhiteListed")

    /**
     * beginObject requires the reader to be at the start of a JSON object. Every local starts as
     * null, and a key that never appears keeps that null only until the defaults constructor
     * replaces it with the declared default.
     */
    override fun fromJson(reader: JsonReader): DrawGameSitecoreApiModel {
        var npiGameId: String? = null
        var logoImage: String? = null
        var thumbnailImage: String? = null
        var igtBrandName: String? = null
        var jackpotTitle: String? = null
        var ticketPrice: String? = null
        var backgroundColor: String? = null
        var winChance: String? = null
        var maxPrizeChance: String? = null
        var description: String? = null
        var howToPlay: String? = null
        var bonusBallColor: String? = null
        var bonusBallTextColor: String? = null
        var secondaryColor: String? = null
        var multiplierLabel: String? = null
        var heroImage: String? = null
        var additionalTopPrizeText: String? = null
        var alternatePrize: String? = null
        var oddsPrizesURL: String? = null
        var animationBackgroundColor: String? = null
        var npiGIID: String? = null
        var pastWinnersURL: String? = null
        var drawDate: String? = null
        var entryDeadline: String? = null
        var prizeTableContainer: PrizeTableContainerApiModel? = null
        var totalPrizes: String? = null
        var animationURL: String? = null
        var isWhiteListed: Boolean? = null

        // Bit i set means the key at options index i has not been read. For example, a JSON object
        // holding only npiGameId and isWhiteListed clears bits 0 and 27 and leaves bits 1 to 26
        // set.
        var mask = -1

        reader.beginObject()

        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 when the name matches no entry.
            when (reader.selectName(options)) {
                -1 -> {
                    // Both calls are needed: skipName drops the unknown key and skipValue drops
                    // its whole value, nested objects or arrays included, so the loop lands on the
                    // next key.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // An explicit JSON null is stored as null and still clears the bit, so the key
                    // counts as present and the declared default is not applied. If a key appears
                    // twice, the later value overwrites the earlier one.
                    npiGameId = nullableStringAdapter.fromJson(reader)
                    mask = mask and (1 shl 0).inv()
                }

                1 -> {
                    logoImage = nullableStringAdapter.fromJson(reader)
                    mask = mask and (1 shl 1).inv()
                }

                2 -> {
                    thumbnailImage = nullableStringAdapter.fromJson(reader)
                    mask = mask and (1 shl 2).inv()
                }

                3 -> {
                    igtBrandName = nullableStringAdapter.fromJson(reader)
                    mask = mask and (1 shl 3).inv()
                }

                4 -> {
                    jackpotTitle = nullableStringAdapter.fromJson(reader)
                    mask = mask and (1 shl 4).inv()
                }

                5 -> {
                    ticketPrice = nullableStringAdapter.fromJson(reader)
                    mask = mask and (1 shl 5).inv()
                }

                6 -> {
                    backgroundColor = nullableStringAdapter.fromJson(reader)
                    mask = mask and (1 shl 6).inv()
                }

                7 -> {
                    winChance = nullableStringAdapter.fromJson(reader)
                    mask = mask and (1 shl 7).inv()
                }

                8 -> {
                    maxPrizeChance = nullableStringAdapter.fromJson(reader)
                    mask = mask and (1 shl 8).inv()
                }

                9 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    mask = mask and (1 shl 9).inv()
                }

                10 -> {
                    howToPlay = nullableStringAdapter.fromJson(reader)
                    mask = mask and (1 shl 10).inv()
                }

                11 -> {
                    bonusBallColor = nullableStringAdapter.fromJson(reader)
                    mask = mask and (1 shl 11).inv()
                }

                12 -> {
                    bonusBallTextColor = nullableStringAdapter.fromJson(reader)
                    mask = mask and (1 shl 12).inv()
                }

                13 -> {
                    secondaryColor = nullableStringAdapter.fromJson(reader)
                    mask = mask and (1 shl 13).inv()
                }

                14 -> {
                    multiplierLabel = nullableStringAdapter.fromJson(reader)
                    mask = mask and (1 shl 14).inv()
                }

                15 -> {
                    heroImage = nullableStringAdapter.fromJson(reader)
                    mask = mask and (1 shl 15).inv()
                }

                16 -> {
                    additionalTopPrizeText = nullableStringAdapter.fromJson(reader)
                    mask = mask and (1 shl 16).inv()
                }

                17 -> {
                    alternatePrize = nullableStringAdapter.fromJson(reader)
                    mask = mask and (1 shl 17).inv()
                }

                18 -> {
                    oddsPrizesURL = nullableStringAdapter.fromJson(reader)
                    mask = mask and (1 shl 18).inv()
                }

                19 -> {
                    animationBackgroundColor = nullableStringAdapter.fromJson(reader)
                    mask = mask and (1 shl 19).inv()
                }

                20 -> {
                    npiGIID = nullableStringAdapter.fromJson(reader)
                    mask = mask and (1 shl 20).inv()
                }

                21 -> {
                    pastWinnersURL = nullableStringAdapter.fromJson(reader)
                    mask = mask and (1 shl 21).inv()
                }

                22 -> {
                    drawDate = nullableStringAdapter.fromJson(reader)
                    mask = mask and (1 shl 22).inv()
                }

                23 -> {
                    entryDeadline = nullableStringAdapter.fromJson(reader)
                    mask = mask and (1 shl 23).inv()
                }

                24 -> {
                    // A nested object is read fully by the delegate adapter, which leaves the
                    // reader at the next key of this object.
                    prizeTableContainer = nullablePrizeTableContainerApiModelAdapter.fromJson(reader)
                    mask = mask and (1 shl 24).inv()
                }

                25 -> {
                    totalPrizes = nullableStringAdapter.fromJson(reader)
                    mask = mask and (1 shl 25).inv()
                }

                26 -> {
                    animationURL = nullableStringAdapter.fromJson(reader)
                    mask = mask and (1 shl 26).inv()
                }

                27 -> {
                    // Reads a JSON boolean or null; isWhiteListed is the only non-String,
                    // non-object field.
                    isWhiteListed = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and (1 shl 27).inv()
                }
            }
        }

        // Consumes the closing brace, which keeps the reader positioned correctly for a caller
        // reading an enclosing structure.
        reader.endObject()

        // Starting from -1 (all 32 bits set), each of the 28 fields clears its own bit. When every
        // key was read, only bits 28 to 31 remain: -1 minus (2^28 - 1) = -1 - 268435455 =
        // -268435456. Any other value means at least one key was absent.
        return if (mask == -268435456) {
            // Every property was present in the JSON
            DrawGameSitecoreApiModel(
                npiGameId = npiGameId,
                logoImage = logoImage,
                thumbnailImage = thumbnailImage,
                igtBrandName = igtBrandName,
                jackpotTitle = jackpotTitle,
                ticketPrice = ticketPrice,
                backgroundColor = backgroundColor,
                winChance = winChance,
                maxPrizeChance = maxPrizeChance,
                description = description,
                howToPlay = howToPlay,
                bonusBallColor = bonusBallColor,
                bonusBallTextColor = bonusBallTextColor,
                secondaryColor = secondaryColor,
                multiplierLabel = multiplierLabel,
                heroImage = heroImage,
                additionalTopPrizeText = additionalTopPrizeText,
                alternatePrize = alternatePrize,
                oddsPrizesUrl = oddsPrizesURL,
                animationBackgroundColor = animationBackgroundColor,
                giid = npiGIID,
                pastWinnersURL = pastWinnersURL,
                drawDate = drawDate,
                entryDeadline = entryDeadline,
                prizeTableContainer = prizeTableContainer,
                totalPrizes = totalPrizes,
                animationUrl = animationURL,
                isWhiteListed = isWhiteListed
            )
        } else {
            // Some properties were absent: use the synthetic defaults constructor
            val localConstructor = constructorRef ?: run {
                // Signature of the Kotlin-generated defaults constructor: the 28 declared
                // parameters in order, then the Int bitmask and the DefaultConstructorMarker. One
                // Int covers at most 32 parameters. These types must track any change to the
                // class's constructor, or getDeclaredConstructor throws NoSuchMethodException.
                val params = arrayOf<Class<*>>(
                    String::class.java, // npiGameId
                    String::class.java, // logoImage
                    String::class.java, // thumbnailImage
                    String::class.java, // igtBrandName
                    String::class.java, // jackpotTitle
                    String::class.java, // ticketPrice
                    String::class.java, // backgroundColor
                    String::class.java, // winChance
                    String::class.java, // maxPrizeChance
                    String::class.java, // description
                    String::class.java, // howToPlay
                    String::class.java, // bonusBallColor
                    String::class.java, // bonusBallTextColor
                    String::class.java, // secondaryColor
                    String::class.java, // multiplierLabel
                    String::class.java, // heroImage
                    String::class.java, // additionalTopPrizeText
                    String::class.java, // alternatePrize
                    String::class.java, // oddsPrizesURL
                    String::class.java, // animationBackgroundColor
                    String::class.java, // npiGIID
                    String::class.java, // pastWinnersURL
                    String::class.java, // drawDate
                    String::class.java, // entryDeadline
                    PrizeTableContainerApiModel::class.java, // prizeTableContainer
                    String::class.java, // totalPrizes
                    String::class.java, // animationURL
                    Boolean::class.javaObjectType, // isWhiteListed
                    Int::class.javaPrimitiveType!!, // mask
                    Util.DEFAULT_CONSTRUCTOR_MARKER!! // DefaultConstructorMarker
                )
                // The reflective lookup runs only on the first call with a missing key. Later
                // calls reuse the cached constructor.
                DrawGameSitecoreApiModel::class.java.getDeclaredConstructor(*params).also { ctor ->
                    constructorRef = ctor
                }
            }

            // mask is passed unchanged: each bit still set tells the defaults constructor to use
            // the declared default for that parameter instead of the null passed here. For
            // example, if only drawDate was absent, mask is -268435456 plus 1 shl 22, which is
            // -264241152. The final null fills the marker parameter. Exceptions thrown inside the
            // constructor arrive wrapped in InvocationTargetException.
            localConstructor.newInstance(
                npiGameId,
                logoImage,
                thumbnailImage,
                igtBrandName,
                jackpotTitle,
                ticketPrice,
                backgroundColor,
                winChance,
                maxPrizeChance,
                description,
                howToPlay,
                bonusBallColor,
                bonusBallTextColor,
                secondaryColor,
                multiplierLabel,
                heroImage,
                additionalTopPrizeText,
                alternatePrize,
                oddsPrizesURL,
                animationBackgroundColor,
                npiGIID,
                pastWinnersURL,
                drawDate,
                entryDeadline,
                prizeTableContainer,
                totalPrizes,
                animationURL,
                isWhiteListed,
                mask,
                null
            )
        }
    }

    /**
     * Writes the 28 keys in options order, and each value, null or not, goes to its delegate
     * adapter. Several JSON names differ from the property names: oddsPrizesUrl, giid,
     * prizeTableContainer and animationUrl are written as "oddsPrizesURL", "npiGIID", "prizeTable"
     * and "animationURL".
     */
    override fun toJson(writer: JsonWriter, value: DrawGameSitecoreApiModel?) {
        // A null model is rejected here instead of being written as JSON null. Callers that need
        // nulls wrap this adapter with nullSafe().
        if (value == null) throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )

        // Every name below must be written between beginObject and endObject, each followed by
        // exactly one value.
        writer.beginObject()

        writer.name("npiGameId")
        nullableStringAdapter.toJson(writer, value.npiGameId)

        writer.name("logoImage")
        nullableStringAdapter.toJson(writer, value.logoImage)

        writer.name("thumbnailImage")
        nullableStringAdapter.toJson(writer, value.thumbnailImage)

        writer.name("igtBrandName")
        nullableStringAdapter.toJson(writer, value.igtBrandName)

        writer.name("jackpotTitle")
        nullableStringAdapter.toJson(writer, value.jackpotTitle)

        writer.name("ticketPrice")
        nullableStringAdapter.toJson(writer, value.ticketPrice)

        writer.name("backgroundColor")
        nullableStringAdapter.toJson(writer, value.backgroundColor)

        writer.name("winChance")
        nullableStringAdapter.toJson(writer, value.winChance)

        writer.name("maxPrizeChance")
        nullableStringAdapter.toJson(writer, value.maxPrizeChance)

        writer.name("description")
        nullableStringAdapter.toJson(writer, value.description)

        writer.name("howToPlay")
        nullableStringAdapter.toJson(writer, value.howToPlay)

        writer.name("bonusBallColor")
        nullableStringAdapter.toJson(writer, value.bonusBallColor)

        writer.name("bonusBallTextColor")
        nullableStringAdapter.toJson(writer, value.bonusBallTextColor)

        writer.name("secondaryColor")
        nullableStringAdapter.toJson(writer, value.secondaryColor)

        writer.name("multiplierLabel")
        nullableStringAdapter.toJson(writer, value.multiplierLabel)

        writer.name("heroImage")
        nullableStringAdapter.toJson(writer, value.heroImage)

        writer.name("additionalTopPrizeText")
        nullableStringAdapter.toJson(writer, value.additionalTopPrizeText)

        writer.name("alternatePrize")
        nullableStringAdapter.toJson(writer, value.alternatePrize)

        writer.name("oddsPrizesURL")
        nullableStringAdapter.toJson(writer, value.oddsPrizesUrl)

        writer.name("animationBackgroundColor")
        nullableStringAdapter.toJson(writer, value.animationBackgroundColor)

        writer.name("npiGIID")
        nullableStringAdapter.toJson(writer, value.giid)

        writer.name("pastWinnersURL")
        nullableStringAdapter.toJson(writer, value.pastWinnersURL)

        writer.name("drawDate")
        nullableStringAdapter.toJson(writer, value.drawDate)

        writer.name("entryDeadline")
        nullableStringAdapter.toJson(writer, value.entryDeadline)

        // Uses the JSON key "prizeTable" so the output matches index 24 in options.
        writer.name("prizeTable")
        nullablePrizeTableContainerApiModelAdapter.toJson(writer, value.prizeTableContainer)

        writer.name("totalPrizes")
        nullableStringAdapter.toJson(writer, value.totalPrizes)

        writer.name("animationURL")
        nullableStringAdapter.toJson(writer, value.animationUrl)

        writer.name("isWhiteListed")
        // The boxed Boolean is handed to the delegate unchanged, so a null isWhiteListed reaches
        // it as null.
        nullableBooleanAdapter.toJson(writer, value.isWhiteListed)

        writer.endObject()
    }

    /**
     * Only identifies the adapter in log or debug output. It plays no part in reading or writing.
     */
    override fun toString(): String = "GeneratedJsonAdapter(DrawGameSitecoreApiModel)"
}
