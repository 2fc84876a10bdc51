/*
 * Converts PromosSecondChanceResponseApiModel to and from a JSON object with the keys ResponseID
 * and Message. fromJson clears bit 0 or bit 1 of mask0 as each key is read. With both keys present
 * the plain constructor runs. Otherwise a cached reflective constructor receives the mask, so
 * missing fields keep their null defaults.
 */
package com.va.lottery.data.api.promos.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PromosSecondChanceResponseApiModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PromosSecondChanceResponseApiModel>() {

    /**
     * Index 0 is ResponseID and index 1 is Message, matching the when branches and the bits they
     * clear.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("ResponseID", "Message")
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "responseId")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "message")

    @Volatile
    private var constructorRef: Constructor<PromosSecondChanceResponseApiModel>? = null

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): PromosSecondChanceResponseApiModel {
        reader.beginObject()
        var responseId: Int? = null
        var message: String? = null
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    responseId = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    message = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc has bits 0 and 1 cleared, meaning both keys were read. A body holding only
        // Message gives 0xfffffffd, so the reflective path runs and responseId keeps its null
        // default.
        if (mask0 == 0xfffffffc.toInt()) {
            return PromosSecondChanceResponseApiModel(
                responseId,
                message
            )
        } else {
            @Suppress("DEPRECATION")
            val localConstructor = this.constructorRef ?: PromosSecondChanceResponseApiModel::class.java.getDeclaredConstructor(
                Int::class.javaObjectType,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            return localConstructor.newInstance(
                responseId,
                message,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: PromosSecondChanceResponseApiModel?) {
        // A null model throws, and the message points to wrapping the adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes both keys with the same spelling the reader matches.
        writer.beginObject()
        writer.name("ResponseID")
        nullableIntAdapter.toJson(writer, value.responseId)
        writer.name("Message")
        nullableStringAdapter.toJson(writer, value.message)
        writer.endObject()
    }

    /**
     * 56 is the exact length: 21 characters for "GeneratedJsonAdapter(", 34 for the class name and
     * one for the parenthesis.
     */
    override fun toString(): String = buildString(56) {
        append("GeneratedJsonAdapter(")
            .append("PromosSecondChanceResponseApiModel")
            .append(')') 
    }
}
