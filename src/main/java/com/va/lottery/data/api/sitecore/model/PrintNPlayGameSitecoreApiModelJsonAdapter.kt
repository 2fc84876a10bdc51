/*
 * Converts between JSON objects and PrintNPlayGameSitecoreApiModel for Moshi. All twenty-one keys
 * are read and written as nullable strings through one shared string adapter. fromJson matches
 * each key against a precomputed options table, stores its value in a local and clears that key's
 * bit in a mask. Once the object closes, the mask decides between calling the constructor directly
 * and calling Kotlin's default-arguments constructor, which is looked up by reflection once and
 * cached. toJson writes the same keys back in table order.
 */
package com.va.lottery.data.api.sitecore.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@StabilityInferred(parameters = 0)
class PrintNPlayGameSitecoreApiModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<PrintNPlayGameSitecoreApiModel>() {

    /**
     * Key order here fixes the index that selectName returns, and so the bit each key owns: index
     * n clears bit n of mask1, so "gameType" at index 13 clears 0x2000. Matching is exact, so
     * "DisplayName" needs its capital D, and a "displayName" key would be skipped as unknown.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "name", "DisplayName", "headerImage", "thumbnailImage", "snipeText", "snipeTextColor",
        "topPrizeAmount", "maxPrizeChance", "winChance", "backgroundColor", "textColor",
        "description", "howToPlay", "gameType", "snipeBackgroundColor", "ticketImage",
        "jackpotTitle", "ticketPrice", "ticketPrices", "launchDate", "xmlURL"
    )

    /**
     * One adapter serves every key because all the fields are String?. It reads JSON null as null
     * and a JSON string as itself. The third argument is only the name passed to Moshi's lookup.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(),
        "name"
    )

    @Volatile
    private var constructorRef: Constructor<PrintNPlayGameSitecoreApiModel>? = null

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): PrintNPlayGameSitecoreApiModel {
        var name: String? = null
        var displayName: String? = null
        var headerImage: String? = null
        var thumbnailImage: String? = null
        var snipeText: String? = null
        var snipeTextColor: String? = null
        var topPrizeAmount: String? = null
        var maxPrizeChance: String? = null
        var winChance: String? = null
        var backgroundColor: String? = null
        var textColor: String? = null
        var description: String? = null
        var howToPlay: String? = null
        var gameType: String? = null
        var snipeBackgroundColor: String? = null
        var ticketImage: String? = null
        var jackpotTitle: String? = null
        var ticketPrice: String? = null
        var ticketPrices: String? = null
        var launchDate: String? = null
        var xmlURL: String? = null
        // Every bit starts set, meaning "not seen". Bits 0 to 20 belong to the 21 keys, and bits
        // 21 to 31 are never cleared.
        var mask1 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // Each matched branch assigns bits before using it; the unknown-key branch never
            // touches it and continues.
            val bits: Int
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key is dropped together with its whole value, including any
                    // nested object or array, so the reader stays aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                    continue
                }
                0 -> {
                    // A key present with JSON null still clears its bit, so null reaches the
                    // constructor instead of the property's default. A repeated key overwrites the
                    // earlier value, and its bit is simply cleared again.
                    name = nullableStringAdapter.fromJson(reader)
                    bits = 0x00000001.inv()
                    mask1 = mask1 and bits
                    continue
                }
                1 -> {
                    displayName = nullableStringAdapter.fromJson(reader)
                    bits = 0x00000002.inv()
                    mask1 = mask1 and bits
                    continue
                }
                2 -> {
                    headerImage = nullableStringAdapter.fromJson(reader)
                    bits = 0x00000004.inv()
                    mask1 = mask1 and bits
                    continue
                }
                3 -> {
                    thumbnailImage = nullableStringAdapter.fromJson(reader)
                    bits = 0x00000008.inv()
                    mask1 = mask1 and bits
                    continue
                }
                4 -> {
                    snipeText = nullableStringAdapter.fromJson(reader)
                    bits = 0x00000010.inv()
                    mask1 = mask1 and bits
                    continue
                }
                5 -> {
                    snipeTextColor = nullableStringAdapter.fromJson(reader)
                    bits = 0x00000020.inv()
                    mask1 = mask1 and bits
                    continue
                }
                6 -> {
                    topPrizeAmount = nullableStringAdapter.fromJson(reader)
                    bits = 0x00000040.inv()
                    mask1 = mask1 and bits
                    continue
                }
                7 -> {
                    maxPrizeChance = nullableStringAdapter.fromJson(reader)
                    bits = 0x00000080.inv()
                    mask1 = mask1 and bits
                    continue
                }
                8 -> {
                    winChance = nullableStringAdapter.fromJson(reader)
                    bits = 0x00000100.inv()
                    mask1 = mask1 and bits
                    continue
                }
                9 -> {
                    backgroundColor = nullableStringAdapter.fromJson(reader)
                    bits = 0x00000200.inv()
                    mask1 = mask1 and bits
                    continue
                }
                10 -> {
                    textColor = nullableStringAdapter.fromJson(reader)
                    bits = 0x00000400.inv()
                    mask1 = mask1 and bits
                    continue
                }
                11 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    bits = 0x00000800.inv()
                    mask1 = mask1 and bits
                    continue
                }
                12 -> {
                    howToPlay = nullableStringAdapter.fromJson(reader)
                    bits = 0x00001000.inv()
                    mask1 = mask1 and bits
                    continue
                }
                13 -> {
                    gameType = nullableStringAdapter.fromJson(reader)
                    bits = 0x00002000.inv()
                    mask1 = mask1 and bits
                    continue
                }
                14 -> {
                    snipeBackgroundColor = nullableStringAdapter.fromJson(reader)
                    bits = 0x00004000.inv()
                    mask1 = mask1 and bits
                    continue
                }
                15 -> {
                    ticketImage = nullableStringAdapter.fromJson(reader)
                    bits = 0x00008000.inv()
                    mask1 = mask1 and bits
                    continue
                }
                16 -> {
                    jackpotTitle = nullableStringAdapter.fromJson(reader)
                    bits = 0x00010000.inv()
                    mask1 = mask1 and bits
                    continue
                }
                17 -> {
                    ticketPrice = nullableStringAdapter.fromJson(reader)
                    bits = 0x00020000.inv()
                    mask1 = mask1 and bits
                    continue
                }
                18 -> {
                    ticketPrices = nullableStringAdapter.fromJson(reader)
                    bits = 0x00040000.inv()
                    mask1 = mask1 and bits
                    continue
                }
                19 -> {
                    launchDate = nullableStringAdapter.fromJson(reader)
                    bits = 0x00080000.inv()
                    mask1 = mask1 and bits
                    continue
                }
                20 -> {
                    xmlURL = nullableStringAdapter.fromJson(reader)
                    bits = 0x00100000.inv()
                    mask1 = mask1 and bits
                    continue
                }
            }
        }
        // Keys never seen leave their locals null; the mask below decides whether those nulls or
        // the defaults end up in the object.
        reader.endObject()

        // With all 21 keys seen, bits 0 to 20 are clear and only the upper 11 bits remain, giving
        // 0xFFE00000. Any missing key keeps its bit set: if only "name" is absent, the mask is
        // 0xFFE00001 and the reflective path runs.
        if (mask1 == 0xFFE00000.toInt()) {
            // Single invocation, slightly quicker but only possible if we have all the
            // default-able params!
            return PrintNPlayGameSitecoreApiModel(
                name,
                displayName,
                headerImage,
                thumbnailImage,
                snipeText,
                snipeTextColor,
                topPrizeAmount,
                maxPrizeChance,
                winChance,
                backgroundColor,
                textColor,
                description,
                howToPlay,
                gameType,
                snipeBackgroundColor,
                ticketImage, jackpotTitle, ticketPrice, ticketPrices, launchDate, xmlURL
            )
        } else {
            // Reflection call, we're missing at least 1 default-able parameter
            @Suppress("UNCHECKED_CAST")
            var localConstructor = constructorRef
            if (localConstructor == null) {
                // Looks up Kotlin's default-arguments constructor: the 21 strings, then an Int in
                // which a set bit means "use this parameter's default", then a marker parameter.
                localConstructor = PrintNPlayGameSitecoreApiModel::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                constructorRef = localConstructor
            }
            // mask1 fills the Int slot and null fills the marker slot. Every parameter whose bit
            // is still set takes its default, so the null locals for missing keys are ignored. For
            // example, JSON holding only "name" gives mask1 = 0xFFFFFFFE, so name comes from JSON
            // and the other twenty parameters take their defaults.
            return localConstructor.newInstance(
                name,
                displayName,
                headerImage,
                thumbnailImage,
                snipeText,
                snipeTextColor,
                topPrizeAmount,
                maxPrizeChance,
                winChance,
                backgroundColor,
                textColor,
                description,
                howToPlay,
                gameType,
                snipeBackgroundColor,
                ticketImage,
                jackpotTitle,
                ticketPrice,
                ticketPrices,
                launchDate,
                xmlURL,
                mask1,
                null
            )
        }
    }

    /**
     * Writes each property under the key fromJson reads for it. A null value throws
     * NullPointerException, so callers that need to write null must wrap the adapter with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: PrintNPlayGameSitecoreApiModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        // A null property goes to the writer as nullValue, so whether it appears as JSON null or
        // is left out depends on the writer's serializeNulls setting.
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)

        writer.name("DisplayName")
        nullableStringAdapter.toJson(writer, value.displayName)

        writer.name("headerImage")
        nullableStringAdapter.toJson(writer, value.headerImage)

        writer.name("thumbnailImage")
        nullableStringAdapter.toJson(writer, value.thumbnailImage)

        writer.name("snipeText")
        nullableStringAdapter.toJson(writer, value.snipeText)

        writer.name("snipeTextColor")
        nullableStringAdapter.toJson(writer, value.snipeTextColor)

        writer.name("topPrizeAmount")
        nullableStringAdapter.toJson(writer, value.topPrizeAmount)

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

        writer.name("gameType")
        nullableStringAdapter.toJson(writer, value.gameType)

        writer.name("snipeBackgroundColor")
        nullableStringAdapter.toJson(writer, value.snipeBackgroundColor)

        writer.name("ticketImage")
        nullableStringAdapter.toJson(writer, value.ticketImage)

        writer.name("jackpotTitle")
        nullableStringAdapter.toJson(writer, value.jackpotTitle)

        writer.name("ticketPrice")
        nullableStringAdapter.toJson(writer, value.ticketPrice)

        writer.name("ticketPrices")
        // The property and key names differ here: progressiveTicketPrices is written under
        // "ticketPrices", the key fromJson reads into its ticketPrices argument.
        nullableStringAdapter.toJson(writer, value.progressiveTicketPrices)

        writer.name("launchDate")
        nullableStringAdapter.toJson(writer, value.launchDate)

        writer.name("xmlURL")
        // jackpotDataUrl is written under "xmlURL", the key fromJson reads into its final string
        // argument.
        nullableStringAdapter.toJson(writer, value.jackpotDataUrl)

        writer.endObject()
    }

    override fun toString(): String {
        // The capacity 52 is exactly the finished length: 21 characters of prefix, 30 of class
        // name and 1 parenthesis.
        return StringBuilder(52).apply {
            append("GeneratedJsonAdapter(")
            append("PrintNPlayGameSitecoreApiModel")
            append(')')
        }.toString()
    }
}
