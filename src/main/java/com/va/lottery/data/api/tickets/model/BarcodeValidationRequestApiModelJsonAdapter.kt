/*
 * Reads and writes BarcodeValidationRequestApiModel with Moshi's streaming JSON API. Reading
 * matches keys against a prebuilt option table and records in a bitmask which fields appeared. It
 * then builds the object directly, or through Kotlin's default-argument constructor, which is
 * looked up by reflection once and cached. Writing emits the single barcode field through the
 * nullable string adapter.
 */
package com.va.lottery.data.api.tickets.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BarcodeValidationRequestApiModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BarcodeValidationRequestApiModel>() {

    private val options: JsonReader.Options = JsonReader.Options.of("barcode")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "barcode"
    )

    @Volatile
    private var constructorRef: Constructor<BarcodeValidationRequestApiModel>? = null

    override fun fromJson(reader: JsonReader): BarcodeValidationRequestApiModel {
        var barcode: String? = null
        // All bits start set and reading a key clears its bit; a bit still set tells the
        // default-argument constructor to use that parameter's default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    barcode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
            }
        }
        reader.endObject()
        // 0xfffffffe is -1 with only bit 0 cleared, meaning barcode was present, so the plain
        // constructor gets every value; if barcode was absent the mask stays -1 and the reflective
        // path applies its default.
        if (mask0 == 0xfffffffe.toInt()) {
            return BarcodeValidationRequestApiModel(barcode)
        } else {
            var constructor = constructorRef
            if (constructor == null) {
                constructor = BarcodeValidationRequestApiModel::class.java.getDeclaredConstructor(
                    String::class.java,
                    Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                constructorRef = constructor
            }
            return constructor.newInstance(
                barcode,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: BarcodeValidationRequestApiModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("barcode")
        nullableStringAdapter.toJson(writer, value_.barcode)
        writer.endObject()
    }

    override fun toString(): String = buildString(54) {
        append("GeneratedJsonAdapter(").append("BarcodeValidationRequestApiModel").append(')')
    }
}
