/*
 * Converts DrawEntriesDataApiModel to and from JSON with Moshi. fromJson walks the object's keys,
 * matching each one by index against a fixed option list. It hands each value to an Int adapter or
 * a reward-list adapter, which are fetched from the Moshi instance once at construction and
 * reused. The model is built only after the whole object has been read. toJson writes the three
 * keys in a fixed order.
 */
package com.va.lottery.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class DrawEntriesDataApiModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DrawEntriesDataApiModel>() {
  /**
   * The indexes 0, 1 and 2 of these names pick the branches of the when in fromJson, so reordering
   * them would send values to the wrong field.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("total_pages", "total_entries",
      "rewards")

  /**
   * One Int adapter serves both total_pages and total_entries.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "totalPages")

  private val listOfRewardDrawEntryApiModelAdapter: JsonAdapter<List<RewardDrawEntryApiModel>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, RewardDrawEntryApiModel::class.java),
      emptySet(), "rewards")

  override fun fromJson(reader: JsonReader): DrawEntriesDataApiModel {
    var totalPages: Int? = null
    var totalEntries: Int? = null
    var rewards: List<RewardDrawEntryApiModel>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for any key missing from options.
      when (reader.selectName(this.options)) {
        // An explicit JSON null fails at once, while an absent key is reported only after the
        // object ends. If a key appears twice, the last value wins.
        0 -> totalPages = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalPages",
            "total_pages", reader)
        1 -> totalEntries = this.intAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("totalEntries", "total_entries", reader)
        2 -> rewards = this.listOfRewardDrawEntryApiModelAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("rewards", "rewards", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any field still null here was never present in the object, so its missing-property error is
    // thrown.
    return DrawEntriesDataApiModel(
        totalPages = totalPages ?: throw Util.missingProperty("totalPages", "total_pages", reader),
        totalEntries = totalEntries ?: throw Util.missingProperty("totalEntries", "total_entries",
            reader),
        rewards = rewards ?: throw Util.missingProperty("rewards", "rewards", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: DrawEntriesDataApiModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("total_pages")
    this.intAdapter.toJson(writer, value_.totalPages)
    writer.name("total_entries")
    this.intAdapter.toJson(writer, value_.totalEntries)
    writer.name("rewards")
    this.listOfRewardDrawEntryApiModelAdapter.toJson(writer, value_.rewards)
    writer.endObject()
  }

  /**
   * 45 is the exact length of the text built: 21 for the prefix, 23 for the class name and 1 for
   * the parenthesis.
   */
  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("DrawEntriesDataApiModel").append(')')
    }
}
