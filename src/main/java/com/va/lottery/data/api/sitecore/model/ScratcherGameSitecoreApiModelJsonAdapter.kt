/*
 * Converts ScratcherGameSitecoreApiModel to and from a JSON object of seventeen nullable string
 * fields through Moshi. fromJson matches each key by its position in options, reads the value with
 * one shared string adapter, and clears that position's bit in a mask; unknown keys are skipped.
 * When all seventeen keys appeared, it calls the primary constructor directly. Otherwise it passes
 * the mask to the Kotlin default-argument constructor, which is looked up by reflection once and
 * cached in constructorRef, so the class's defaults fill the absent fields. toJson writes every
 * field back in the same fixed order.
 */
package com.va.lottery.data.api.sitecore.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Uses the Moshi instance only to fetch the string adapter at construction, and the only state
 * that changes afterwards is the cached constructor.
 */
class ScratcherGameSitecoreApiModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ScratcherGameSitecoreApiModel>() {

    @Volatile
    private var constructorRef: Constructor<ScratcherGameSitecoreApiModel>? = null

    /**
     * Each name's position here is both its branch number in fromJson and the mask bit it clears,
     * so reordering or adding names means changing both; seventeen names use bits 0 to 16.
     */
    private val options = JsonReader.Options.of(
        "gameId",
        "gameImage",
        "headerImage",
        "priceImage",
        "promotionLogoImage",
        "maxPrizeChance",
        "winChance",
        "backgroundColor",
        "textColor",
        "description",
        "howToPlay",
        "additionalTopPrizeText",
        "exampleTicketImage",
        "exampleTicketImageRevealed",
        "snipeText",
        "snipeTextColor",
        "snipeBackgroundColor",
    )

    /**
     * A single adapter serves all seventeen fields, since every one of them is a nullable String.
     */
    private val nullableStringAdapter = moshi.adapter<String?>(
        String::class.java,
        emptySet(),
        "gameId",
    )

    /**
     * beginObject fails unless the reader is at the start of a JSON object, and the whole object
     * is consumed through endObject before any instance is built.
     */
    override fun fromJson(reader: JsonReader): ScratcherGameSitecoreApiModel {
        reader.beginObject()
        // Each bit still set marks a field absent from the JSON, left to its default value.
        var mask0 = -1
        var gameId: String? = null
        var gameImage: String? = null
        var headerImage: String? = null
        var priceImage: String? = null
        var promotionLogoImage: String? = null
        var maxPrizeChance: String? = null
        var winChance: String? = null
        var backgroundColor: String? = null
        var textColor: String? = null
        var description: String? = null
        var howToPlay: String? = null
        var additionalTopPrizeText: String? = null
        var exampleTicketImage: String? = null
        var exampleTicketImageRevealed: String? = null
        var snipeText: String? = null
        var snipeTextColor: String? = null
        var snipeBackgroundColor: String? = null

        // A key repeated in the JSON overwrites the earlier value, and clearing its bit a second
        // time changes nothing.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A key present with a JSON null still clears its bit, so the field is set to
                    // null rather than to the class default.
                    gameId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 0).inv()
                }
                1 -> {
                    gameImage = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }
                2 -> {
                    headerImage = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 2).inv()
                }
                3 -> {
                    priceImage = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 3).inv()
                }
                4 -> {
                    promotionLogoImage = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 4).inv()
                }
                5 -> {
                    maxPrizeChance = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 5).inv()
                }
                6 -> {
                    winChance = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 6).inv()
                }
                7 -> {
                    backgroundColor = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 7).inv()
                }
                8 -> {
                    textColor = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 8).inv()
                }
                9 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 9).inv()
                }
                10 -> {
                    howToPlay = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 10).inv()
                }
                11 -> {
                    additionalTopPrizeText = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 11).inv()
                }
                12 -> {
                    exampleTicketImage = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 12).inv()
                }
                13 -> {
                    exampleTicketImageRevealed = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 13).inv()
                }
                14 -> {
                    snipeText = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 14).inv()
                }
                15 -> {
                    snipeTextColor = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 15).inv()
                }
                16 -> {
                    snipeBackgroundColor = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 16).inv()
                }
                -1 -> {
                    // selectName returns -1 for any name outside options, and both the name and
                    // its whole value, even a nested object or array, are discarded.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -131072 has every bit set except the low seventeen, so this holds only when every key
        // was seen. With gameId missing, the mask would be -131071 with bit 0 still set, and the
        // code falls through to the reflective path.
        if (mask0 == -131072) {
            return ScratcherGameSitecoreApiModel(
                gameId = gameId,
                gameImage = gameImage,
                headerImage = headerImage,
                priceImage = priceImage,
                promotionLogoImage = promotionLogoImage,
                maxPrizeChance = maxPrizeChance,
                winChance = winChance,
                backgroundColor = backgroundColor,
                textColor = textColor,
                description = description,
                howToPlay = howToPlay,
                additionalTopPrizeText = additionalTopPrizeText,
                exampleTicketImage = exampleTicketImage,
                exampleTicketImageRevealed = exampleTicketImageRevealed,
                snipeText = snipeText,
                snipeTextColor = snipeTextColor,
                snipeBackgroundColor = snipeBackgroundColor,
            )
        }
        // The signature matches the synthetic constructor Kotlin emits for default arguments:
        // seventeen String parameters, an Int mask and a marker type. The reflective lookup runs
        // only while no constructor has been cached yet.
        val localConstructor = this.constructorRef
            ?: ScratcherGameSitecoreApiModel::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }
        // The synthetic constructor applies the declared default for each parameter whose mask bit
        // is set and ignores the value passed for it here, and the trailing null fills the marker
        // parameter.
        return localConstructor.newInstance(
            gameId,
            gameImage,
            headerImage,
            priceImage,
            promotionLogoImage,
            maxPrizeChance,
            winChance,
            backgroundColor,
            textColor,
            description,
            howToPlay,
            additionalTopPrizeText,
            exampleTicketImage,
            exampleTicketImageRevealed,
            snipeText,
            snipeTextColor,
            snipeBackgroundColor,
            mask0,
            null,
        )
    }

    /**
     * Rejects a null value instead of writing JSON null, and the message points callers to
     * nullSafe() for that case.
     */
    override fun toJson(writer: JsonWriter, value: ScratcherGameSitecoreApiModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All seventeen names are written in options order on every call, and whether a null value
        // actually appears in the output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("gameId")
        nullableStringAdapter.toJson(writer, value.gameId)
        writer.name("gameImage")
        nullableStringAdapter.toJson(writer, value.gameImage)
        writer.name("headerImage")
        nullableStringAdapter.toJson(writer, value.headerImage)
        writer.name("priceImage")
        nullableStringAdapter.toJson(writer, value.priceImage)
        writer.name("promotionLogoImage")
        nullableStringAdapter.toJson(writer, value.promotionLogoImage)
        writer.name("maxPrizeChance")
        nullableStringAdapter.toJson(writer, value.maxPrizeChance)
        writer.name("winChance")
        nullableStringAdapter.toJson(writer, value.winChance)
        writer.name("backgroundColor")
        nullableStringAdapter.toJson(writer, value.backgroundColor)
        writer.name("textColor")
        nullableStringAdapter.toJson(writer, value.textColor)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value.description)
        writer.name("howToPlay")
        nullableStringAdapter.toJson(writer, value.howToPlay)
        writer.name("additionalTopPrizeText")
        nullableStringAdapter.toJson(writer, value.additionalTopPrizeText)
        writer.name("exampleTicketImage")
        nullableStringAdapter.toJson(writer, value.exampleTicketImage)
        writer.name("exampleTicketImageRevealed")
        nullableStringAdapter.toJson(writer, value.exampleTicketImageRevealed)
        writer.name("snipeText")
        nullableStringAdapter.toJson(writer, value.snipeText)
        writer.name("snipeTextColor")
        nullableStringAdapter.toJson(writer, value.snipeTextColor)
        writer.name("snipeBackgroundColor")
        nullableStringAdapter.toJson(writer, value.snipeBackgroundColor)
        writer.endObject()
    }

    /**
     * The capacity 51 is the exact output length: 21 characters for "GeneratedJsonAdapter(", 29
     * for the class name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(")
        append("ScratcherGameSitecoreApiModel")
        append(')')
    }
}
