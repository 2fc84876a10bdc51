/*
 * Converts between JSON objects and DashboardDrawGameApiModel values using Moshi's streaming
 * reader and writer. Reading matches each key against a fixed name table, stores the value in a
 * local variable for that slot, and builds the model only after the closing brace. Every one of
 * the 23 properties is a String that must be present and non-null, and unknown keys are skipped.
 * Writing emits the same 23 keys in table order, so a model written and read back keeps its
 * values. A single String adapter, obtained once from the Moshi instance, handles every value in
 * both directions.
 */
package com.va.lottery.model

import androidx.compose.runtime.internal.StabilityInferred

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Holds no state beyond the name table and the shared String adapter, so one instance can serve
 * repeated fromJson and toJson calls.
 */
@StabilityInferred(parameters = 0)
class DashboardDrawGameApiModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DashboardDrawGameApiModel>() {
    /**
     * selectName returns the position of a key in this list, so the order here must match the
     * indexes in fromJson's when branches. Adding a property means appending its JSON name here
     * and adding a branch with the next index (23). Keys are matched exactly, case included, so
     * "itemID" in the JSON would count as unknown and be skipped, since only "ItemID" is listed.
     */
    private val options =
        JsonReader.Options.of(
            "ItemID",
            "ItemName",
            "TemplateID",
            "textColor",
            "animationBackgroundColor",
            "logoImage",
            "bonusBallColor",
            "multiplierLabel",
            "jackpotTitle",
            "thumbnailImage",
            "heroImage",
            "bonusBallTextColor",
            "multiplierLabelColor",
            "backgroundColor",
            "winChance",
            "description",
            "npiGameId",
            "oddsPrizesURL",
            "howToPlay",
            "maxPrizeChance",
            "igtBrandName",
            "ticketPrice",
            "npiGIID",
        )

    /**
     * Every field uses this one adapter. The "itemID" argument is only the field name Moshi
     * reports if creating the adapter fails. Moshi's built-in String adapter returns null for a
     * JSON null, and the ?: branches in fromJson turn that null into an exception.
     */
    private val stringAdapter =
        moshi.adapter<String>(
            String::class.java,
            emptySet(),
            "itemID",
        )

    /**
     * Fills one local per property while reading key/value pairs in any order, then checks that
     * each local was set. A JSON null fails at once through unexpectedNull, and an absent key
     * fails after the object ends through missingProperty. Both report the Kotlin property name,
     * the JSON key and the reader's path.
     */
    override fun fromJson(reader: JsonReader): DashboardDrawGameApiModel {
        // Throws if the next token is not the start of an object, so a top-level array or string
        // never reaches the loop.
        reader.beginObject()
        // Null in these locals means "key not seen yet". No branch can store a real null, because
        // each one throws first.
        var itemID: String? = null
        var itemName: String? = null
        var templateID: String? = null
        var textColor: String? = null
        var animationBackgroundColor: String? = null
        var logoImage: String? = null
        var bonusBallColor: String? = null
        var multiplierLabel: String? = null
        var jackpotTitle: String? = null
        var thumbnailImage: String? = null
        var heroImage: String? = null
        var bonusBallTextColor: String? = null
        var multiplierLabelColor: String? = null
        var backgroundColor: String? = null
        var winChance: String? = null
        var description: String? = null
        var npiGameId: String? = null
        var oddsPrizesURL: String? = null
        var howToPlay: String? = null
        var maxPrizeChance: String? = null
        var igtBrandName: String? = null
        var ticketPrice: String? = null
        var npiGIID: String? = null

        // If a key appears twice, the later value overwrites the earlier one in its local, and no
        // error is raised.
        while (reader.hasNext()) {
            // Returns 0 to 22 for a listed key, or -1 when the name is not in the table.
            when (reader.selectName(options)) {
                0 -> {
                    // The JSON key "ItemID" feeds the property itemID, which is why the two names
                    // passed to unexpectedNull differ in case. For example, {"ItemID":null} fails
                    // here rather than later as a missing property.
                    itemID =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "itemID",
                            "ItemID",
                            reader,
                        )
                }

                1 -> {
                    itemName =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "itemName",
                            "ItemName",
                            reader,
                        )
                }

                2 -> {
                    templateID =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "templateID",
                            "TemplateID",
                            reader,
                        )
                }

                3 -> {
                    textColor =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "textColor",
                            "textColor",
                            reader,
                        )
                }

                4 -> {
                    animationBackgroundColor =
                        stringAdapter.fromJson(
                            reader,
                        ) ?: throw Util.unexpectedNull(
                            "animationBackgroundColor",
                            "animationBackgroundColor",
                            reader,
                        )
                }

                5 -> {
                    logoImage =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "logoImage",
                            "logoImage",
                            reader,
                        )
                }

                6 -> {
                    bonusBallColor =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "bonusBallColor",
                            "bonusBallColor",
                            reader,
                        )
                }

                7 -> {
                    multiplierLabel =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "multiplierLabel",
                            "multiplierLabel",
                            reader,
                        )
                }

                8 -> {
                    jackpotTitle =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "jackpotTitle",
                            "jackpotTitle",
                            reader,
                        )
                }

                9 -> {
                    thumbnailImage =
                        stringAdapter.fromJson(
                            reader,
                        ) ?: throw Util.unexpectedNull("thumbnailImage", "thumbnailImage", reader)
                }

                10 -> {
                    heroImage =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "heroImage",
                            "heroImage",
                            reader,
                        )
                }

                11 -> {
                    bonusBallTextColor =
                        stringAdapter.fromJson(
                            reader,
                        ) ?: throw Util.unexpectedNull(
                            "bonusBallTextColor",
                            "bonusBallTextColor",
                            reader,
                        )
                }

                12 -> {
                    multiplierLabelColor =
                        stringAdapter.fromJson(
                            reader,
                        ) ?: throw Util.unexpectedNull(
                            "multiplierLabelColor",
                            "multiplierLabelColor",
                            reader,
                        )
                }

                13 -> {
                    backgroundColor =
                        stringAdapter.fromJson(
                            reader,
                        ) ?: throw Util.unexpectedNull(
                            "backgroundColor",
                            "backgroundColor",
                            reader,
                        )
                }

                // The value is stored as raw text with no parsing. A JSON number such as 0.5 is
                // accepted, because Moshi's nextString returns a number token in its string form,
                // "0.5".
                14 -> {
                    winChance =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "winChance",
                            "winChance",
                            reader,
                        )
                }

                15 -> {
                    description =
                        stringAdapter.fromJson(
                            reader,
                        ) ?: throw Util.unexpectedNull(
                            "description",
                            "description",
                            reader,
                        )
                }

                16 -> {
                    npiGameId =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "npiGameId",
                            "npiGameId",
                            reader,
                        )
                }

                17 -> {
                    oddsPrizesURL =
                        stringAdapter.fromJson(
                            reader,
                        ) ?: throw Util.unexpectedNull(
                            "oddsPrizesURL",
                            "oddsPrizesURL",
                            reader,
                        )
                }

                18 -> {
                    howToPlay =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "howToPlay",
                            "howToPlay",
                            reader,
                        )
                }

                19 -> {
                    maxPrizeChance =
                        stringAdapter.fromJson(
                            reader,
                        ) ?: throw Util.unexpectedNull("maxPrizeChance", "maxPrizeChance", reader)
                }

                20 -> {
                    igtBrandName =
                        stringAdapter.fromJson(
                            reader,
                        ) ?: throw Util.unexpectedNull(
                            "igtBrandName",
                            "igtBrandName",
                            reader,
                        )
                }

                // As with the other fields, a numeric JSON value like 2 is read as "2". toJson
                // then writes it back as the JSON string "2", not as a number.
                21 -> {
                    ticketPrice =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "ticketPrice",
                            "ticketPrice",
                            reader,
                        )
                }

                // Index 22 is the last entry in options. A new name appended there would get index
                // 23 and need its own branch, or it would match no case and its value would be
                // left unread.
                22 -> {
                    npiGIID =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "npiGIID",
                            "npiGIID",
                            reader,
                        )
                }

                -1 -> {
                    // selectName has not consumed an unmatched name, so both the name and its
                    // value must be skipped to keep the reader aligned. With
                    // {"ItemID":"7","extra":{"a":1}}, the whole "extra" object is skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace. This must run after the loop and before construction, so the
        // reader ends positioned after this object.
        reader.endObject()
        // Runs only when the object closed without a null value. Any key that never appeared makes
        // its ?: throw missingProperty. For example, an object with every key except "heroImage"
        // fails on heroImage, after the preceding arguments have already been checked.
        return DashboardDrawGameApiModel(
            itemID = itemID ?: throw Util.missingProperty("itemID", "ItemID", reader),
            itemName = itemName ?: throw Util.missingProperty("itemName", "ItemName", reader),
            templateID =
                templateID ?: throw Util.missingProperty(
                    "templateID",
                    "TemplateID",
                    reader,
                ),
            textColor = textColor ?: throw Util.missingProperty("textColor", "textColor", reader),
            animationBackgroundColor =
                animationBackgroundColor ?: throw Util.missingProperty(
                    "animationBackgroundColor",
                    "animationBackgroundColor",
                    reader,
                ),
            logoImage = logoImage ?: throw Util.missingProperty("logoImage", "logoImage", reader),
            bonusBallColor =
                bonusBallColor ?: throw Util.missingProperty(
                    "bonusBallColor",
                    "bonusBallColor",
                    reader,
                ),
            multiplierLabel =
                multiplierLabel ?: throw Util.missingProperty(
                    "multiplierLabel",
                    "multiplierLabel",
                    reader,
                ),
            jackpotTitle = jackpotTitle ?: throw Util.missingProperty("jackpotTitle", "jackpotTitle", reader),
            thumbnailImage = thumbnailImage ?: throw Util.missingProperty("thumbnailImage", "thumbnailImage", reader),
            heroImage = heroImage ?: throw Util.missingProperty("heroImage", "heroImage", reader),
            bonusBallTextColor = bonusBallTextColor ?: throw Util.missingProperty("bonusBallTextColor", "bonusBallTextColor", reader),
            multiplierLabelColor = multiplierLabelColor ?: throw Util.missingProperty("multiplierLabelColor", "multiplierLabelColor", reader),
            backgroundColor = backgroundColor ?: throw Util.missingProperty("backgroundColor", "backgroundColor", reader),
            winChance = winChance ?: throw Util.missingProperty("winChance", "winChance", reader),
            description = description ?: throw Util.missingProperty("description", "description", reader),
            npiGameId = npiGameId ?: throw Util.missingProperty("npiGameId", "npiGameId", reader),
            oddsPrizesURL = oddsPrizesURL ?: throw Util.missingProperty("oddsPrizesURL", "oddsPrizesURL", reader),
            howToPlay = howToPlay ?: throw Util.missingProperty("howToPlay", "howToPlay", reader),
            maxPrizeChance = maxPrizeChance ?: throw Util.missingProperty("maxPrizeChance", "maxPrizeChance", reader),
            igtBrandName = igtBrandName ?: throw Util.missingProperty("igtBrandName", "igtBrandName", reader),
            ticketPrice = ticketPrice ?: throw Util.missingProperty("ticketPrice", "ticketPrice", reader),
            npiGIID = npiGIID ?: throw Util.missingProperty("npiGIID", "npiGIID", reader),
        )
    }

    /**
     * Writes one object with all 23 keys, using the same JSON names the reader matches, so output
     * from here is accepted by fromJson.
     */
    override fun toJson(
        writer: JsonWriter,
        value_: DashboardDrawGameApiModel?,
    ) {
        // The adapter itself rejects null. Callers that need to write a null model must use the
        // nullSafe wrapper, as the message says.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Keys are written in options order. This order only affects the text layout, because
        // fromJson accepts keys in any order.
        writer.beginObject()
        writer.name("ItemID")
        // The model's properties are non-null, so each call writes a JSON string and never a JSON
        // null.
        stringAdapter.toJson(writer, value_.itemID)
        writer.name("ItemName")
        stringAdapter.toJson(writer, value_.itemName)
        writer.name("TemplateID")
        stringAdapter.toJson(writer, value_.templateID)
        writer.name("textColor")
        stringAdapter.toJson(writer, value_.textColor)
        writer.name("animationBackgroundColor")
        stringAdapter.toJson(writer, value_.animationBackgroundColor)
        writer.name("logoImage")
        stringAdapter.toJson(writer, value_.logoImage)
        writer.name("bonusBallColor")
        stringAdapter.toJson(writer, value_.bonusBallColor)
        writer.name("multiplierLabel")
        stringAdapter.toJson(writer, value_.multiplierLabel)
        writer.name("jackpotTitle")
        stringAdapter.toJson(writer, value_.jackpotTitle)
        writer.name("thumbnailImage")
        stringAdapter.toJson(writer, value_.thumbnailImage)
        writer.name("heroImage")
        stringAdapter.toJson(writer, value_.heroImage)
        writer.name("bonusBallTextColor")
        stringAdapter.toJson(writer, value_.bonusBallTextColor)
        writer.name("multiplierLabelColor")
        stringAdapter.toJson(writer, value_.multiplierLabelColor)
        writer.name("backgroundColor")
        stringAdapter.toJson(writer, value_.backgroundColor)
        writer.name("winChance")
        stringAdapter.toJson(writer, value_.winChance)
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.name("npiGameId")
        stringAdapter.toJson(writer, value_.npiGameId)
        writer.name("oddsPrizesURL")
        stringAdapter.toJson(writer, value_.oddsPrizesURL)
        writer.name("howToPlay")
        stringAdapter.toJson(writer, value_.howToPlay)
        writer.name("maxPrizeChance")
        stringAdapter.toJson(writer, value_.maxPrizeChance)
        writer.name("igtBrandName")
        stringAdapter.toJson(writer, value_.igtBrandName)
        writer.name("ticketPrice")
        stringAdapter.toJson(writer, value_.ticketPrice)
        writer.name("npiGIID")
        stringAdapter.toJson(writer, value_.npiGIID)
        // Closes the object. The writer must have been at a position where a value is allowed
        // before beginObject, or the writer throws.
        writer.endObject()
    }

    /**
     * The capacity 47 is the exact output length: "GeneratedJsonAdapter(" has 21 characters,
     * "DashboardDrawGameApiModel" has 25, and ")" has 1.
     */
    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("DashboardDrawGameApiModel").append(')')
    }
}
