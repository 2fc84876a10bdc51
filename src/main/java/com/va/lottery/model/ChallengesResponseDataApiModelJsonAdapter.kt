/*
 * Converts a JSON object with total_pages, total_entries and challenges into a
 * ChallengesResponseDataApiModel, and back; all three fields are required. fromJson matches each
 * key against the options table and passes its value to the adapter for that type. It builds the
 * model only after the object closes, so keys may come in any order. toJson writes the same three
 * keys in a fixed order through the same adapters.
 */
package com.va.lottery.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ChallengesResponseDataApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<ChallengesResponseDataApiModel>() {
  /**
   * Each name's position here is the index selectName returns, so the when branch numbers in
   * fromJson must follow this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("total_pages", "total_entries",
      "challenges")

  /**
   * This one Int adapter reads and writes both total_pages and total_entries.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "totalPages")

  private val listOfChallengeSurveyParseResultApiModelAdapter:
      JsonAdapter<List<ChallengeSurveyParseResultApiModel>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      ChallengeSurveyParseResultApiModel::class.java), emptySet(), "challenges")

  override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("ChallengesResponseDataApiModel").append(')') }

  override fun fromJson(reader: JsonReader): ChallengesResponseDataApiModel {
    var totalPages: Int? = null
    var totalEntries: Int? = null
    var challenges: List<ChallengeSurveyParseResultApiModel>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null throws here at once, while a key that never appears is caught
          // only after endObject. A repeated key overwrites the earlier value.
          totalPages = intAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("totalPages", "total_pages", reader)
        }
        1 -> {
          totalEntries = intAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("totalEntries", "total_entries", reader)
        }
        2 -> {
          challenges = listOfChallengeSurveyParseResultApiModelAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("challenges", "challenges", reader)
        }
      }
    }
    reader.endObject()
    // Any local still null here means its key was absent; for example,
    // {"total_pages":2,"challenges":[]} fails on totalEntries.
    return ChallengesResponseDataApiModel(
        totalPages = totalPages ?: throw Util.missingProperty("totalPages", "total_pages", reader),
        totalEntries = totalEntries ?:
            throw Util.missingProperty("totalEntries", "total_entries", reader),
        challenges = challenges ?: throw Util.missingProperty("challenges", "challenges", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ChallengesResponseDataApiModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("total_pages")
    intAdapter.toJson(writer, value_.totalPages)
    writer.name("total_entries")
    intAdapter.toJson(writer, value_.totalEntries)
    writer.name("challenges")
    listOfChallengeSurveyParseResultApiModelAdapter.toJson(writer, value_.challenges)
    writer.endObject()
  }
}
