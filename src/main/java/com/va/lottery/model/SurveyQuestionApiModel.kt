/*
 * Deserializes a survey question whose JSON has no type marker by trying the Rating, Choice and
 * Text question adapters in turn and wrapping the first result in the matching subclass.
 * Serialization hands the wrapped model back to that same adapter. The factory installs
 * CustomTypeAdapter into a Moshi instance, and the adapter builds its three delegates from that
 * instance when it is constructed.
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
sealed class SurveyQuestionApiModel {
    /**
     * Delegate adapters are looked up once, when the adapter is constructed, so each concrete
     * question class must already be adaptable by that Moshi instance.
     */
    class CustomTypeAdapter(moshi: Moshi) : JsonAdapter<SurveyQuestionApiModel>() {

        private val moshi: Moshi = moshi

        val adapterRatingQuestionApiModel = moshi.adapter(RatingQuestionApiModel::class.java)
        val adapterChoiceQuestionApiModel = moshi.adapter(ChoiceQuestionApiModel::class.java)
        val adapterTextQuestionApiModel = moshi.adapter(TextQuestionApiModel::class.java)

        private val jsonAdapter: JsonAdapter<Any> = moshi.adapter(Any::class.java)

        @FromJson
        override fun fromJson(reader: JsonReader): SurveyQuestionApiModel {
            // peekJson reads ahead without consuming anything, so each candidate adapter can parse
            // the same JSON string from scratch. The real reader is advanced by skipValue only
            // once a result is chosen or every attempt has failed.
            val jsonValue = reader.peekJson().readJsonValue()
            val json = jsonAdapter.toJson(jsonValue)

            val errors = mutableListOf<String>()

            // 尝试转换为 RatingQuestionApiModel
            try {
                // Order decides ties: a payload that more than one adapter accepts becomes the
                // earliest of Rating, Choice and Text. If Rating throws and Choice succeeds, the
                // one recorded error is dropped and a Choice wrapper is returned. A null result
                // falls through to the next candidate without adding an error.
                adapterRatingQuestionApiModel.fromJson(json)?.let {
                    reader.skipValue()
                    return RatingQuestionApiModelWrapper(it)
                }
            } catch (e: Exception) {
                errors.add("Failed to deserialize as RatingQuestionApiModel: ${e.message}")
            }

            // 尝试转换为 ChoiceQuestionApiModel
            try {
                adapterChoiceQuestionApiModel.fromJson(json)?.let {
                    reader.skipValue()
                    return ChoiceQuestionApiModelWrapper(it)
                }
            } catch (e: Exception) {
                errors.add("Failed to deserialize as ChoiceQuestionApiModel: ${e.message}")
            }

            // 尝试转换为 TextQuestionApiModel
            try {
                adapterTextQuestionApiModel.fromJson(json)?.let {
                    reader.skipValue()
                    return TextQuestionApiModelWrapper(it)
                }
            } catch (e: Exception) {
                errors.add("Failed to deserialize as TextQuestionApiModel: ${e.message}")
            }

            // Skipping before throwing leaves the reader past the rejected value, and the message
            // lists one line per adapter that threw.
            reader.skipValue()
            throw JsonDataException("Cannot deserialize value: $jsonValue. Attempted conversions:\n${errors.joinToString("\n")}")
        }

        @ToJson
        override fun toJson(writer: JsonWriter, value: SurveyQuestionApiModel?) {
            if (value == null) {
                writer.nullValue()
                return
            }

            // The inner model is written with no enclosing object, so the output has the same
            // shape that fromJson accepts.
            when (value) {
                is RatingQuestionApiModelWrapper -> adapterRatingQuestionApiModel.toJson(writer, value.value)
                is ChoiceQuestionApiModelWrapper -> adapterChoiceQuestionApiModel.toJson(writer, value.value)
                is TextQuestionApiModelWrapper -> adapterTextQuestionApiModel.toJson(writer, value.value)
            }
        }
    }

    class CustomTypeAdapterFactory : JsonAdapter.Factory {
        override fun create(type: Type, annotations: MutableSet<out Annotation>, moshi: Moshi): JsonAdapter<*>? {
            // Only the exact SurveyQuestionApiModel type matches, and annotations are ignored.
            // Returning null lets Moshi try other factories for every other type.
            if (type == SurveyQuestionApiModel::class.java) {
                // 确保使用传入的 moshi 实例
                return CustomTypeAdapter(moshi)
            }
            return null
        }
    }
    @StabilityInferred(parameters = 1)
    data class RatingQuestionApiModelWrapper(val value: RatingQuestionApiModel) : SurveyQuestionApiModel()
    @StabilityInferred(parameters = 0)
    data class ChoiceQuestionApiModelWrapper(val value: ChoiceQuestionApiModel) : SurveyQuestionApiModel()
    @StabilityInferred(parameters = 1)
    data class TextQuestionApiModelWrapper(val value: TextQuestionApiModel) : SurveyQuestionApiModel()

    companion object {

        // 提供一个静态方法来创建适当的包装器
        fun create(value: Any): SurveyQuestionApiModel? = when (value) {
            is RatingQuestionApiModel -> RatingQuestionApiModelWrapper(value)
            is ChoiceQuestionApiModel -> ChoiceQuestionApiModelWrapper(value)
            is TextQuestionApiModel -> TextQuestionApiModelWrapper(value)
            else -> null
        }
    }


}
