/*
 * Converts between a JSON object and DashboardPNPGameApiModel through Moshi. fromJson reads the
 * object's keys once, matches each against a fixed name table and keeps the decoded value in a
 * local slot. It builds the model only after the object closes and every one of the twenty-one
 * keys has been seen with a non-null value. toJson writes those same twenty-one keys in table
 * order, so the keys it writes are the ones fromJson expects. The twenty String fields share one
 * adapter, and the launch date goes through a LocalDate adapter taken from the same Moshi
 * instance.
 */
package com.va.lottery.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.LocalDate

class DashboardPNPGameApiModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DashboardPNPGameApiModel>() {

    /**
     * The position of each name here is the index selectName returns, and the numbered branches in
     * fromJson depend on it. Inserting or reordering a name without renumbering those branches
     * would store values in the wrong fields. Names match exactly, so "ItemID", "ItemName" and
     * "TemplateID" must be capitalised in the JSON while the rest start lowercase.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "ItemID",
            "ItemName",
            "TemplateID",
            "jackpotTitle",
            "winChance",
            "snipeText",
            "topPrizeAmount",
            "launchDate",
            "ticketPrices",
            "howToPlay",
            "description",
            "maxPrizeChance",
            "ticketPrice",
            "xmlURL",
            "textColor",
            "heroImage",
            "ticketImage",
            "snipeTextColor",
            "snipeBackgroundColor",
            "thumbImage",
            "backgroundColor"
        )

    /**
     * Looked up once with no qualifier annotations and reused for every String field. The name
     * argument only labels errors raised by the lookup.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "itemID")

    /**
     * Moshi has no built-in adapter for java.time types, so the Moshi passed in must supply one
     * for LocalDate, or this lookup fails when the adapter is constructed. Whatever date format
     * that adapter uses is the format both read and written here.
     */
    private val localDateAdapter: JsonAdapter<LocalDate> =
        moshi.adapter(LocalDate::class.java, emptySet(), "launchDate")

    /**
     * Each local starts as null, meaning "not yet seen". A key that appears twice overwrites the
     * earlier value, so the last one wins. A JSON null for a known key throws unexpectedNull at
     * once, while a key never seen throws missingProperty after the object closes.
     */
    override fun fromJson(reader: JsonReader): DashboardPNPGameApiModel {
        var itemID: String? = null
        var itemName: String? = null
        var templateID: String? = null
        var jackpotTitle: String? = null
        var winChance: String? = null
        var snipeText: String? = null
        var topPrizeAmount: String? = null
        var launchDate: LocalDate? = null
        var ticketPrices: String? = null
        var howToPlay: String? = null
        var description: String? = null
        var maxPrizeChance: String? = null
        var ticketPrice: String? = null
        var xmlURL: String? = null
        var textColor: String? = null
        var heroImage: String? = null
        var ticketImage: String? = null
        var snipeTextColor: String? = null
        var snipeBackgroundColor: String? = null
        var thumbImage: String? = null
        var backgroundColor: String? = null

        reader.beginObject()

        while (reader.hasNext()) {

            // For example, the key "launchDate" returns 7 and is decoded as a LocalDate, while any
            // name outside the table returns -1.
            when (reader.selectName(options)) {

                0 -> {
                    itemID = stringAdapter.fromJson(reader)
                    // The String adapter yields null for a JSON null. That null is rejected here,
                    // and the error names both the Kotlin property and the JSON key.
                    itemID ?: throw Util.unexpectedNull("itemID", "ItemID", reader)
                }

                1 -> {
                    itemName = stringAdapter.fromJson(reader)
                    itemName ?: throw Util.unexpectedNull("itemName", "ItemName", reader)
                }

                2 -> {
                    templateID = stringAdapter.fromJson(reader)
                    templateID ?: throw Util.unexpectedNull("templateID", "TemplateID", reader)
                }

                3 -> {
                    jackpotTitle = stringAdapter.fromJson(reader)
                    jackpotTitle ?: throw Util.unexpectedNull("jackpotTitle", "jackpotTitle", reader)
                }

                4 -> {
                    winChance = stringAdapter.fromJson(reader)
                    winChance ?: throw Util.unexpectedNull("winChance", "winChance", reader)
                }

                5 -> {
                    snipeText = stringAdapter.fromJson(reader)
                    snipeText ?: throw Util.unexpectedNull("snipeText", "snipeText", reader)
                }

                6 -> {
                    topPrizeAmount = stringAdapter.fromJson(reader)
                    topPrizeAmount
                        ?: throw Util.unexpectedNull("topPrizeAmount", "topPrizeAmount", reader)
                }

                7 -> {
                    // The one non-String field. It is decoded by the Moshi-supplied LocalDate
                    // adapter and follows the same null rule as the strings.
                    launchDate = localDateAdapter.fromJson(reader)
                    launchDate
                        ?: throw Util.unexpectedNull("launchDate", "launchDate", reader)
                }

                8 -> {
                    ticketPrices = stringAdapter.fromJson(reader)
                    ticketPrices
                        ?: throw Util.unexpectedNull("ticketPrices", "ticketPrices", reader)
                }

                9 -> {
                    howToPlay = stringAdapter.fromJson(reader)
                    howToPlay ?: throw Util.unexpectedNull("howToPlay", "howToPlay", reader)
                }

                10 -> {
                    description = stringAdapter.fromJson(reader)
                    description
                        ?: throw Util.unexpectedNull("description", "description", reader)
                }

                11 -> {
                    maxPrizeChance = stringAdapter.fromJson(reader)
                    maxPrizeChance
                        ?: throw Util.unexpectedNull("maxPrizeChance", "maxPrizeChance", reader)
                }

                12 -> {
                    ticketPrice = stringAdapter.fromJson(reader)
                    ticketPrice
                        ?: throw Util.unexpectedNull("ticketPrice", "ticketPrice", reader)
                }

                13 -> {
                    xmlURL = stringAdapter.fromJson(reader)
                    xmlURL ?: throw Util.unexpectedNull("xmlURL", "xmlURL", reader)
                }

                14 -> {
                    textColor = stringAdapter.fromJson(reader)
                    textColor ?: throw Util.unexpectedNull("textColor", "textColor", reader)
                }

                15 -> {
                    heroImage = stringAdapter.fromJson(reader)
                    heroImage ?: throw Util.unexpectedNull("heroImage", "heroImage", reader)
                }

                16 -> {
                    ticketImage = stringAdapter.fromJson(reader)
                    ticketImage ?: throw Util.unexpectedNull("ticketImage", "ticketImage", reader)
                }

                17 -> {
                    snipeTextColor = stringAdapter.fromJson(reader)
                    snipeTextColor
                        ?: throw Util.unexpectedNull("snipeTextColor", "snipeTextColor", reader)
                }

                18 -> {
                    snipeBackgroundColor = stringAdapter.fromJson(reader)
                    snipeBackgroundColor
                        ?: throw Util.unexpectedNull(
                            "snipeBackgroundColor",
                            "snipeBackgroundColor",
                            reader
                        )
                }

                19 -> {
                    thumbImage = stringAdapter.fromJson(reader)
                    thumbImage ?: throw Util.unexpectedNull("thumbImage", "thumbImage", reader)
                }

                20 -> {
                    backgroundColor = stringAdapter.fromJson(reader)
                    backgroundColor
                        ?: throw Util.unexpectedNull("backgroundColor", "backgroundColor", reader)
                }

                -1 -> {
                    // A name that does not match is left unconsumed by selectName, so both the
                    // name and its value must be skipped. Without this the reader would stay stuck
                    // on the unknown key. A key such as "extra" is therefore ignored rather than
                    // treated as an error.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        // Consumes the closing brace, so a caller reading several of these objects, for example
        // from an array, is left positioned at the next element.
        reader.endObject()

        // Arguments go by position and must follow the model constructor's parameter order. Any
        // field still null at this point was absent from the object, and the first one found in
        // this order is the one reported.
        return DashboardPNPGameApiModel(
            itemID ?: throw Util.missingProperty("itemID", "ItemID", reader),
            itemName ?: throw Util.missingProperty("itemName", "ItemName", reader),
            templateID ?: throw Util.missingProperty("templateID", "TemplateID", reader),
            jackpotTitle ?: throw Util.missingProperty(
                "jackpotTitle",
                "jackpotTitle",
                reader
            ),
            winChance ?: throw Util.missingProperty("winChance", "winChance", reader),
            snipeText ?: throw Util.missingProperty("snipeText", "snipeText", reader),
            topPrizeAmount ?: throw Util.missingProperty(
                "topPrizeAmount",
                "topPrizeAmount",
                reader
            ),
            launchDate
                ?: throw Util.missingProperty("launchDate", "launchDate", reader),
            ticketPrices
                ?: throw Util.missingProperty("ticketPrices", "ticketPrices", reader),
            howToPlay ?: throw Util.missingProperty("howToPlay", "howToPlay", reader),
            description ?: throw Util.missingProperty("description", "description", reader),
            maxPrizeChance
                ?: throw Util.missingProperty("maxPrizeChance", "maxPrizeChance", reader),
            ticketPrice
                ?: throw Util.missingProperty("ticketPrice", "ticketPrice", reader),
            xmlURL ?: throw Util.missingProperty("xmlURL", "xmlURL", reader),
            textColor ?: throw Util.missingProperty("textColor", "textColor", reader),
            heroImage ?: throw Util.missingProperty("heroImage", "heroImage", reader),
            ticketImage ?: throw Util.missingProperty("ticketImage", "ticketImage", reader),
            snipeTextColor
                ?: throw Util.missingProperty("snipeTextColor", "snipeTextColor", reader),
            snipeBackgroundColor
                ?: throw Util.missingProperty(
                    "snipeBackgroundColor",
                    "snipeBackgroundColor",
                    reader
                ),
            thumbImage ?: throw Util.missingProperty("thumbImage", "thumbImage", reader),
            backgroundColor
                ?: throw Util.missingProperty("backgroundColor", "backgroundColor", reader)
        )
    }

    /**
     * Writes every field, with none omitted. A value read from JSON can therefore be written back
     * with the same set of keys.
     */
    override fun toJson(
        writer: JsonWriter,
        value_: DashboardPNPGameApiModel?
    ) {
        // Writing a JSON null is not this adapter's job. Callers needing that must use the
        // nullSafe() wrapper, otherwise a null model fails here before anything is written.
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        // The keys follow the order of the options table. Reading does not depend on key order,
        // but keeping the two in step makes the pairing easy to check when adding a field.
        writer.beginObject()

        writer.name("ItemID")
        stringAdapter.toJson(writer, value_.itemID)

        writer.name("ItemName")
        stringAdapter.toJson(writer, value_.itemName)

        writer.name("TemplateID")
        stringAdapter.toJson(writer, value_.templateID)

        writer.name("jackpotTitle")
        stringAdapter.toJson(writer, value_.jackpotTitle)

        writer.name("winChance")
        stringAdapter.toJson(writer, value_.winChance)

        writer.name("snipeText")
        stringAdapter.toJson(writer, value_.snipeText)

        writer.name("topPrizeAmount")
        stringAdapter.toJson(writer, value_.topPrizeAmount)

        writer.name("launchDate")
        // Written by the same LocalDate adapter used for reading, so the date text produced here
        // is in the form fromJson accepts.
        localDateAdapter.toJson(writer, value_.launchDate)

        writer.name("ticketPrices")
        stringAdapter.toJson(writer, value_.ticketPrices)

        writer.name("howToPlay")
        stringAdapter.toJson(writer, value_.howToPlay)

        writer.name("description")
        stringAdapter.toJson(writer, value_.description)

        writer.name("maxPrizeChance")
        stringAdapter.toJson(writer, value_.maxPrizeChance)

        writer.name("ticketPrice")
        stringAdapter.toJson(writer, value_.ticketPrice)

        writer.name("xmlURL")
        stringAdapter.toJson(writer, value_.xmlURL)

        writer.name("textColor")
        stringAdapter.toJson(writer, value_.textColor)

        writer.name("heroImage")
        stringAdapter.toJson(writer, value_.heroImage)

        writer.name("ticketImage")
        stringAdapter.toJson(writer, value_.ticketImage)

        writer.name("snipeTextColor")
        stringAdapter.toJson(writer, value_.snipeTextColor)

        writer.name("snipeBackgroundColor")
        stringAdapter.toJson(writer, value_.snipeBackgroundColor)

        writer.name("thumbImage")
        stringAdapter.toJson(writer, value_.thumbImage)

        writer.name("backgroundColor")
        stringAdapter.toJson(writer, value_.backgroundColor)

        writer.endObject()
    }

    /**
     * Describes the adapter in logs and error messages rather than any model value.
     */
    override fun toString(): String {
        // The capacity of 46 is the exact length of the result. That is 20 characters for
        // "GeneratedJsonAdapter", 24 for "DashboardPNPGameApiModel", and 2 for the parentheses.
        return buildString(46) {
            append("GeneratedJsonAdapter")
            append("(")
            append("DashboardPNPGameApiModel")
            append(")")
        }
    }
}
