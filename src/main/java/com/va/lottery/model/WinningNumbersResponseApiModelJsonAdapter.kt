/*
 * Converts WinningNumbersResponseApiModel to and from a JSON object with the keys responseID,
 * message, currentResults and pastResults. The adapters for Int, String and the two result lists
 * are looked up from the Moshi instance once, at construction, and reused for every call.
 * Converting each list element is left to whichever adapters Moshi resolves for
 * CurrentResultApiModel and PastResultApiModel. toJson writes all four keys in a fixed order.
 * fromJson accepts them in any order, skips unknown keys, and requires all four to be present and
 * non-null.
 */
package com.va.lottery.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
class WinningNumbersResponseApiModelJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<WinningNumbersResponseApiModel>() {
  /**
   * Indexes 0 to 3 of these names are the branch numbers in fromJson's when, so changing their
   * order needs the same change there.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("responseID", "message",
      "currentResults", "pastResults")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "responseID")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "message")

  /**
   * Types.newParameterizedType builds the List<CurrentResultApiModel> type at runtime, so Moshi
   * can choose an adapter by element type even though generic types are erased.
   */
  private val listOfCurrentResultApiModelAdapter:
      JsonAdapter<List<CurrentResultApiModel>> = moshi.adapter(Types.newParameterizedType(List::class.java,
      CurrentResultApiModel::class.java), emptySet(), "currentResults")

  private val listOfPastResultApiModelAdapter: JsonAdapter<List<PastResultApiModel>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PastResultApiModel::class.java),
      emptySet(), "pastResults")

  override fun toJson(writer: JsonWriter, value_: WinningNumbersResponseApiModel?) {
    // A null model throws instead of producing JSON null; callers that need null output must use
    // nullSafe.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("responseID")
    this.intAdapter.toJson(writer, value_.responseID)
    writer.name("message")
    this.stringAdapter.toJson(writer, value_.message)
    writer.name("currentResults")
    this.listOfCurrentResultApiModelAdapter.toJson(writer, value_.currentResults)
    writer.name("pastResults")
    this.listOfPastResultApiModelAdapter.toJson(writer, value_.pastResults)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): WinningNumbersResponseApiModel {
    // Each holder stays null until its key is read, so a null after the loop means the key never
    // appeared in the object.
    var responseID: Int? = null
    var message: String? = null
    var currentResults: List<CurrentResultApiModel>? = null
    var pastResults: List<PastResultApiModel>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
          responseID = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("responseID",
              "responseID", reader)
        }
        1 -> {
          message = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
              "message", reader)
        }
        // An empty JSON array gives an empty list and is accepted; only a JSON null for the list
        // throws here.
        2 -> {
          currentResults = this.listOfCurrentResultApiModelAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("currentResults", "currentResults", reader)
        }
        3 -> {
          pastResults = this.listOfPastResultApiModelAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("pastResults", "pastResults", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The missing-key checks run in argument order, so when several keys are absent the error
    // names responseID first.
    return WinningNumbersResponseApiModel(
        responseID = responseID ?: throw Util.missingProperty("responseID", "responseID", reader),
        message = message ?: throw Util.missingProperty("message", "message", reader),
        currentResults = currentResults ?: throw Util.missingProperty("currentResults",
            "currentResults", reader),
        pastResults = pastResults ?: throw Util.missingProperty("pastResults", "pastResults",
            reader)
    )
  }

  /**
   * The capacity 52 is the exact result length: 21 characters for "GeneratedJsonAdapter(", 30 for
   * the model name and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(52) {
    append("GeneratedJsonAdapter(").append("WinningNumbersResponseApiModel").append(')')
  }
}
