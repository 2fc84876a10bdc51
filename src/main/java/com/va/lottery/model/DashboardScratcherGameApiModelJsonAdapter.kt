/*
 * Converts between a JSON object and DashboardScratcherGameApiModel, all nineteen of whose
 * properties are required non-null strings. On reading, fromJson matches each key against a fixed
 * table of names and decodes its value with one shared String adapter into a local variable, then
 * checks that every local was filled before it builds the model. On writing, toJson emits every
 * property under the same key spelling, so its output can be read back by fromJson. Unknown keys
 * are skipped, while a JSON null or a missing key aborts reading with an exception.
 */
package com.va.lottery.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Moshi JSON adapter for DashboardScratcherGameApiModel; maps variable `itemID` ↔ JSON key `ItemID` etc.
 */
class DashboardScratcherGameApiModelJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<DashboardScratcherGameApiModel>() {
  /**
   * selectName returns a key's position in this list (0 to 18) or -1, and fromJson's when-branches
   * are numbered by that position, so reordering, adding or removing a name here means renumbering
   * them too. Matching is case-sensitive: "ItemID", "ItemName" and "TemplateID" are capitalised
   * here, so a key such as "itemId" gets -1 and is skipped.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("ItemID",
      "ItemName", "TemplateID", "howToPlay", "additionalTopPrizeText", "winChance",
      "description", "maxPrizeChance", "gameId", "snipeText", "backgroundColor",
      "exampleTicketImage", "heroImage", "textColor", "snipeBackgroundColor",
      "snipeTextColor", "priceImage", "exampleTicketImageRevealed", "thumbImage")

  /**
   * One adapter serves all nineteen properties because each one is a plain non-null String; the
   * "itemID" argument only labels this lookup.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "itemID")

  /**
   * Works in two phases: the loop collects whatever keys appear, in any order, and the checks
   * after endObject reject the object if any required key never appeared.
   */
  override fun fromJson(reader: JsonReader): DashboardScratcherGameApiModel {
    // Each local stays null until its key is read, so null here means "absent"; an explicit JSON
    // null never lands here because each branch throws first.
    var itemID: String? = null
    var itemName: String? = null
    var templateID: String? = null
    var howToPlay: String? = null
    var additionalTopPrizeText: String? = null
    var winChance: String? = null
    var description: String? = null
    var maxPrizeChance: String? = null
    var gameId: String? = null
    var snipeText: String? = null
    var backgroundColor: String? = null
    var exampleTicketImage: String? = null
    var heroImage: String? = null
    var textColor: String? = null
    var snipeBackgroundColor: String? = null
    var snipeTextColor: String? = null
    var priceImage: String? = null
    var exampleTicketImageRevealed: String? = null
    var thumbImage: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // If a key appears twice, its branch runs twice and the later value overwrites the earlier
      // one.
      when (reader.selectName(options)) {
      // The elvis throw turns a JSON null such as {"ItemID": null} into an immediate
      // unexpectedNull error naming both the Kotlin property and the JSON key, instead of treating
      // it as absent.
      0 -> itemID = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("itemID", "ItemID",
          reader)

      1 -> itemName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("itemName",
          "ItemName", reader)

      2 -> templateID = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("templateID",
          "TemplateID", reader)

      3 -> howToPlay = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("howToPlay",
          "howToPlay", reader)

      4 -> additionalTopPrizeText = stringAdapter.fromJson(reader) ?:
          throw Util.unexpectedNull("additionalTopPrizeText", "additionalTopPrizeText", reader)

      5 -> winChance = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("winChance",
          "winChance", reader)

      6 -> description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description",
          "description", reader)

      7 -> maxPrizeChance = stringAdapter.fromJson(reader) ?:
          throw Util.unexpectedNull("maxPrizeChance", "maxPrizeChance", reader)

      8 -> gameId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gameId", "gameId",
          reader)

      9 -> snipeText = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("snipeText",
          "snipeText", reader)

      10 -> backgroundColor = stringAdapter.fromJson(reader) ?:
          throw Util.unexpectedNull("backgroundColor", "backgroundColor", reader)

      11 -> exampleTicketImage = stringAdapter.fromJson(reader) ?:
          throw Util.unexpectedNull("exampleTicketImage", "exampleTicketImage", reader)

      12 -> heroImage = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("heroImage",
          "heroImage", reader)

      13 -> textColor = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("textColor",
          "textColor", reader)

      14 -> snipeBackgroundColor = stringAdapter.fromJson(reader) ?:
          throw Util.unexpectedNull("snipeBackgroundColor", "snipeBackgroundColor", reader)

      15 -> snipeTextColor = stringAdapter.fromJson(reader) ?:
          throw Util.unexpectedNull("snipeTextColor", "snipeTextColor", reader)

      16 -> priceImage = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("priceImage",
          "priceImage", reader)

      17 -> exampleTicketImageRevealed = stringAdapter.fromJson(reader) ?:
          throw Util.unexpectedNull("exampleTicketImageRevealed", "exampleTicketImageRevealed",
              reader)

      18 -> thumbImage = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("thumbImage",
          "thumbImage", reader)

      -1 -> {
        // Unknown name, skip it.
        reader.skipName()
        // After a -1 result the name has not been consumed, so skipName must come before
        // skipValue; skipValue then discards the whole value, including any nested object or
        // array.
        reader.skipValue()
      }
      }
    }
    // The object is closed before the missing checks, so the reader's position is past the whole
    // object when an error is raised.
    reader.endObject()
    // The checks run in the same order as the options, so only the first absent key is reported;
    // for example, {"ItemID":"7"} fails on itemName even though seventeen other keys are also
    // missing.
    if (itemID == null) {
      throw Util.missingProperty("itemID", "ItemID", reader)
    }
    if (itemName == null) {
      throw Util.missingProperty("itemName", "ItemName", reader)
    }
    if (templateID == null) {
      throw Util.missingProperty("templateID", "TemplateID", reader)
    }
    if (howToPlay == null) {
      throw Util.missingProperty("howToPlay", "howToPlay", reader)
    }
    if (additionalTopPrizeText == null) {
      throw Util.missingProperty("additionalTopPrizeText", "additionalTopPrizeText", reader)
    }
    if (winChance == null) {
      throw Util.missingProperty("winChance", "winChance", reader)
    }
    if (description == null) {
      throw Util.missingProperty("description", "description", reader)
    }
    if (maxPrizeChance == null) {
      throw Util.missingProperty("maxPrizeChance", "maxPrizeChance", reader)
    }
    if (gameId == null) {
      throw Util.missingProperty("gameId", "gameId", reader)
    }
    if (snipeText == null) {
      throw Util.missingProperty("snipeText", "snipeText", reader)
    }
    if (backgroundColor == null) {
      throw Util.missingProperty("backgroundColor", "backgroundColor", reader)
    }
    if (exampleTicketImage == null) {
      throw Util.missingProperty("exampleTicketImage", "exampleTicketImage", reader)
    }
    if (heroImage == null) {
      throw Util.missingProperty("heroImage", "heroImage", reader)
    }
    if (textColor == null) {
      throw Util.missingProperty("textColor", "textColor", reader)
    }
    if (snipeBackgroundColor == null) {
      throw Util.missingProperty("snipeBackgroundColor", "snipeBackgroundColor", reader)
    }
    if (snipeTextColor == null) {
      throw Util.missingProperty("snipeTextColor", "snipeTextColor", reader)
    }
    if (priceImage == null) {
      throw Util.missingProperty("priceImage", "priceImage", reader)
    }
    if (exampleTicketImageRevealed == null) {
      throw Util.missingProperty("exampleTicketImageRevealed", "exampleTicketImageRevealed", reader)
    }
    if (thumbImage == null) {
      throw Util.missingProperty("thumbImage", "thumbImage", reader)
    }
    // Every local is known to be non-null at this point, so each value is passed to the
    // constructor as a non-null String.
    return DashboardScratcherGameApiModel(
        itemID = itemID,
        itemName = itemName,
        templateID = templateID,
        howToPlay = howToPlay,
        additionalTopPrizeText = additionalTopPrizeText,
        winChance = winChance,
        description = description,
        maxPrizeChance = maxPrizeChance,
        gameId = gameId,
        snipeText = snipeText,
        backgroundColor = backgroundColor,
        exampleTicketImage = exampleTicketImage,
        heroImage = heroImage,
        textColor = textColor,
        snipeBackgroundColor = snipeBackgroundColor,
        snipeTextColor = snipeTextColor,
        priceImage = priceImage,
        exampleTicketImageRevealed = exampleTicketImageRevealed,
        thumbImage = thumbImage,
    )
  }

  /**
   * A null model is rejected, not written as JSON null; callers that need nulls must wrap this
   * adapter with nullSafe(), as the message says.
   */
  override fun toJson(writer: JsonWriter, value_: DashboardScratcherGameApiModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All nineteen keys are always written, in the same order and spelling as the options table,
    // so output read back through fromJson passes every missing-property check.
    writer.beginObject()
    writer.name("ItemID")
    // The model's properties are non-null, so no JSON null is written here; the shared String
    // adapter writes each value as a JSON string.
    stringAdapter.toJson(writer, value_.itemID)
    writer.name("ItemName")
    stringAdapter.toJson(writer, value_.itemName)
    writer.name("TemplateID")
    stringAdapter.toJson(writer, value_.templateID)
    writer.name("howToPlay")
    stringAdapter.toJson(writer, value_.howToPlay)
    writer.name("additionalTopPrizeText")
    stringAdapter.toJson(writer, value_.additionalTopPrizeText)
    writer.name("winChance")
    stringAdapter.toJson(writer, value_.winChance)
    writer.name("description")
    stringAdapter.toJson(writer, value_.description)
    writer.name("maxPrizeChance")
    stringAdapter.toJson(writer, value_.maxPrizeChance)
    writer.name("gameId")
    stringAdapter.toJson(writer, value_.gameId)
    writer.name("snipeText")
    stringAdapter.toJson(writer, value_.snipeText)
    writer.name("backgroundColor")
    stringAdapter.toJson(writer, value_.backgroundColor)
    writer.name("exampleTicketImage")
    stringAdapter.toJson(writer, value_.exampleTicketImage)
    writer.name("heroImage")
    stringAdapter.toJson(writer, value_.heroImage)
    writer.name("textColor")
    stringAdapter.toJson(writer, value_.textColor)
    writer.name("snipeBackgroundColor")
    stringAdapter.toJson(writer, value_.snipeBackgroundColor)
    writer.name("snipeTextColor")
    stringAdapter.toJson(writer, value_.snipeTextColor)
    writer.name("priceImage")
    stringAdapter.toJson(writer, value_.priceImage)
    writer.name("exampleTicketImageRevealed")
    stringAdapter.toJson(writer, value_.exampleTicketImageRevealed)
    writer.name("thumbImage")
    // This last value must be written before endObject, which closes the object opened by
    // beginObject.
    stringAdapter.toJson(writer, value_.thumbImage)
    writer.endObject()
  }

  /**
   * The capacity 52 is exactly the result's length: 21 characters for "GeneratedJsonAdapter(", 30
   * for "DashboardScratcherGameApiModel" and 1 for ")", so the builder never has to grow.
   */
  override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("DashboardScratcherGameApiModel").append(')') }
}
