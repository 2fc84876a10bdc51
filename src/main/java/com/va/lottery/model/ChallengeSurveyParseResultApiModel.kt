/*
 * Lets a JSON value that carries no type field be decoded as one of two model types, held in a
 * sealed wrapper. The factory supplies CustomTypeAdapter only for this exact sealed type. The
 * adapter copies the current value, turns it back into a JSON string, tries
 * ChallengeSurveyApiModel and then ChallengeSurveyFragmentApiModel, and returns the first one that
 * parses. Writing unwraps the value and passes it to the matching model adapter.
 */
package com.va.lottery.model

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.ToJson
import java.lang.reflect.Type

sealed class ChallengeSurveyParseResultApiModel {
  data class ChallengeSurveyApiModelWrapper(
    val value: ChallengeSurveyApiModel,
  ): ChallengeSurveyParseResultApiModel()

  data class ChallengeSurveyFragmentApiModelWrapper(
    val value: ChallengeSurveyFragmentApiModel,
  ): ChallengeSurveyParseResultApiModel()

  companion object {
    /**
     * Mapping of all mappable types to the wrapper sealed class type.
     */
    fun create(value: Any): ChallengeSurveyParseResultApiModel? {
      // Returns null for any other type instead of throwing.
      return when (value) {
        is ChallengeSurveyApiModel -> ChallengeSurveyApiModelWrapper(value)
        is ChallengeSurveyFragmentApiModel -> ChallengeSurveyFragmentApiModelWrapper(value)
        else -> null
      }
    }
  }

  class CustomTypeAdapterFactory: JsonAdapter.Factory {
    override fun create(
      type: Type, annotations: MutableSet<out Annotation>, moshi: Moshi,
    ): JsonAdapter<*>? {
      // Only an exact class match gets the adapter, so the wrapper subclasses get none from this
      // factory.
      if (type != ChallengeSurveyParseResultApiModel::class.java) return null
      return CustomTypeAdapter(moshi)
    }
  }

  class CustomTypeAdapter(private val moshi: Moshi): JsonAdapter<ChallengeSurveyParseResultApiModel>() {
    private val jsonAdapter: JsonAdapter<Any> = moshi.adapter(Any::class.java)
    val adapterChallengeSurveyApiModel = moshi.adapter(ChallengeSurveyApiModel::class.java)
    val adapterChallengeSurveyFragmentApiModel = moshi.adapter(ChallengeSurveyFragmentApiModel::class.java)

    @FromJson
    override fun fromJson(reader: JsonReader): ChallengeSurveyParseResultApiModel {
      // peekJson reads from a copy and leaves the real reader where it was, which is why every
      // exit path below calls skipValue itself.
      val jsonValue: Any? = reader.peekJson().readJsonValue()
      val json: String = jsonAdapter.toJson(jsonValue)
      val exceptionMessages = mutableListOf<String>()
      run {
        try {
          // The order of attempts matters: a value that the first adapter accepts always becomes
          // ChallengeSurveyApiModelWrapper and is never tried as a fragment.
          adapterChallengeSurveyApiModel.fromJson(json)?.let {
            val adaptedValue = ChallengeSurveyApiModelWrapper(it)
            reader.skipValue()
            return adaptedValue
          }
        } catch (e: Exception) {
          // Each failure is collected rather than rethrown, so the final error can list the
          // message from every attempt.
          exceptionMessages += "Failed to deserialize as ChallengeSurveyApiModel: ${e.message}"
        }
        try {
          adapterChallengeSurveyFragmentApiModel.fromJson(json)?.let {
            val adaptedValue = ChallengeSurveyFragmentApiModelWrapper(it)
            reader.skipValue()
            return adaptedValue
          }
        } catch (e: Exception) {
          exceptionMessages += "Failed to deserialize as ChallengeSurveyFragmentApiModel: ${e.message}"
        }
      }
      // The value is consumed even when both attempts fail, before the exception is thrown.
      reader.skipValue()
      throw JsonDataException("Cannot deserialize value: $jsonValue. Attempted conversions:\n${exceptionMessages.joinToString("\n")}")
    }

    @ToJson
    override fun toJson(writer: JsonWriter, value: ChallengeSurveyParseResultApiModel?) {
      // A null value falls to else and is written as JSON null.
      when (val value = value) {
        is ChallengeSurveyApiModelWrapper -> adapterChallengeSurveyApiModel.toJson(writer, value.value)
        is ChallengeSurveyFragmentApiModelWrapper -> adapterChallengeSurveyFragmentApiModel.toJson(writer, value.value)
        else -> writer.nullValue()
      }
    }
  }
}
