/*
 * Reads and writes ConfigSitecoreApiModel as JSON under its androidMinVersion and sitecoreImageCDN
 * keys and skips unknown keys. fromJson tracks in a bitmask which fields it has seen. It calls the
 * primary constructor when both were seen and the reflective default-argument constructor
 * otherwise, caching that constructor after its first lookup.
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
class ConfigSitecoreApiModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ConfigSitecoreApiModel>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "androidMinVersion",
            "sitecoreImageCDN",
        )

    /**
     * One String adapter serves both fields; the field name given to the lookup labels its error
     * messages.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "minVersion"
        )

    @Volatile
    private var constructorRef: Constructor<ConfigSitecoreApiModel>? = null

    override fun fromJson(reader: JsonReader): ConfigSitecoreApiModel {
        var minVersion: String? = null

        var sitecoreImageBaseUrl: String? = null

        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options (0 for androidMinVersion, 1 for
            // sitecoreImageCDN) or -1 for a key not listed; a repeated key overwrites the earlier
            // value.
            when (reader.selectName(options)) {
                0 -> {
                    minVersion = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00000001.inv()
                }

                1 -> {
                    sitecoreImageBaseUrl = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00000002.inv()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // 0xfffffffc means bits 0 and 1 were both cleared. If the JSON held only
        // androidMinVersion, the mask is 0xfffffffe, the reflective path runs, and
        // sitecoreImageBaseUrl takes its default of null.
        return if (mask == 0xfffffffc.toInt()) {
            ConfigSitecoreApiModel(
                minVersion,
                sitecoreImageBaseUrl,
            )
        } else {
            val localConstructor: Constructor<ConfigSitecoreApiModel> =
                this.constructorRef ?:
                    ConfigSitecoreApiModel::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    )
                    .also { this.constructorRef = it }

            // The trailing null fills the DefaultConstructorMarker slot; the mask tells the
            // constructor which parameters to replace with their defaults.
            localConstructor.newInstance(
                minVersion,
                sitecoreImageBaseUrl,
                mask,

                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ConfigSitecoreApiModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("androidMinVersion")
        nullableStringAdapter.toJson(writer, value_.minVersion)

        writer.name("sitecoreImageCDN")
        nullableStringAdapter.toJson(writer, value_.sitecoreImageBaseUrl)

        writer.endObject()
    }

    /**
     * The capacity 44 is the exact length of the built string.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("ConfigSitecoreApiModel").append(')')
    }
}
