/*
 * Converts DashboardHybridPromoApiModel to and from a flat JSON object of 19 string properties,
 * using one Moshi String adapter for every field. fromJson matches each incoming key to its index
 * in options, stores the value in a local variable, and builds the model only after the object
 * closes, so every key must be present and non-null. toJson writes all 19 keys in a fixed order,
 * using the same spellings that options expects, so its output can be read back by fromJson.
 */
package com.va.lottery.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("UNCHECKED_CAST")
@StabilityInferred(parameters = 0)
public class DashboardHybridPromoApiModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DashboardHybridPromoApiModel>() {
  /**
   * The position of each name here is the index that selectName returns, and the when branches in
   * fromJson depend on it: "TemplateID" is at index 2, so it lands in branch 2 and sets
   * templateID. Reordering this list means renumbering those branches. Matching is case-sensitive,
   * so "itemid" would count as an unknown key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("ItemID", "ItemName", "TemplateID", "textColor",
      "heroImage", "thumbImage", "headerText", "backgroundColor", "subheaderText", "buttonText",
      "buttonColor", "promoRulesUrl", "maxEntriesPerDay", "nextDrawing", "promoId", "description",
      "endDate", "startDate", "descriptionTitle")

  /**
   * All 19 properties are String, so this single adapter serves every field; "itemID" is only the
   * field name passed with the lookup.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "itemID")

  /**
   * The 50 only sets the builder's starting capacity; the result is always
   * "GeneratedJsonAdapter(DashboardHybridPromoApiModel)".
   */
  public override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("DashboardHybridPromoApiModel").append(')') }

  /**
   * The reader must be positioned at the start of a JSON object, otherwise beginObject throws.
   */
  public override fun fromJson(reader: JsonReader): DashboardHybridPromoApiModel {
    // A null local means the key has not been read yet. If a key appears twice, the later value
    // overwrites the earlier one.
    var itemID: String? = null
    var itemName: String? = null
    var templateID: String? = null
    var textColor: String? = null
    var heroImage: String? = null
    var thumbImage: String? = null
    var headerText: String? = null
    var backgroundColor: String? = null
    var subheaderText: String? = null
    var buttonText: String? = null
    var buttonColor: String? = null
    var promoRulesUrl: String? = null
    var maxEntriesPerDay: String? = null
    var nextDrawing: String? = null
    var promoId: String? = null
    var description: String? = null
    var endDate: String? = null
    var startDate: String? = null
    var descriptionTitle: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for any name that is not in options, and that case goes to the skip
      // branch.
      when (reader.selectName(options)) {
        // An explicit JSON null throws here at once, naming both the Kotlin property and the JSON
        // key, instead of being treated as a missing key later.
        0 -> itemID = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("itemID",
            "ItemID", reader)

        1 -> itemName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("itemName",
            "ItemName", reader)

        2 -> templateID = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("templateID",
            "TemplateID", reader)

        3 -> textColor = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("textColor",
            "textColor", reader)

        4 -> heroImage = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("heroImage",
            "heroImage", reader)

        5 -> thumbImage = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("thumbImage",
            "thumbImage", reader)

        6 -> headerText = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("headerText",
            "headerText", reader)

        7 -> backgroundColor = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("backgroundColor", "backgroundColor", reader)

        8 -> subheaderText = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("subheaderText", "subheaderText", reader)

        9 -> buttonText = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("buttonText",
            "buttonText", reader)

        10 -> buttonColor = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("buttonColor", "buttonColor", reader)

        11 -> promoRulesUrl = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("promoRulesUrl", "promoRulesUrl", reader)

        12 -> maxEntriesPerDay = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("maxEntriesPerDay", "maxEntriesPerDay", reader)

        13 -> nextDrawing = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nextDrawing",
            "nextDrawing", reader)

        14 -> promoId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("promoId",
            "promoId", reader)

        15 -> description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description",
            "description", reader)

        16 -> endDate = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("endDate",
            "endDate", reader)

        17 -> startDate = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("startDate",
            "startDate", reader)

        18 -> descriptionTitle = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("descriptionTitle", "descriptionTitle", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole value, including nested objects or arrays, so unknown
          // keys of any shape are ignored without breaking the read.
          reader.skipValue()
        }
      }
    }
    // This consumes the closing brace so the reader is left just past the object for the caller.
    reader.endObject()
    // Each of the 19 values must have been seen. For example, input that omits "endDate" passes
    // the loop but throws here with missingProperty for endDate and its JSON name.
    return DashboardHybridPromoApiModel(
        itemID = itemID ?: throw Util.missingProperty("itemID", "ItemID", reader),
        itemName = itemName ?: throw Util.missingProperty("itemName", "ItemName", reader),
        templateID = templateID ?: throw Util.missingProperty("templateID", "TemplateID", reader),
        textColor = textColor ?: throw Util.missingProperty("textColor", "textColor", reader),
        heroImage = heroImage ?: throw Util.missingProperty("heroImage", "heroImage", reader),
        thumbImage = thumbImage ?: throw Util.missingProperty("thumbImage", "thumbImage", reader),
        headerText = headerText ?: throw Util.missingProperty("headerText", "headerText", reader),
        backgroundColor = backgroundColor ?: throw Util.missingProperty("backgroundColor",
            "backgroundColor", reader),
        subheaderText = subheaderText ?: throw Util.missingProperty("subheaderText",
            "subheaderText", reader),
        buttonText = buttonText ?: throw Util.missingProperty("buttonText", "buttonText", reader),
        buttonColor = buttonColor ?: throw Util.missingProperty("buttonColor", "buttonColor",
            reader),
        promoRulesUrl = promoRulesUrl ?: throw Util.missingProperty("promoRulesUrl",
            "promoRulesUrl", reader),
        maxEntriesPerDay = maxEntriesPerDay ?: throw
            Util.missingProperty("maxEntriesPerDay", "maxEntriesPerDay", reader),
        nextDrawing = nextDrawing ?: throw Util.missingProperty("nextDrawing", "nextDrawing",
            reader),
        promoId = promoId ?: throw Util.missingProperty("promoId", "promoId", reader),
        description = description ?: throw Util.missingProperty("description", "description",
            reader),
        endDate = endDate ?: throw Util.missingProperty("endDate", "endDate", reader),
        startDate = startDate ?: throw Util.missingProperty("startDate", "startDate", reader),
        descriptionTitle = descriptionTitle ?: throw Util.missingProperty("descriptionTitle",
            "descriptionTitle", reader)
    )
  }

  /**
   * value_ must not be null. Null output is only possible through the nullSafe() wrapper, as the
   * message says.
   */
  public override fun toJson(writer: JsonWriter, value_: DashboardHybridPromoApiModel?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every property is written, including empty strings, because the model holds no nullable
    // fields.
    writer.beginObject()
    writer.name("ItemID")
    stringAdapter.toJson(writer, value_.itemID)
    writer.name("ItemName")
    stringAdapter.toJson(writer, value_.itemName)
    writer.name("TemplateID")
    stringAdapter.toJson(writer, value_.templateID)
    writer.name("textColor")
    stringAdapter.toJson(writer, value_.textColor)
    writer.name("heroImage")
    stringAdapter.toJson(writer, value_.heroImage)
    writer.name("thumbImage")
    stringAdapter.toJson(writer, value_.thumbImage)
    writer.name("headerText")
    stringAdapter.toJson(writer, value_.headerText)
    writer.name("backgroundColor")
    stringAdapter.toJson(writer, value_.backgroundColor)
    writer.name("subheaderText")
    stringAdapter.toJson(writer, value_.subheaderText)
    writer.name("buttonText")
    stringAdapter.toJson(writer, value_.buttonText)
    writer.name("buttonColor")
    stringAdapter.toJson(writer, value_.buttonColor)
    writer.name("promoRulesUrl")
    stringAdapter.toJson(writer, value_.promoRulesUrl)
    writer.name("maxEntriesPerDay")
    stringAdapter.toJson(writer, value_.maxEntriesPerDay)
    writer.name("nextDrawing")
    stringAdapter.toJson(writer, value_.nextDrawing)
    writer.name("promoId")
    stringAdapter.toJson(writer, value_.promoId)
    writer.name("description")
    stringAdapter.toJson(writer, value_.description)
    writer.name("endDate")
    stringAdapter.toJson(writer, value_.endDate)
    writer.name("startDate")
    stringAdapter.toJson(writer, value_.startDate)
    writer.name("descriptionTitle")
    stringAdapter.toJson(writer, value_.descriptionTitle)
    writer.endObject()
  }
}
