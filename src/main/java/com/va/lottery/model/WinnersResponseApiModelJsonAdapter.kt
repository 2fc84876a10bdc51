/*
 * Converts WinnersResponseApiModel to and from a JSON object with the keys
 * RecentWinnersInformationItems, BTMID, ErrorCode and ErrorMessage. The list and the error code
 * are handed to adapters obtained from Moshi, so the decoding of each winner and of the error code
 * happens there. fromJson skips unknown keys and requires all four values, non-null. toJson writes
 * them back in a fixed order.
 */
package com.va.lottery.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class WinnersResponseApiModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<WinnersResponseApiModel>() {
  /**
   * The position in this list is the selectName result used by the when branches in fromJson, from
   * 0 for RecentWinnersInformationItems to 3 for ErrorMessage.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("RecentWinnersInformationItems",
      "BTMID", "ErrorCode", "ErrorMessage")

  /**
   * The parameterized List type makes Moshi supply a list adapter that decodes each element with
   * its adapter for WinnerInfoApiModel. One bad winner entry therefore fails the whole response.
   */
  private val listOfWinnerInfoApiModelAdapter: JsonAdapter<List<WinnerInfoApiModel>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, WinnerInfoApiModel::class.java),
      emptySet(), "recentWinnersInformationItems")

  /**
   * BTMID and ErrorMessage both use this adapter.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "BTMID")

  /**
   * The decoding of ErrorCode is left entirely to whatever adapter moshi returns for
   * ServiceOperationErrorCodeApiModel.
   */
  private val serviceOperationErrorCodeApiModelAdapter: JsonAdapter<ServiceOperationErrorCodeApiModel>
      = moshi.adapter(ServiceOperationErrorCodeApiModel::class.java, emptySet(), "errorCode")

  public override fun fromJson(reader: JsonReader): WinnersResponseApiModel {
    var recentWinnersInformationItems: List<WinnerInfoApiModel>? = null
    var bTMID: String? = null
    var errorCode: ServiceOperationErrorCodeApiModel? = null
    var errorMessage: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        // An empty array is accepted and gives an empty list, but a JSON null for the list throws
        // here.
        0 -> recentWinnersInformationItems = this.listOfWinnerInfoApiModelAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("recentWinnersInformationItems",
            "RecentWinnersInformationItems", reader)
        1 -> bTMID = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("BTMID",
            "BTMID", reader)
        2 -> errorCode = this.serviceOperationErrorCodeApiModelAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("errorCode", "ErrorCode", reader)
        3 -> errorMessage = this.stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("errorMessage", "ErrorMessage", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All four values must have been seen. An error reply that omits RecentWinnersInformationItems
    // still fails with missingProperty, even when ErrorCode and ErrorMessage are present.
    return WinnersResponseApiModel(
        recentWinnersInformationItems = recentWinnersInformationItems ?: throw
            Util.missingProperty("recentWinnersInformationItems", "RecentWinnersInformationItems",
            reader),
        BTMID = bTMID ?: throw Util.missingProperty("BTMID", "BTMID", reader),
        errorCode = errorCode ?: throw Util.missingProperty("errorCode", "ErrorCode", reader),
        errorMessage = errorMessage ?: throw Util.missingProperty("errorMessage", "ErrorMessage",
            reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: WinnersResponseApiModel?): Unit {
    // Writing a null response throws; wrap the adapter with nullSafe() where null is possible.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // The keys come out in a fixed order, with the list written through the same adapter that
    // reads it.
    writer.beginObject()
    writer.name("RecentWinnersInformationItems")
    this.listOfWinnerInfoApiModelAdapter.toJson(writer, value.recentWinnersInformationItems)
    writer.name("BTMID")
    this.stringAdapter.toJson(writer, value.BTMID)
    writer.name("ErrorCode")
    this.serviceOperationErrorCodeApiModelAdapter.toJson(writer, value.errorCode)
    writer.name("ErrorMessage")
    this.stringAdapter.toJson(writer, value.errorMessage)
    writer.endObject()
  }

  /**
   * The capacity is 21 + 23 + 1 = 45 characters, the exact length of
   * "GeneratedJsonAdapter(WinnersResponseApiModel)".
   */
  public override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("WinnersResponseApiModel").append(')') }
}
