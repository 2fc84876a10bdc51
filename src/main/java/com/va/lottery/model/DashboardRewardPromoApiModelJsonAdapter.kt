/*
 * Converts between JSON objects and DashboardRewardPromoApiModel with Moshi's streaming reader and
 * writer. fromJson matches each key against a fixed table of sixteen names, keeps each value in a
 * local variable, and builds the model only after the whole object has been read, so a field that
 * is null or absent makes it throw. toJson writes the same sixteen keys in table order, so its
 * output can be read back by fromJson. One string adapter taken from the Moshi instance serves
 * every field, and no state is kept between calls.
 */
package com.va.lottery.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DashboardRewardPromoApiModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DashboardRewardPromoApiModel>() {
    /**
     * selectName returns a key's position in this list, so the order here must match the when
     * branches 0 to 15; for example "heroImage" is 8 and "descriptionTitle" is 15. The first three
     * keys are capitalized in JSON while the model properties are camel-case, which is why the
     * error calls below pass two names.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("ItemID",
        "ItemName", "TemplateID", "thumbImage", "subheaderText", "buttonText",
        "pointsToRedeem", "textColor", "heroImage", "headerText", "backgroundColor",
        "buttonColor", "nextDrawing", "description", "promoId", "descriptionTitle")

    /**
     * The field name given here is "itemID", but this one adapter reads and writes all sixteen
     * string fields.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "itemID")

    /**
     * Each local starts as null to mean "not seen yet". If a key appears twice, the later value
     * overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader): DashboardRewardPromoApiModel {
        var itemID: String? = null
        var itemName: String? = null
        var templateID: String? = null
        var thumbImage: String? = null
        var subheaderText: String? = null
        var buttonText: String? = null
        var pointsToRedeem: String? = null
        var textColor: String? = null
        var heroImage: String? = null
        var headerText: String? = null
        var backgroundColor: String? = null
        var buttonColor: String? = null
        var nextDrawing: String? = null
        var description: String? = null
        var promoId: String? = null
        var descriptionTitle: String? = null
        // Fails unless the next token opens a JSON object, so a bare string or an array is
        // rejected before any field is read.
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys come back as -1. Every known key is decoded with the same string
            // adapter.
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null fails here at once. A key that is left out entirely is
                    // reported only after the loop, by missingProperty.
                    itemID =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("itemID", "ItemID", reader)
                }
                1 -> {
                    itemName =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("itemName", "ItemName", reader)
                }
                2 -> {
                    templateID =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("templateID", "TemplateID", reader)
                }

                3 -> {
                    thumbImage =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("thumbImage", "thumbImage", reader)
                }
                4 -> {
                    subheaderText =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("subheaderText", "subheaderText", reader)
                }
                5 -> {
                    buttonText =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("buttonText", "buttonText", reader)
                }
                // pointsToRedeem is stored as a string rather than a number. Moshi's reader hands
                // a bare number to the string adapter as text, so 500 arrives as "500".
                6 -> pointsToRedeem = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "pointsToRedeem", "pointsToRedeem", reader)
                7 -> {
                    textColor =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("textColor", "textColor", reader)
                }

                8 -> {
                    heroImage =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("heroImage", "heroImage", reader)
                }
                9 -> headerText = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("headerText", "headerText", reader)
                10 -> backgroundColor = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("backgroundColor", "backgroundColor", reader)
                11 -> {
                    buttonColor =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("buttonColor", "buttonColor", reader)
                }
                12 -> {
                    nextDrawing =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("nextDrawing", "nextDrawing", reader)
                }
                13 -> {
                    description =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("description", "description", reader)
                }
                14 -> {
                    promoId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("promoId", "promoId", reader)
                }
                15 -> {
                    descriptionTitle = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("descriptionTitle", "descriptionTitle",reader)
                }
                -1 -> {
                    // The name and its value are both skipped for unmatched keys, so the reader
                    // stays aligned on the next name and the extra data is dropped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The object is closed before the model is built, so a missing field is reported only
        // after every key has been seen.
        reader.endObject()
        // The null checks run in argument order, so only the first missing field is reported. For
        // example, an object that lacks both promoId and descriptionTitle fails naming promoId.
        return DashboardRewardPromoApiModel(
            itemID = itemID ?: throw Util.missingProperty("itemID", "ItemID", reader),
            itemName = itemName ?: throw Util.missingProperty("itemName", "ItemName", reader),
            templateID = templateID ?: throw Util.missingProperty("templateID", "TemplateID", reader),
            thumbImage = thumbImage ?: throw Util.missingProperty("thumbImage", "thumbImage", reader),
            subheaderText = subheaderText ?: throw Util.missingProperty("subheaderText", "subheaderText", reader),
            buttonText = buttonText ?: throw Util.missingProperty("buttonText", "buttonText", reader),
            pointsToRedeem = pointsToRedeem ?: throw Util.missingProperty("pointsToRedeem", "pointsToRedeem", reader),
            textColor = textColor ?: throw Util.missingProperty("textColor", "textColor", reader),
            heroImage = heroImage ?: throw Util.missingProperty("heroImage", "heroImage", reader),
            headerText = headerText ?: throw Util.missingProperty("headerText", "headerText", reader),
            backgroundColor = backgroundColor ?: throw Util.missingProperty("backgroundColor", "backgroundColor", reader),
            buttonColor = buttonColor ?: throw Util.missingProperty("buttonColor", "buttonColor", reader),
            nextDrawing = nextDrawing ?: throw Util.missingProperty("nextDrawing", "nextDrawing", reader),
            description = description ?: throw Util.missingProperty("description", "description", reader),
            promoId = promoId ?: throw Util.missingProperty("promoId", "promoId", reader),
            descriptionTitle = descriptionTitle ?: throw Util.missingProperty("descriptionTitle", "descriptionTitle", reader)
        )
    }

    /**
     * A null model is refused rather than written as JSON null. Callers that need null must wrap
     * the adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: DashboardRewardPromoApiModel?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        // Keys are written under their JSON spellings and in the same order as the options table.
        // No field is ever skipped, because every model property is non-null.
        writer.beginObject()
        writer.name("ItemID")
        stringAdapter.toJson(writer, value_.itemID)
        writer.name("ItemName")
        stringAdapter.toJson(writer, value_.itemName)
        writer.name("TemplateID")
        stringAdapter.toJson(writer, value_.templateID)
        writer.name("thumbImage")
        stringAdapter.toJson(writer, value_.thumbImage)
        writer.name("subheaderText")
        stringAdapter.toJson(writer, value_.subheaderText)
        writer.name("buttonText")
        stringAdapter.toJson(writer, value_.buttonText)
        writer.name("pointsToRedeem")
        stringAdapter.toJson(writer, value_.pointsToRedeem)
        writer.name("textColor")
        stringAdapter.toJson(writer, value_.textColor)
        writer.name("heroImage")
        stringAdapter.toJson(writer, value_.heroImage)
        writer.name("headerText")
        stringAdapter.toJson(writer, value_.headerText)
        writer.name("backgroundColor")
        stringAdapter.toJson(writer, value_.backgroundColor)
        writer.name("buttonColor")
        stringAdapter.toJson(writer, value_.buttonColor)
        writer.name("nextDrawing")
        stringAdapter.toJson(writer, value_.nextDrawing)
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.name("promoId")
        stringAdapter.toJson(writer, value_.promoId)
        writer.name("descriptionTitle")
        stringAdapter.toJson(writer, value_.descriptionTitle)
        writer.endObject()
    }

    /**
     * Gives the adapter a readable name in logs and error output. The 50 is only the builder's
     * starting capacity.
     */
    override fun toString(): String {
        return buildString(50) {
            append("GeneratedJsonAdapter(")
            append("DashboardRewardPromoApiModel")
            append(')')
        }
    }
}
