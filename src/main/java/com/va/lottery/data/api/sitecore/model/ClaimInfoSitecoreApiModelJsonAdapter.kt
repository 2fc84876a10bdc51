/*
 * Reads and writes ClaimInfoSitecoreApiModel as JSON, matching the single "content" key and
 * skipping any other key. fromJson records in a bitmask which constructor parameters it has seen.
 * It then calls either the primary constructor or the Kotlin default-argument constructor, which
 * it finds by reflection and caches.
 */
package com.va.lottery.data.api.sitecore.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

@Suppress("unused")
@OptIn(ExperimentalStdlibApi::class)
class ClaimInfoSitecoreApiModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ClaimInfoSitecoreApiModel>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "content",
        )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "content"
        )

    @Volatile
    private var constructorRef: Constructor<ClaimInfoSitecoreApiModel>? = null

    override fun fromJson(reader: JsonReader): ClaimInfoSitecoreApiModel {
        var content: String? = null

        // Every bit starts set, meaning "not seen"; reading content clears bit 0.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    content = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00000001.inv()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // 0xfffffffe means content was read, even as JSON null, so the primary constructor is
        // used. With {} the mask stays -1, and the default-argument constructor supplies the
        // default.
        return if (mask == 0xfffffffe.toInt()) {
            ClaimInfoSitecoreApiModel(
                content
            )
        } else {
            // Looked up on first need and cached in the volatile field; if two threads make their
            // first call at the same time, each may do the lookup and store an equivalent
            // constructor.
            val localConstructor: Constructor<ClaimInfoSitecoreApiModel> =
                this.constructorRef ?:
                ClaimInfoSitecoreApiModel::class.java.getDeclaredConstructor(
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                    .also { this.constructorRef = it }

            localConstructor.newInstance(
                content,
                mask,
                null
            )
        }
    }

    /**
     * Always writes the content name; whether a null value is written out depends on the writer's
     * serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: ClaimInfoSitecoreApiModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("content")
        nullableStringAdapter.toJson(writer, value_.content)

        writer.endObject()
    }

    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("ClaimInfoSitecoreApiModel").append(')')
    }
}
