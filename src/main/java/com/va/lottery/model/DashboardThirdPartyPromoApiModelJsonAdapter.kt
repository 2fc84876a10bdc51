/*
 * Converts DashboardThirdPartyPromoApiModel to and from JSON objects, using one shared String
 * adapter. Reading accepts keys in any order and maps each one through the options table to a
 * local slot, skipping unknown keys. It then checks that all eighteen slots were filled before
 * calling the model's constructor, whose init check can still reject the result. Writing emits all
 * eighteen keys in the fixed table order, with the same names that reading accepts, so written
 * output can be read back.
 */
package com.va.lottery.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Takes moshi only to resolve stringAdapter at construction. Its only fields are the options table
 * and that adapter, both set once, so one instance can serve repeated reads and writes.
 */
class DashboardThirdPartyPromoApiModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DashboardThirdPartyPromoApiModel>() {
  /**
   * Positions here are the indexes selectName returns, so branch 0 in fromJson must stay ItemID
   * and branch 17 must stay 3rdPartyPromotionUrl. Adding or reordering a key means renumbering the
   * when branches to match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "ItemID",
      "ItemName",
      "TemplateID",
      "thumbImage",
      "headerText",
      "backgroundColor",
      "buttonText",
      "buttonColor",
      "textColor",
      "heroImage",
      "subheaderText",
      "endDate",
      "startDate",
      "promoRulesUrl",
      "descriptionTitle",
      "description",
      "promoId",
      "3rdPartyPromotionUrl")

  /**
   * A single String adapter is reused for all eighteen fields in both directions, resolved once
   * from moshi when this adapter is built.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "itemID")

  override fun fromJson(reader: JsonReader): DashboardThirdPartyPromoApiModel {
    // Each local stays null until its key is read. A key that appears twice keeps the later value,
    // because each read overwrites the slot.
    var itemID: String? = null
    var itemName: String? = null
    var templateID: String? = null
    var thumbImage: String? = null
    var headerText: String? = null
    var backgroundColor: String? = null
    var buttonText: String? = null
    var buttonColor: String? = null
    var textColor: String? = null
    var heroImage: String? = null
    var subheaderText: String? = null
    var endDate: String? = null
    var startDate: String? = null
    var promoRulesUrl: String? = null
    var descriptionTitle: String? = null
    var description: String? = null
    var promoId: String? = null
    var _3rdPartyPromotionUrl: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the index of the matching options entry, or -1 for a key not in the
      // table.
      when (reader.selectName(options)) {
        // An explicit JSON null is rejected at once through unexpectedNull, instead of being left
        // for the later missing-property check, which only reports keys that never appeared.
        0 -> itemID = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("itemID", "ItemID",
            reader)
        1 -> itemName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("itemName",
            "ItemName", reader)
        2 -> templateID = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("templateID",
            "TemplateID", reader)
        3 -> thumbImage = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("thumbImage",
            "thumbImage", reader)
        4 -> headerText = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("headerText",
            "headerText", reader)
        5 -> backgroundColor = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("backgroundColor", "backgroundColor", reader)
        6 -> buttonText = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("buttonText", "buttonText", reader)
        7 -> buttonColor = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("buttonColor", "buttonColor", reader)
        8 -> textColor = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("textColor", "textColor", reader)
        9 -> heroImage = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("heroImage", "heroImage", reader)
        10 -> subheaderText = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subheaderText", "subheaderText", reader)
        11 -> endDate = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("endDate", "endDate", reader)
        12 -> startDate = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("startDate", "startDate", reader)
        13 -> promoRulesUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("promoRulesUrl", "promoRulesUrl", reader)
        14 -> descriptionTitle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("descriptionTitle", "descriptionTitle", reader)
        15 -> description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description", "description", reader)
        16 -> promoId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("promoId", "promoId", reader)
        // Errors name this field _3rdPartyPromotionUrl, after the local, while the JSON key they
        // cite stays 3rdPartyPromotionUrl.
        17 -> _3rdPartyPromotionUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("_3rdPartyPromotionUrl", "3rdPartyPromotionUrl", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue discards the whole value, including nested objects and arrays, so unknown
          // keys of any shape are tolerated.
          reader.skipValue()
        }
      }
    }
    // endObject consumes the closing brace; missing keys are reported only after that.
    reader.endObject()
    // Any of the eighteen keys that was never seen throws through missingProperty. When all are
    // present, the constructor's init check on templateID can still throw
    // IllegalArgumentException, which propagates out of fromJson.
    return DashboardThirdPartyPromoApiModel(
        itemID = itemID ?: throw Util.missingProperty("itemID", "ItemID", reader),
        itemName = itemName ?: throw Util.missingProperty("itemName", "ItemName", reader),
        templateID = templateID ?: throw Util.missingProperty("templateID", "TemplateID", reader),
        thumbImage = thumbImage ?: throw Util.missingProperty("thumbImage", "thumbImage", reader),
        headerText = headerText ?: throw Util.missingProperty("headerText", "headerText", reader),
        backgroundColor = backgroundColor ?: throw Util.missingProperty("backgroundColor", "backgroundColor", reader),
        buttonText = buttonText ?: throw Util.missingProperty("buttonText", "buttonText", reader),
        buttonColor = buttonColor ?: throw Util.missingProperty("buttonColor", "buttonColor", reader),
        textColor = textColor ?: throw Util.missingProperty("textColor", "textColor", reader),
        heroImage = heroImage ?: throw Util.missingProperty("heroImage", "heroImage", reader),
        subheaderText = subheaderText ?: throw Util.missingProperty("subheaderText", "subheaderText", reader),
        endDate = endDate ?: throw Util.missingProperty("endDate", "endDate", reader),
        startDate = startDate ?: throw Util.missingProperty("startDate", "startDate", reader),
        promoRulesUrl = promoRulesUrl ?: throw Util.missingProperty("promoRulesUrl", "promoRulesUrl", reader),
        descriptionTitle = descriptionTitle ?: throw Util.missingProperty("descriptionTitle", "descriptionTitle", reader),
        description = description ?: throw Util.missingProperty("description", "description", reader),
        promoId = promoId ?: throw Util.missingProperty("promoId", "promoId", reader),
        `3rdPartyPromotionUrl` = _3rdPartyPromotionUrl ?: throw Util.missingProperty("_3rdPartyPromotionUrl", "3rdPartyPromotionUrl", reader)
    )
  }

  /**
   * Writes every field with none omitted. A null model throws NullPointerException instead of
   * producing JSON null, so callers that may hold null must go through nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: DashboardThirdPartyPromoApiModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys go out in the same order as the options table and with identical spelling, so the
    // output parses back through fromJson into an equal model.
    writer.beginObject()
    writer.name("ItemID")
    stringAdapter.toJson(writer, value_.itemID)
    writer.name("ItemName")
    stringAdapter.toJson(writer, value_.itemName)
    writer.name("TemplateID")
    stringAdapter.toJson(writer, value_.templateID)
    writer.name("thumbImage")
    stringAdapter.toJson(writer, value_.thumbImage)
    writer.name("headerText")
    stringAdapter.toJson(writer, value_.headerText)
    writer.name("backgroundColor")
    stringAdapter.toJson(writer, value_.backgroundColor)
    writer.name("buttonText")
    stringAdapter.toJson(writer, value_.buttonText)
    writer.name("buttonColor")
    stringAdapter.toJson(writer, value_.buttonColor)
    writer.name("textColor")
    stringAdapter.toJson(writer, value_.textColor)
    writer.name("heroImage")
    stringAdapter.toJson(writer, value_.heroImage)
    writer.name("subheaderText")
    stringAdapter.toJson(writer, value_.subheaderText)
    writer.name("endDate")
    stringAdapter.toJson(writer, value_.endDate)
    writer.name("startDate")
    stringAdapter.toJson(writer, value_.startDate)
    writer.name("promoRulesUrl")
    stringAdapter.toJson(writer, value_.promoRulesUrl)
    writer.name("descriptionTitle")
    stringAdapter.toJson(writer, value_.descriptionTitle)
    writer.name("description")
    stringAdapter.toJson(writer, value_.description)
    writer.name("promoId")
    stringAdapter.toJson(writer, value_.promoId)
    writer.name("3rdPartyPromotionUrl")
    stringAdapter.toJson(writer, value_.`3rdPartyPromotionUrl`)
    writer.endObject()
  }

  /**
   * Capacity 54 equals the result's length: 21 characters for "GeneratedJsonAdapter(", 32 for the
   * class name and 1 for ')'.
   */
  override fun toString(): String = buildString(54) {
      append("GeneratedJsonAdapter(").append("DashboardThirdPartyPromoApiModel")
      append(')')
    }
}
