/*
 * Converts DashboardInstantGameApiModel to and from a JSON object of thirteen string properties,
 * using Moshi's streaming reader and writer. fromJson matches each incoming key against a fixed
 * options table and keeps the value in a local variable. It builds the model only after the object
 * closes, so every property must be present and non-null. toJson writes the same thirteen keys in
 * the same order. Both directions share one String adapter, taken from the Moshi instance at
 * construction.
 */
package com.va.lottery.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
class DashboardInstantGameApiModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DashboardInstantGameApiModel>() {
  /**
   * Each key's position in this list is the branch number in fromJson's when, so reordering or
   * inserting a key without renumbering those branches stores values in the wrong property. Keys
   * match exactly by case, so a lowercase "itemID" in the input gets -1 and is skipped.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("ItemID", "ItemName",
      "TemplateID", "winChance", "gameId", "giid", "description", "maxPrizeChance",
      "howToPlay", "thumbImage", "heroImage", "textColor", "backgroundColor")

  /**
   * A single adapter serves all thirteen properties because every one is a String.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "itemID")

  /**
   * Each local starts as null so that the constructor call at the end can tell an absent key from
   * one that was read.
   */
  override fun fromJson(reader: JsonReader): DashboardInstantGameApiModel {
    var itemID: String? = null
    var itemName: String? = null
    var templateID: String? = null
    var winChance: String? = null
    var gameId: String? = null
    var giid: String? = null
    var description: String? = null
    var maxPrizeChance: String? = null
    var howToPlay: String? = null
    var thumbImage: String? = null
    var heroImage: String? = null
    var textColor: String? = null
    var backgroundColor: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for a key throws here at once, naming both the Kotlin property and
        // the JSON key. If a key appears twice, the later value overwrites the earlier one.
        0 -> itemID = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("itemID",
            "ItemID", reader)
        1 -> itemName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("itemName",
            "ItemName", reader)
        2 -> templateID = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("templateID",
            "TemplateID", reader)
        3 -> winChance = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("winChance",
            "winChance", reader)
        4 -> gameId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gameId",
            "gameId", reader)
        5 -> giid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("giid", "giid",
            reader)
        6 -> description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description",
            "description", reader)
        7 -> maxPrizeChance = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("maxPrizeChance", "maxPrizeChance", reader)
        8 -> howToPlay = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("howToPlay",
            "howToPlay", reader)
        9 -> thumbImage = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("thumbImage",
            "thumbImage", reader)
        10 -> heroImage = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("heroImage",
            "heroImage", reader)
        11 -> textColor = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("textColor",
            "textColor", reader)
        12 -> backgroundColor = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("backgroundColor", "backgroundColor", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value must be skipped as well as the name; otherwise the next pass of the loop
          // would try to read this value as a key.
          reader.skipValue()
        }
      }
    }
    // Consuming the closing brace leaves the reader just past this object, so an enclosing adapter
    // can continue from there.
    reader.endObject()
    // Any local that is still null means its key never appeared. For example, an object that has
    // twelve keys but lacks "giid" gets through the loop and then throws at the giid line, even
    // though all the other values are valid.
    return DashboardInstantGameApiModel(
        itemID = itemID ?: throw Util.missingProperty("itemID", "ItemID", reader),
        itemName = itemName ?: throw Util.missingProperty("itemName", "ItemName", reader),
        templateID = templateID ?: throw Util.missingProperty("templateID", "TemplateID", reader),
        winChance = winChance ?: throw Util.missingProperty("winChance", "winChance", reader),
        gameId = gameId ?: throw Util.missingProperty("gameId", "gameId", reader),
        giid = giid ?: throw Util.missingProperty("giid", "giid", reader),
        description = description ?: throw Util.missingProperty("description", "description",
            reader),
        maxPrizeChance = maxPrizeChance ?: throw Util.missingProperty("maxPrizeChance",
            "maxPrizeChance", reader),
        howToPlay = howToPlay ?: throw Util.missingProperty("howToPlay", "howToPlay", reader),
        thumbImage = thumbImage ?: throw Util.missingProperty("thumbImage", "thumbImage", reader),
        heroImage = heroImage ?: throw Util.missingProperty("heroImage", "heroImage", reader),
        textColor = textColor ?: throw Util.missingProperty("textColor", "textColor", reader),
        backgroundColor = backgroundColor ?: throw Util.missingProperty("backgroundColor",
            "backgroundColor", reader)
    )
  }

  /**
   * This adapter never writes a JSON null for the object itself; a null value is rejected before
   * anything is written.
   */
  override fun toJson(writer: JsonWriter, value_: DashboardInstantGameApiModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // The output keys are spelled exactly as in options, including the capitalised ItemID,
    // ItemName and TemplateID, so fromJson can read back what toJson writes.
    writer.name("ItemID")
    stringAdapter.toJson(writer, value_.itemID)
    writer.name("ItemName")
    stringAdapter.toJson(writer, value_.itemName)
    writer.name("TemplateID")
    stringAdapter.toJson(writer, value_.templateID)
    writer.name("winChance")
    stringAdapter.toJson(writer, value_.winChance)
    writer.name("gameId")
    stringAdapter.toJson(writer, value_.gameId)
    writer.name("giid")
    stringAdapter.toJson(writer, value_.giid)
    writer.name("description")
    stringAdapter.toJson(writer, value_.description)
    writer.name("maxPrizeChance")
    stringAdapter.toJson(writer, value_.maxPrizeChance)
    writer.name("howToPlay")
    stringAdapter.toJson(writer, value_.howToPlay)
    writer.name("thumbImage")
    stringAdapter.toJson(writer, value_.thumbImage)
    writer.name("heroImage")
    stringAdapter.toJson(writer, value_.heroImage)
    writer.name("textColor")
    stringAdapter.toJson(writer, value_.textColor)
    writer.name("backgroundColor")
    stringAdapter.toJson(writer, value_.backgroundColor)
    writer.endObject()
  }

  /**
   * The 50 is only the starting capacity of the builder; the text labels the adapter when it is
   * printed.
   */
  override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("DashboardInstantGameApiModel").append(')') }
}
