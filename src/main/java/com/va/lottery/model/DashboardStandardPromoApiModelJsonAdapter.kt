/*
 * Converts between JSON objects and DashboardStandardPromoApiModel using Moshi's streaming reader
 * and writer. fromJson reads the object once, matches each key against the options table by index
 * and keeps each string in a nullable local. It builds the model only after endObject, so each of
 * the eighteen fields can be checked for presence. toJson writes the same eighteen keys in the
 * same order. Every value passes through the one String adapter that is taken from the Moshi
 * instance at construction.
 */
package com.va.lottery.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * A class to adapt JSON content to [DashboardStandardPromoApiModel].
 *
 */
class DashboardStandardPromoApiModelJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<DashboardStandardPromoApiModel>() {
  /**
   * Option for json serialisation.
   *
   */
  private val options: JsonReader.Options = JsonReader.Options.of("ItemID", "ItemName",
      "TemplateID", "textColor", "heroImage", "thumbImage", "headerText", "backgroundColor",
      "subheaderText", "buttonText", "buttonColor", "promoRulesUrl", "nextDrawing", "promoId",
      "description", "endDate", "startDate", "descriptionTitle")

  /**
   * Adapter [String] for json serialisation.
   *
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet<Annotation>(), "itemID")

  /**
   * Json string to [DashboardStandardPromoApiModel].
   *
   * @param[reader] The json reader.
   * @see [DashboardStandardPromoApiModel] The model for this adapter.
   */
  override fun fromJson(reader: JsonReader): DashboardStandardPromoApiModel {
    // Locals start as null, so after the loop a null means the key never appeared. A repeated key
    // simply overwrites the earlier value.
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
    var nextDrawing: String? = null
    var promoId: String? = null
    var description: String? = null
    var endDate: String? = null
    var startDate: String? = null
    var descriptionTitle: String? = null
    // beginObject throws if the next token is not an object, so arrays or bare strings are
    // rejected before any field is read.
    reader.beginObject()
    // hasNext is false at the closing brace, so an empty object {} leaves the loop at once and
    // then fails at the first missing property, itemID.
    while (reader.hasNext()) {
      // selectName returns the key's index in options, for example 2 for "TemplateID" and 13 for
      // "promoId", or -1 for a key not in the list. The branch numbers must stay in step with that
      // list's order.
      when (reader.selectName(options)) {
        // A JSON null decodes to null and is turned into an exception that names both the property
        // and the JSON key. A field that is present but null therefore fails here rather than
        // being reported as missing.
        0 -> itemID = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("itemID",
            "ItemID", reader)
        1 -> itemName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("itemName",
            "ItemName", reader)
        // The raw string is stored as it is. The pattern check on its last '/' segment runs later,
        // in the model's init block, when the object is built.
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
        7 -> backgroundColor = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("backgroundColor", "backgroundColor", reader)
        8 -> subheaderText = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("subheaderText", "subheaderText", reader)
        9 -> buttonText = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("buttonText",
            "buttonText", reader)
        10 -> buttonColor = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("buttonColor", "buttonColor", reader)
        11 -> promoRulesUrl = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("promoRulesUrl", "promoRulesUrl", reader)
        12 -> nextDrawing = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("nextDrawing", "nextDrawing", reader)
        13 -> promoId = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("promoId", "promoId", reader)
        14 -> description = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("description", "description", reader)
        15 -> endDate = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("endDate", "endDate", reader)
        16 -> startDate = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("startDate", "startDate", reader)
        17 -> descriptionTitle = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("descriptionTitle", "descriptionTitle", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // An unknown key is skipped along with its whole value, even a nested object or array,
          // so extra fields from the server don't break parsing.
          reader.skipValue()
        } else -> {
      }
      }
    }
    // endObject consumes the closing brace, which leaves the reader positioned after this object
    // before the model is built.
    reader.endObject()
    // Every property is required, and the first one still null throws a missing-property error.
    // Building the model can also throw IllegalArgumentException when the text of templateID after
    // its last '/' fails the required pattern; for "a/b/x" only "x" is checked.
    return DashboardStandardPromoApiModel(itemID = itemID ?:
        throw Util.missingProperty("itemID", "ItemID", reader), itemName = itemName ?:
            throw Util.missingProperty("itemName", "ItemName", reader), templateID = templateID ?:
            throw Util.missingProperty("templateID", "TemplateID", reader), textColor = textColor
        ?: throw Util.missingProperty("textColor", "textColor", reader), heroImage = heroImage ?:
            throw Util.missingProperty("heroImage", "heroImage", reader), thumbImage = thumbImage ?:
            throw Util.missingProperty("thumbImage", "thumbImage", reader), headerText =
        headerText ?: throw Util.missingProperty("headerText", "headerText", reader),
        backgroundColor = backgroundColor ?: throw Util.missingProperty("backgroundColor",
            "backgroundColor", reader), subheaderText = subheaderText ?:
            throw Util.missingProperty("subheaderText", "subheaderText", reader), buttonText =
        buttonText ?: throw Util.missingProperty("buttonText", "buttonText", reader), buttonColor =
        buttonColor ?: throw Util.missingProperty("buttonColor", "buttonColor", reader),
        promoRulesUrl = promoRulesUrl ?:
            throw Util.missingProperty("promoRulesUrl", "promoRulesUrl", reader), nextDrawing =
        nextDrawing ?: throw Util.missingProperty("nextDrawing", "nextDrawing", reader), promoId =
        promoId ?: throw Util.missingProperty("promoId", "promoId", reader), description =
        description ?: throw Util.missingProperty("description", "description", reader), endDate =
        endDate ?: throw Util.missingProperty("endDate", "endDate", reader), startDate =
        startDate ?: throw Util.missingProperty("startDate", "startDate", reader), descriptionTitle
        = descriptionTitle ?: throw Util.missingProperty("descriptionTitle", "descriptionTitle",
            reader)
    )
  }

  /**
   * Serializes value_ as a single JSON object with all eighteen keys.
   */
  override fun toJson(writer: JsonWriter, value_: DashboardStandardPromoApiModel?) {
    // A null value is refused rather than written as JSON null. Callers that need null support
    // wrap the adapter with nullSafe, as the message says.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
          "values.")
    }
    // Keys are written in the same order and spelling as the options table, so output read back by
    // fromJson maps each key to the same property.
    writer.beginObject()
    writer.name("ItemID")
    stringAdapter.toJson(writer, value_.itemID)
    writer.name("ItemName")
    stringAdapter.toJson(writer, value_.itemName)
    writer.name("TemplateID")
    // No pattern check happens here, because any model instance has already passed the check in
    // its init block.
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

  /**
   * The capacity 52 is the exact length of the result: 21 characters for "GeneratedJsonAdapter(",
   * 30 for the model name and 1 for ')'.
   */
  override fun toString(): String = buildString(52) {
    append("GeneratedJsonAdapter(")
    append("DashboardStandardPromoApiModel")
    append(')')
  }
}
