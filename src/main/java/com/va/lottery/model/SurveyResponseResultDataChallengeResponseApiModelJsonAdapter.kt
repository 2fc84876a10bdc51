/*
 * Reads and writes SurveyResponseResultDataChallengeResponseApiModel as a JSON object with the
 * keys id, status and approval_status. fromJson gathers the three values in any order, skipping
 * unknown keys. It builds the model only when all three are present and non-null, and toJson
 * writes them back in the same fixed order. No field has a default, so the constructor is always
 * called directly.
 */
package com.va.lottery.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class SurveyResponseResultDataChallengeResponseApiModelJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SurveyResponseResultDataChallengeResponseApiModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "status",
      "approval_status")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  /**
   * Shared by status and approval_status, both non-null strings.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "status")

  override fun fromJson(reader: JsonReader): SurveyResponseResultDataChallengeResponseApiModel {
    var id: Int? = null
    var status: String? = null
    var approvalStatus: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null throws unexpectedNull here; an absent key is caught after the
          // loop by missingProperty. A repeated key keeps its last value.
          id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        1 -> {
          status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status",
              reader)
        }
        2 -> {
          approvalStatus = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("approvalStatus", "approval_status", reader)
        }
      }
    }
    reader.endObject()
    // For example, {"id":5,"status":"done"} reaches here with approvalStatus still null and throws
    // missingProperty for approval_status.
    val nonnullId = id ?: throw Util.missingProperty("id", "id", reader)
    val nonnullStatus = status ?: throw Util.missingProperty("status", "status", reader)
    val nonnullApprovalStatus = approvalStatus ?: throw
        Util.missingProperty("approvalStatus", "approval_status", reader)
    return SurveyResponseResultDataChallengeResponseApiModel(
        id = nonnullId,
        status = nonnullStatus,
        approvalStatus = nonnullApprovalStatus)
  }

  override fun toJson(writer: JsonWriter,
      `value_`: SurveyResponseResultDataChallengeResponseApiModel?) {
    if (`value_` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("status")
    stringAdapter.toJson(writer, value_.status)
    writer.name("approval_status")
    stringAdapter.toJson(writer, value_.approvalStatus)
    writer.endObject()
  }

  /**
   * 71 = 21 + 49 + 1, the exact length of the built text.
   */
  override fun toString(): String = buildString(71) {
      append("GeneratedJsonAdapter(").append("SurveyResponseResultDataChallengeResponseApiModel")
      append(')') }
}
