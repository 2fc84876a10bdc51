/*
 * Reads and writes DashboardRaffleGameApiModel as a JSON object with Moshi, where all 22
 * properties are required non-null strings. fromJson walks the object's keys, matches each against
 * the options table by index, and reads every value through the one shared String adapter into a
 * local variable. After the object closes, it builds the model, failing if any key was absent.
 * toJson writes the same 22 keys in table order. The options list, the numbered when branches and
 * the writer.name calls must stay in step, because JSON keys such as "ItemID" differ from property
 * names such as itemID.
 */
package com.va.lottery.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
class DashboardRaffleGameApiModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DashboardRaffleGameApiModel>() {
  /**
   * The position of each name is the number selectName returns: "ItemID" is 0 and "pastWinnersURL"
   * is 21. Inserting or reordering a name shifts every later index, so the when branches in
   * fromJson must be renumbered with it. Matching is exact, so a key spelled "itemID" gets -1 and
   * is skipped.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("ItemID", "ItemName", "TemplateID",
      "logoImage", "heroImage", "textColor", "backgroundColor", "thumbImage",
      "animationBackgroundColor", "jackpotTitle", "winChance", "igtBrandName", "description",
      "npiGameId", "additionalTopPrizeText", "oddsPrizesURL", "howToPlay", "maxPrizeChance",
      "ticketPrice", "npiGIID", "alternatePrize", "pastWinnersURL")

  /**
   * All 22 fields are strings, so this one adapter serves every field in both directions. The
   * "itemID" argument only labels the adapter lookup and does not tie the adapter to that field.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "itemID")

  /**
   * Returns a fully populated model or throws a JsonDataException from Util, either while reading
   * or after the object closes.
   */
  override fun fromJson(reader: JsonReader): DashboardRaffleGameApiModel {
    // Each local starts as null. The loop rejects explicit JSON nulls, so a null left after the
    // loop can only mean the key never appeared.
    var itemID: String? = null
    var itemName: String? = null
    var templateID: String? = null
    var logoImage: String? = null
    var heroImage: String? = null
    var textColor: String? = null
    var backgroundColor: String? = null
    var thumbImage: String? = null
    var animationBackgroundColor: String? = null
    var jackpotTitle: String? = null
    var winChance: String? = null
    var igtBrandName: String? = null
    var description: String? = null
    var npiGameId: String? = null
    var additionalTopPrizeText: String? = null
    var oddsPrizesURL: String? = null
    var howToPlay: String? = null
    var maxPrizeChance: String? = null
    var ticketPrice: String? = null
    var npiGIID: String? = null
    var alternatePrize: String? = null
    var pastWinnersURL: String? = null
    // Fails unless the next token opens an object, so an array or a bare string stops here before
    // any field is read.
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null such as "ItemID": null throws right away, and the error names both the
        // property and the JSON key. If a key appears twice, the later value overwrites the
        // earlier one.
        0 -> itemID = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("itemID",
            "ItemID", reader)
        1 -> itemName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("itemName",
            "ItemName", reader)
        2 -> templateID = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("templateID",
            "TemplateID", reader)
        3 -> logoImage = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("logoImage",
            "logoImage", reader)
        4 -> heroImage = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("heroImage",
            "heroImage", reader)
        5 -> textColor = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("textColor",
            "textColor", reader)
        6 -> backgroundColor = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("backgroundColor", "backgroundColor", reader)
        7 -> thumbImage = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("thumbImage",
            "thumbImage", reader)
        8 -> animationBackgroundColor = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("animationBackgroundColor", "animationBackgroundColor",
                reader)
        9 -> jackpotTitle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "jackpotTitle", "jackpotTitle", reader)
        10 -> winChance = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("winChance",
            "winChance", reader)
        11 -> igtBrandName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "igtBrandName", "igtBrandName", reader)
        12 -> description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "description", "description", reader)
        13 -> npiGameId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("npiGameId",
            "npiGameId", reader)
        14 -> additionalTopPrizeText = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("additionalTopPrizeText", "additionalTopPrizeText", reader)
        15 -> oddsPrizesURL = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "oddsPrizesURL", "oddsPrizesURL", reader)
        16 -> howToPlay = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("howToPlay",
            "howToPlay", reader)
        17 -> maxPrizeChance = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "maxPrizeChance", "maxPrizeChance", reader)
        18 -> ticketPrice = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ticketPrice",
            "ticketPrice", reader)
        19 -> npiGIID = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("npiGIID",
            "npiGIID", reader)
        20 -> alternatePrize = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "alternatePrize", "alternatePrize", reader)
        21 -> pastWinnersURL = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "pastWinnersURL", "pastWinnersURL", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Presence is checked only after this point, so every missing key is detected after the full
    // object has been read.
    reader.endObject()
    // The checks run in argument order and the first absent key throws. For example, an object
    // missing both ItemName and ticketPrice reports itemName.
    return DashboardRaffleGameApiModel(
        itemID = itemID ?: throw Util.missingProperty("itemID", "ItemID", reader),
        itemName = itemName ?: throw Util.missingProperty("itemName", "ItemName", reader),
        templateID = templateID ?: throw Util.missingProperty("templateID", "TemplateID", reader),
        logoImage = logoImage ?: throw Util.missingProperty("logoImage", "logoImage", reader),
        heroImage = heroImage ?: throw Util.missingProperty("heroImage", "heroImage", reader),
        textColor = textColor ?: throw Util.missingProperty("textColor", "textColor", reader),
        backgroundColor = backgroundColor ?: throw Util.missingProperty("backgroundColor",
            "backgroundColor", reader),
        thumbImage = thumbImage ?: throw Util.missingProperty("thumbImage", "thumbImage", reader),
        animationBackgroundColor = animationBackgroundColor ?:
            throw Util.missingProperty("animationBackgroundColor", "animationBackgroundColor",
                reader),
        jackpotTitle = jackpotTitle ?: throw Util.missingProperty("jackpotTitle", "jackpotTitle",
            reader),
        winChance = winChance ?: throw Util.missingProperty("winChance", "winChance", reader),
        igtBrandName = igtBrandName ?: throw Util.missingProperty("igtBrandName", "igtBrandName",
            reader),
        description = description ?: throw Util.missingProperty("description", "description",
            reader),
        npiGameId = npiGameId ?: throw Util.missingProperty("npiGameId", "npiGameId", reader),
        additionalTopPrizeText = additionalTopPrizeText ?:
            throw Util.missingProperty("additionalTopPrizeText", "additionalTopPrizeText", reader),
        oddsPrizesURL = oddsPrizesURL ?: throw Util.missingProperty("oddsPrizesURL",
            "oddsPrizesURL", reader),
        howToPlay = howToPlay ?: throw Util.missingProperty("howToPlay", "howToPlay", reader),
        maxPrizeChance = maxPrizeChance ?: throw Util.missingProperty("maxPrizeChance",
            "maxPrizeChance", reader),
        ticketPrice = ticketPrice ?: throw Util.missingProperty("ticketPrice", "ticketPrice",
            reader),
        npiGIID = npiGIID ?: throw Util.missingProperty("npiGIID", "npiGIID", reader),
        alternatePrize = alternatePrize ?: throw Util.missingProperty("alternatePrize",
            "alternatePrize", reader),
        pastWinnersURL = pastWinnersURL ?: throw Util.missingProperty("pastWinnersURL",
            "pastWinnersURL", reader)
    )
  }

  /**
   * Writes exactly one object per call. It does not accept null itself; a caller needing null
   * support wraps the adapter with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: DashboardRaffleGameApiModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All 22 keys are always written because every property is non-null. Output order follows
    // these calls, not the order the keys had in any JSON that was read.
    writer.beginObject()
    // Each name here must match the spelling in options, or JSON written by this method would fail
    // to read back as a missing property.
    writer.name("ItemID")
    stringAdapter.toJson(writer, value_.itemID)
    writer.name("ItemName")
    stringAdapter.toJson(writer, value_.itemName)
    writer.name("TemplateID")
    stringAdapter.toJson(writer, value_.templateID)
    writer.name("logoImage")
    stringAdapter.toJson(writer, value_.logoImage)
    writer.name("heroImage")
    stringAdapter.toJson(writer, value_.heroImage)
    writer.name("textColor")
    stringAdapter.toJson(writer, value_.textColor)
    writer.name("backgroundColor")
    stringAdapter.toJson(writer, value_.backgroundColor)
    writer.name("thumbImage")
    stringAdapter.toJson(writer, value_.thumbImage)
    writer.name("animationBackgroundColor")
    stringAdapter.toJson(writer, value_.animationBackgroundColor)
    writer.name("jackpotTitle")
    stringAdapter.toJson(writer, value_.jackpotTitle)
    writer.name("winChance")
    stringAdapter.toJson(writer, value_.winChance)
    writer.name("igtBrandName")
    stringAdapter.toJson(writer, value_.igtBrandName)
    writer.name("description")
    stringAdapter.toJson(writer, value_.description)
    writer.name("npiGameId")
    stringAdapter.toJson(writer, value_.npiGameId)
    writer.name("additionalTopPrizeText")
    stringAdapter.toJson(writer, value_.additionalTopPrizeText)
    writer.name("oddsPrizesURL")
    stringAdapter.toJson(writer, value_.oddsPrizesURL)
    writer.name("howToPlay")
    stringAdapter.toJson(writer, value_.howToPlay)
    writer.name("maxPrizeChance")
    stringAdapter.toJson(writer, value_.maxPrizeChance)
    writer.name("ticketPrice")
    stringAdapter.toJson(writer, value_.ticketPrice)
    writer.name("npiGIID")
    stringAdapter.toJson(writer, value_.npiGIID)
    writer.name("alternatePrize")
    stringAdapter.toJson(writer, value_.alternatePrize)
    writer.name("pastWinnersURL")
    stringAdapter.toJson(writer, value_.pastWinnersURL)
    writer.endObject()
  }

  /**
   * The capacity 49 is the exact output length: 21 characters for "GeneratedJsonAdapter(", 27 for
   * the model name and 1 for ")".
   */
  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("DashboardRaffleGameApiModel").append(')')
    }
}
