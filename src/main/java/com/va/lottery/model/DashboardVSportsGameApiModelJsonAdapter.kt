/*
 * Reads and writes DashboardVSportsGameApiModel as a flat JSON object of eighteen string values
 * using Moshi's streaming API. fromJson keeps each value in a nullable local and matches names
 * through a prebuilt Options table whose indexes are the when branches. Once the object is closed,
 * it checks that every value is present and builds the model, whose template ID check runs at that
 * point. toJson writes the same eighteen names in table order. One shared String adapter handles
 * every value in both directions.
 */
package com.va.lottery.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class DashboardVSportsGameApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<DashboardVSportsGameApiModel>() {
    /**
     * The position of each name here is the index selectName returns. The order must stay in step
     * with the when branches 0 to 17 in fromJson, so adding a name needs both an entry here and a
     * matching branch there.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("ItemID", "ItemName", "TemplateID", "description",
        "maxPrizeChance", "howToPlay", "winChance", "gameId", "giid", "descriptionTitle", "headerText",
        "backgroundColor", "textColor", "thumbImage", "heroImage", "buttonText", "buttonColor", "subheaderText")
    /**
     * One adapter, fetched with an empty annotation set, decodes and encodes all eighteen
     * properties, since each of them is a plain String.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, kotlin.collections.emptySet(),
        "itemID")
    /**
     * Consumes exactly one JSON object from the reader. Names may arrive in any order, and names
     * not in the table are ignored.
     */
    override fun fromJson(reader: JsonReader): DashboardVSportsGameApiModel {
        // Every local starts null, so after the loop a null means the name never appeared. A
        // repeated name simply overwrites the earlier value.
        var itemID: String? = null
        var itemName: String? = null
        var templateID: String? = null
        var description: String? = null
        var maxPrizeChance: String? = null
        var howToPlay: String? = null
        var winChance: String? = null
        var gameId: String? = null
        var giid: String? = null
        var descriptionTitle: String? = null
        var headerText: String? = null
        var backgroundColor: String? = null
        var textColor: String? = null
        var thumbImage: String? = null
        var heroImage: String? = null
        var buttonText: String? = null
        var buttonColor: String? = null
        var subheaderText: String? = null
        // Throws if the next token is not the start of an object, for example a JSON array or
        // null.
        reader.beginObject()
        while (reader.hasNext()) {
            // Returns the Options index of the name, or -1 when the name is not in the table. In
            // the -1 case the name has not been consumed yet.
            when (reader.selectName(options)) {
                // A JSON null for a known name throws at once through unexpectedNull, naming both
                // the Kotlin property and the JSON key. Every branch below behaves the same way.
                0 -> itemID = stringAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("itemID", "ItemID", reader)
                1 -> itemName = stringAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("itemName", "ItemName", reader)
                2 -> templateID = stringAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("templateID", "TemplateID", reader)
                3 -> description = stringAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("description", "description", reader)
                4 -> maxPrizeChance = stringAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("maxPrizeChance", "maxPrizeChance", reader)
                5 -> howToPlay = stringAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("howToPlay", "howToPlay", reader)
                6 -> winChance = stringAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("winChance", "winChance", reader)
                7 -> gameId = stringAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("gameId", "gameId", reader)
                8 -> giid = stringAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("giid", "giid", reader)
                9 -> descriptionTitle = stringAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("descriptionTitle", "descriptionTitle", reader)
                10 -> headerText = stringAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("headerText", "headerText", reader)
                11 -> backgroundColor = stringAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("backgroundColor", "backgroundColor", reader)
                12 -> textColor = stringAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("textColor", "textColor", reader)
                13 -> thumbImage = stringAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("thumbImage", "thumbImage", reader)
                14 -> heroImage = stringAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("heroImage", "heroImage", reader)
                15 -> buttonText = stringAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("buttonText", "buttonText", reader)
                16 -> buttonColor = stringAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("buttonColor", "buttonColor", reader)
                17 -> subheaderText = stringAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("subheaderText", "subheaderText", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skips the whole value, including nested objects or arrays, so the loop
                    // resumes at the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any name absent from the input throws missingProperty here, checked in argument order.
        // For example, a payload lacking both ItemID and giid reports ItemID. When all values are
        // set, the constructor's template ID check can still throw.
        return DashboardVSportsGameApiModel(
                itemID = itemID ?: throw com.squareup.moshi.internal.Util.missingProperty("itemID", "ItemID", reader),
                itemName = itemName ?: throw com.squareup.moshi.internal.Util.missingProperty("itemName", "ItemName", reader),
                templateID = templateID ?: throw com.squareup.moshi.internal.Util.missingProperty("templateID", "TemplateID", reader),
                description = description ?: throw com.squareup.moshi.internal.Util.missingProperty("description", "description", reader),
                maxPrizeChance = maxPrizeChance ?: throw com.squareup.moshi.internal.Util.missingProperty("maxPrizeChance", "maxPrizeChance", reader),
                howToPlay = howToPlay ?: throw com.squareup.moshi.internal.Util.missingProperty("howToPlay", "howToPlay", reader),
                winChance = winChance ?: throw com.squareup.moshi.internal.Util.missingProperty("winChance", "winChance", reader),
                gameId = gameId ?: throw com.squareup.moshi.internal.Util.missingProperty("gameId", "gameId", reader),
                giid = giid ?: throw com.squareup.moshi.internal.Util.missingProperty("giid", "giid", reader),
                descriptionTitle = descriptionTitle ?: throw com.squareup.moshi.internal.Util.missingProperty("descriptionTitle", "descriptionTitle", reader),
                headerText = headerText ?: throw com.squareup.moshi.internal.Util.missingProperty("headerText", "headerText", reader),
                backgroundColor = backgroundColor ?: throw com.squareup.moshi.internal.Util.missingProperty("backgroundColor", "backgroundColor", reader),
                textColor = textColor ?: throw com.squareup.moshi.internal.Util.missingProperty("textColor", "textColor", reader),
                thumbImage = thumbImage ?: throw com.squareup.moshi.internal.Util.missingProperty("thumbImage", "thumbImage", reader),
                heroImage = heroImage ?: throw com.squareup.moshi.internal.Util.missingProperty("heroImage", "heroImage", reader),
                buttonText = buttonText ?: throw com.squareup.moshi.internal.Util.missingProperty("buttonText", "buttonText", reader),
                buttonColor = buttonColor ?: throw com.squareup.moshi.internal.Util.missingProperty("buttonColor", "buttonColor", reader),
                subheaderText = subheaderText ?: throw com.squareup.moshi.internal.Util.missingProperty("subheaderText", "subheaderText", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: DashboardVSportsGameApiModel?) {
        // A null value throws instead of writing a JSON null. Wrapping the adapter with nullSafe()
        // deals with null before this method is reached.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is always written, in the fixed table order, whatever order the input
        // had. For example, input with giid before ItemID is written back with ItemID first.
        writer.beginObject()
        writer.name("ItemID")
        stringAdapter.toJson(writer, value.itemID)
        writer.name("ItemName")
        stringAdapter.toJson(writer, value.itemName)
        writer.name("TemplateID")
        stringAdapter.toJson(writer, value.templateID)
        writer.name("description")
        stringAdapter.toJson(writer, value.description)
        writer.name("maxPrizeChance")
        stringAdapter.toJson(writer, value.maxPrizeChance)
        writer.name("howToPlay")
        stringAdapter.toJson(writer, value.howToPlay)
        writer.name("winChance")
        stringAdapter.toJson(writer, value.winChance)
        writer.name("gameId")
        stringAdapter.toJson(writer, value.gameId)
        writer.name("giid")
        stringAdapter.toJson(writer, value.giid)
        writer.name("descriptionTitle")
        stringAdapter.toJson(writer, value.descriptionTitle)
        writer.name("headerText")
        stringAdapter.toJson(writer, value.headerText)
        writer.name("backgroundColor")
        stringAdapter.toJson(writer, value.backgroundColor)
        writer.name("textColor")
        stringAdapter.toJson(writer, value.textColor)
        writer.name("thumbImage")
        stringAdapter.toJson(writer, value.thumbImage)
        writer.name("heroImage")
        stringAdapter.toJson(writer, value.heroImage)
        writer.name("buttonText")
        stringAdapter.toJson(writer, value.buttonText)
        writer.name("buttonColor")
        stringAdapter.toJson(writer, value.buttonColor)
        writer.name("subheaderText")
        stringAdapter.toJson(writer, value.subheaderText)
        writer.endObject()
    }

    /**
     * Returns a fixed label naming the model type for debugging output. The 50 only presizes the
     * builder.
     */
    override fun toString(): String {
        return buildString(50) {
            append("GeneratedJsonAdapter(").append("DashboardVSportsGameApiModel").append(')')
        }
    }
}
