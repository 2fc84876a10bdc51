/*
 * Converts a SurveyResponseResultDataApiModel to and from a JSON object with the keys
 * challenge_response, challenge_respondable, respondable_info and response_message, passing each
 * value to the adapter Moshi supplies for its type. fromJson collects values in any order and
 * notes in a bitmask whether response_message appeared. It then calls the constructor directly or,
 * when that key was absent, a cached reflective constructor that applies the declared default.
 * toJson writes all four keys in a fixed order.
 */
package com.va.lottery.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class SurveyResponseResultDataApiModelJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SurveyResponseResultDataApiModel>() {
  /**
   * selectName returns a key's position in this list, which fixes the numbers 0 to 3 used in
   * fromJson; any other key gives -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("challenge_response",
      "challenge_respondable", "respondable_info", "response_message")

  private val surveyResponseResultDataChallengeResponseApiModelAdapter:
      JsonAdapter<SurveyResponseResultDataChallengeResponseApiModel> =
      moshi.adapter(SurveyResponseResultDataChallengeResponseApiModel::class.java, emptySet(),
      "challengeResponse")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "challengeRespondable")

  private val respondableInfoApiModelAdapter: JsonAdapter<RespondableInfoApiModel> =
      moshi.adapter(RespondableInfoApiModel::class.java, emptySet(), "respondableInfo")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "responseMessage")

  @Volatile
  private var constructorRef: Constructor<SurveyResponseResultDataApiModel>? = null

  override fun fromJson(reader: JsonReader): SurveyResponseResultDataApiModel {
    var challengeResponse: SurveyResponseResultDataChallengeResponseApiModel? = null
    var challengeRespondable: Boolean? = null
    var respondableInfo: RespondableInfoApiModel? = null
    var responseMessage: String? = null
    // -1 sets every bit, meaning use defaults; only bit 3 (value 8), the position of
    // responseMessage, is ever cleared.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A JSON null for a required key throws unexpectedNull here, while an absent key fails
          // after the loop with missingProperty; a repeated key keeps its last value.
          challengeResponse = surveyResponseResultDataChallengeResponseApiModelAdapter.fromJson(
              reader) ?: throw Util.unexpectedNull("challengeResponse", "challenge_response",
              reader)
        }
        1 -> {
          challengeRespondable = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("challengeRespondable", "challenge_respondable", reader)
        }
        2 -> {
          respondableInfo = respondableInfoApiModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("respondableInfo", "respondable_info", reader)
        }
        3 -> {
          responseMessage = nullableStringAdapter.fromJson(reader)
          // -1 and 0xfffffff7 gives -9; a message given as JSON null still clears the bit, so null
          // is passed instead of the default.
          mask0 = mask0 and 0xfffffff7.toInt()
        }
      }
    }
    reader.endObject()
    // Equal only when response_message was present; an object without it keeps mask0 at -1 and
    // takes the reflective path.
    if (mask0 == 0xfffffff7.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      val nonnullChallengeResponse = challengeResponse ?: throw
          Util.missingProperty("challengeResponse", "challenge_response", reader)
        val nonnullChallengeRespondable = challengeRespondable ?:
          throw Util.missingProperty("challengeRespondable", "challenge_respondable", reader)
        val nonnullRespondableInfo = respondableInfo ?:
          throw Util.missingProperty("respondableInfo", "respondable_info", reader)
        return SurveyResponseResultDataApiModel(
            challengeResponse = nonnullChallengeResponse,
            challengeRespondable = nonnullChallengeRespondable,
            respondableInfo = nonnullRespondableInfo,
            responseMessage = responseMessage)
    }
    // Reflectively invoke the synthetic defaults constructor
    @Suppress("UNCHECKED_CAST")
    val localConstructor = this.constructorRef ?:
        SurveyResponseResultDataApiModel::class.java.getDeclaredConstructor(
            SurveyResponseResultDataChallengeResponseApiModel::class.java,
            Boolean::class.javaPrimitiveType,
            RespondableInfoApiModel::class.java,
            String::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER)
      .also {
        // The lookup by the four field types, an Int mask and the marker class runs only once;
        // later calls reuse the stored constructor.
        this.constructorRef = it
      }
    val nonnullChallengeResponse = challengeResponse ?: throw
      Util.missingProperty("challengeResponse", "challenge_response", reader)
    val nonnullChallengeRespondable = challengeRespondable ?:
      throw Util.missingProperty("challengeRespondable", "challenge_respondable", reader)
    val nonnullRespondableInfo = respondableInfo ?:
      throw Util.missingProperty("respondableInfo", "respondable_info", reader)
    // mask0 is -1 here, so the default for responseMessage applies; the trailing null fills the
    // marker parameter.
    return localConstructor.newInstance(
        /* challengeResponse = */ nonnullChallengeResponse,
        /* challengeRespondable = */ nonnullChallengeRespondable,
        /* respondableInfo = */ nonnullRespondableInfo,
        /* responseMessage = */ responseMessage,
        /* mask0 = */ mask0,
        /* constructorMarker = */ null)
  }

  override fun toJson(writer: JsonWriter, `value_`: SurveyResponseResultDataApiModel?) {
    if (`value_` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("challenge_response")
    surveyResponseResultDataChallengeResponseApiModelAdapter.toJson(writer, value_.challengeResponse)
    writer.name("challenge_respondable")
    booleanAdapter.toJson(writer, value_.challengeRespondable)
    writer.name("respondable_info")
    respondableInfoApiModelAdapter.toJson(writer, value_.respondableInfo)
    writer.name("response_message")
    nullableStringAdapter.toJson(writer, value_.responseMessage)
    writer.endObject()
  }

  /**
   * 54 = 21 + 32 + 1, the exact length of the built text.
   */
  override fun toString(): String = buildString(54) {
      append("GeneratedJsonAdapter(").append("SurveyResponseResultDataApiModel").append(')') }
}
