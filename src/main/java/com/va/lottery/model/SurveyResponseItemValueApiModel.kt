/*
 * Wraps a survey answer value that is either an Int or a String in a sealed type, and converts it
 * to and from JSON with Moshi. The factory hands CustomTypeAdapter to Moshi whenever the sealed
 * base type itself is requested. The adapter buffers each incoming value, tries the Int adapter
 * before the String adapter, and writes a wrapper back out as its bare value. create builds the
 * same wrappers from an untyped Kotlin value.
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

sealed class SurveyResponseItemValueApiModel {
    data class kotlinIntWrapper(val value: Int) : SurveyResponseItemValueApiModel()
    data class kotlinStringWrapper(val value: String) : SurveyResponseItemValueApiModel()

    companion object {
        /**
         * Returns null for any other runtime type, so a Long, or a Double such as 3.0, is not
         * wrapped.
         */
        fun create(value: Any): SurveyResponseItemValueApiModel? {
            return when (value) {
                is Int -> kotlinIntWrapper(value)
                is String -> kotlinStringWrapper(value)
                else -> null
            }
        }
    }

    class CustomTypeAdapter(private val moshi: Moshi) : JsonAdapter<SurveyResponseItemValueApiModel>() {
        val adapterkotlinInt: JsonAdapter<Int> = moshi.adapter(Int::class.java)
        val adapterkotlinString: JsonAdapter<String> = moshi.adapter(String::class.java)
        private val jsonAdapter: JsonAdapter<Any> = moshi.adapter(Any::class.java)

        @FromJson
        override fun fromJson(reader: JsonReader): SurveyResponseItemValueApiModel {
            // peekJson reads from a copy, so the real reader stays positioned at the value; every
            // success path and the failure path call skipValue to move it past the value.
            val value = reader.peekJson().readJsonValue()

            // Try each wrapped type in turn, collecting the failures for the error message
            val json = jsonAdapter.toJson(value)
            val errors = mutableListOf<String>()
            try {
                // Int is tried first, so any input the Int adapter accepts becomes an int wrapper
                // even if a String would also fit; an adapter that returns null instead of
                // throwing adds no error line and falls through to the next attempt.
                adapterkotlinInt.fromJson(json)?.let {
                    reader.skipValue()
                    return kotlinIntWrapper(it)
                }
            }
            catch (e: Exception) {
                errors.add("Failed to deserialize as kotlin.Int: ${e.message}")
            }

            try {
                adapterkotlinString.fromJson(json)?.let {
                    reader.skipValue()
                    return kotlinStringWrapper(it)
                }
            }
            catch (e: Exception) {
                errors.add("Failed to deserialize as kotlin.String: ${e.message}")
            }

            reader.skipValue()

            val errorDetail = errors.joinToString("\n")
            throw JsonDataException("Cannot deserialize value: $value. Attempted conversions:\n$errorDetail")
        }

        @ToJson
        override fun toJson(writer: JsonWriter, value: SurveyResponseItemValueApiModel?) {
            if (value == null) {
                writer.nullValue()
                return
            }
            when (value) {
                is kotlinIntWrapper -> adapterkotlinInt.toJson(writer, value.value)
                is kotlinStringWrapper -> adapterkotlinString.toJson(writer, value.value)
            }
        }
    }

    class CustomTypeAdapterFactory : JsonAdapter.Factory {
        override fun create(type: Type, annotations: MutableSet<out Annotation>, moshi: Moshi): JsonAdapter<*>? {
            // Matches only the exact sealed type; a request for a wrapper subclass returns null
            // and is left to other factories.
            if (type == SurveyResponseItemValueApiModel::class.java) {
                return CustomTypeAdapter(moshi)
            }
            return null
        }
    }

}
