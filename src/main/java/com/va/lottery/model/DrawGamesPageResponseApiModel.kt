/*
 * Models a draws response that is either a legacy draws payload or a paged draw list, and converts
 * it to and from JSON. The factory gives Moshi a custom adapter for this sealed type. That adapter
 * decodes by trying the legacy shape first and then the paged shape against a copy of the JSON,
 * wrapping the first success. Encoding unwraps the value and delegates to the matching model
 * adapter, and create wraps an already decoded model the same way.
 */
package com.va.lottery.model

import androidx.compose.runtime.internal.StabilityInferred

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.ToJson

import java.lang.reflect.Type

@StabilityInferred(parameters = 1)
sealed class DrawGamesPageResponseApiModel {
    @StabilityInferred(parameters = 0)
    data class LegacyDrawsResponseApiModelWrapper(
        val value: LegacyDrawsResponseApiModel,
    ) : DrawGamesPageResponseApiModel()

    @StabilityInferred(parameters = 0)
    data class DrawGamesPageApiModelWrapper(
        val value: DrawGamesPageApiModel,
    ) : DrawGamesPageResponseApiModel()

    class CustomTypeAdapter(private val moshi: Moshi) : JsonAdapter<DrawGamesPageResponseApiModel>() {
        val adapterLegacyDrawsResponseApiModel: JsonAdapter<LegacyDrawsResponseApiModel> = moshi.adapter(LegacyDrawsResponseApiModel::class.java)
        val adapterDrawGamesPageApiModel: JsonAdapter<DrawGamesPageApiModel> = moshi.adapter(DrawGamesPageApiModel::class.java)
        /**
         * Turns the peeked value into plain maps, lists and primitives and back to a string, so
         * each attempt can parse its own copy.
         */
        private val jsonAdapter: JsonAdapter<Any> = moshi.adapter(Any::class.java)

        @FromJson
        override fun fromJson(reader: JsonReader): DrawGamesPageResponseApiModel {
            // Try each wrapped type in turn against a copy of the current value
            val peekJson = reader.peekJson()
            // peekJson reads ahead without moving the main reader, so the value is still there to
            // skip once a type matches.
            val value = peekJson.readJsonValue()
            val jsonString = jsonAdapter.toJson(value)

            val errors = mutableListOf<String>()

            // The order decides ties: JSON that both models accept becomes the legacy wrapper. A
            // null result falls through to the next attempt without recording an error.
            try {
                adapterLegacyDrawsResponseApiModel.fromJson(jsonString)?.let {
                    // Advances the real reader past the value that only the copy has consumed.
                    reader.skipValue()
                    return LegacyDrawsResponseApiModelWrapper(it)
                }
            }
            catch (e: Exception) {
                errors += "Failed to deserialize as LegacyDrawsResponseApiModel: ${e.message}"
            }

            try {
                adapterDrawGamesPageApiModel.fromJson(jsonString)?.let {
                    reader.skipValue()
                    return DrawGamesPageApiModelWrapper(it)
                }
            }
            catch (e: Exception) {
                errors += "Failed to deserialize as DrawGamesPageApiModel: ${e.message}"
            }

            // When nothing matched, the value is still skipped before throwing, and the message
            // lists one line per failed attempt.
            reader.skipValue()

            val errorMessage = errors.joinToString(separator = "\n")
            throw JsonDataException("Cannot deserialize value: $value. Attempted conversions:\n$errorMessage")
        }

        @ToJson
        override fun toJson(writer: JsonWriter, value: DrawGamesPageResponseApiModel?) {
            // The sealed type lets this when cover both wrappers, and a null value is written as
            // JSON null.
            when (value) {
                is LegacyDrawsResponseApiModelWrapper -> {
                    this.adapterLegacyDrawsResponseApiModel.toJson(writer, value.value)
                }
                is DrawGamesPageApiModelWrapper -> {
                    this.adapterDrawGamesPageApiModel.toJson(writer, value.value)
                }
                null -> {
                    writer.nullValue()
                }
            }
        }
    }

    @StabilityInferred(parameters = 1)
    class CustomTypeAdapterFactory : JsonAdapter.Factory {
        override fun create(
            type: Type,
            annotations: MutableSet<out Annotation>,
            moshi: Moshi,
        ): JsonAdapter<*>? {
            // Matches only this exact type and ignores annotations; returning null lets Moshi ask
            // its other factories.
            if (type == DrawGamesPageResponseApiModel::class.java) {
                return CustomTypeAdapter(moshi)
            }
            return null
        }

    }

    companion object {
        fun create(
            value: Any
        ): DrawGamesPageResponseApiModel? {
            // Returns null for any value that is neither model type.
            if (value is LegacyDrawsResponseApiModel) {
                return LegacyDrawsResponseApiModelWrapper(value)
            }
            if (value is DrawGamesPageApiModel) {
                return DrawGamesPageApiModelWrapper(value)
            }
            return null
        }
    }
}
