/*
 * Converts ChallengeSurveyFragmentApiModel to and from a JSON object with the keys id, heading,
 * subheading, image_url and award_amount. fromJson walks the object once. It matches each key to
 * an index in the preselected options and stores the value in a nullable local. Only after the
 * object closes does it check that all five values were seen. toJson writes the same five keys in
 * a fixed order. The int and string adapters are taken from Moshi once, at construction, and
 * reused for every call.
 */
package com.va.lottery.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ChallengeSurveyFragmentApiModelJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ChallengeSurveyFragmentApiModel>() {
  /**
   * selectName returns a key's position in this list, and the when branches below depend on that
   * order: "image_url" gives 3 and goes to imageUrl.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "heading", "subheading",
      "image_url", "award_amount")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "heading")

  override fun fromJson(reader: JsonReader): ChallengeSurveyFragmentApiModel {
    var id: Int? = null
    var heading: String? = null
    var subheading: String? = null
    var imageUrl: String? = null
    var awardAmount: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for a known key throws here at once, while an absent key is only
        // reported after endObject.
        0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> heading = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("heading",
            "heading", reader)

        2 -> subheading = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subheading",
            "subheading", reader)

        3 -> imageUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("imageUrl",
            "image_url", reader)

        4 -> awardAmount = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("awardAmount",
            "award_amount", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Keys not in options give -1. Skipping the value as well as the name leaves the reader
          // at the next key, so unknown keys never cause a failure.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A repeated key just overwrites the earlier value, and any key still missing throws
    // missingProperty with both its Kotlin and JSON names.
    return ChallengeSurveyFragmentApiModel(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        heading = heading ?: throw Util.missingProperty("heading", "heading", reader),
        subheading = subheading ?: throw Util.missingProperty("subheading", "subheading", reader),
        imageUrl = imageUrl ?: throw Util.missingProperty("imageUrl", "image_url", reader),
        awardAmount = awardAmount ?: throw Util.missingProperty("awardAmount", "award_amount",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ChallengeSurveyFragmentApiModel?) {
    if (value_ == null) {
      // Null input is rejected, so writing a nullable value needs the nullSafe wrapper.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("heading")
    stringAdapter.toJson(writer, value_.heading)
    writer.name("subheading")
    stringAdapter.toJson(writer, value_.subheading)
    writer.name("image_url")
    stringAdapter.toJson(writer, value_.imageUrl)
    writer.name("award_amount")
    stringAdapter.toJson(writer, value_.awardAmount)
    writer.endObject()
  }

  /**
   * 53 is exactly the result's length: 21 for "GeneratedJsonAdapter(", 31 for the class name and 1
   * for the closing parenthesis.
   */
  override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("ChallengeSurveyFragmentApiModel").append(')') }
}
