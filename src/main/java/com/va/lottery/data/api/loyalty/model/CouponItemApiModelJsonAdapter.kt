/*
 * Converts CouponItemApiModel to and from a JSON object whose keys id, processing_status,
 * created_at, offer and certificate map to its five properties. fromJson reads the object in one
 * pass. It sends each known key to a delegate adapter and records in a bit mask which keys
 * appeared. toJson writes the same five keys in a fixed order. The delegates for strings, offers
 * and certificates come from the Moshi instance at construction, so that instance must be able to
 * supply them.
 */
package com.va.lottery.data.api.loyalty.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CouponItemApiModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CouponItemApiModel>() {
    /**
     * Order matters here: selectName returns an index into this list, and the branches in fromJson
     * treat 0 as id through 4 as certificate.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "processing_status",
        "created_at", "offer", "certificate")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "id")

    /**
     * The JSON key is offer, but it fills the offerItem property.
     */
    private val nullableOfferItemApiModelAdapter: JsonAdapter<OfferItemApiModel?> =
        moshi.adapter(OfferItemApiModel::class.java, emptySet(), "offerItem")

    private val nullableCertificateItemApiModelAdapter:
            JsonAdapter<CertificateItemApiModel?> = moshi.adapter(CertificateItemApiModel::class.java,
        emptySet(), "certificate")

    @Volatile
    private var constructorRef: Constructor<CouponItemApiModel>? = null

    override fun fromJson(reader: JsonReader): CouponItemApiModel {
        var id: String? = null
        var processingStatus: String? = null
        var createdAt: String? = null
        var offerItem: OfferItemApiModel? = null
        var certificate: CertificateItemApiModel? = null
        // All bits start set, and each key read clears its own bit (id 1, processing_status 2,
        // created_at 4, offer 8, certificate 16), even when the value is JSON null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1.inv())
                }
                1 -> {
                    processingStatus = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (2.inv())
                }
                2 -> {
                    createdAt = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (4.inv())
                }
                3 -> {
                    offerItem = this.nullableOfferItemApiModelAdapter.fromJson(reader)
                    mask0 = mask0 and (8.inv())
                }
                4 -> {
                    certificate = this.nullableCertificateItemApiModelAdapter.fromJson(reader)
                    mask0 = mask0 and (16.inv())
                }
            }
        }
        reader.endObject()
        // All fields were present: no defaults need to be applied
        if (mask0 == -32) {
            return CouponItemApiModel(
                id = id,
                processingStatus = processingStatus,
                createdAt = createdAt,
                offerItem = offerItem,
                certificate = certificate
            )
        }
        // This path runs when any key was absent. For example, with only id and offer present, -1
        // & ~1 & ~8 gives -10 rather than -32. The Kotlin default-argument constructor takes that
        // mask plus a null marker and applies the declared default for each parameter whose bit is
        // still set.
        val localConstructor: Constructor<CouponItemApiModel> = this.constructorRef
            ?: CouponItemApiModel::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                OfferItemApiModel::class.java,
                CertificateItemApiModel::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
        return localConstructor.newInstance(
            id,
            processingStatus,
            createdAt,
            offerItem,
            certificate,
            mask0,
            null
        )
    }

    /**
     * A null argument throws instead of writing JSON null. Every key is always named, and whether
     * a null property shows up in the output depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: CouponItemApiModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        this.nullableStringAdapter.toJson(writer, value_.id)
        writer.name("processing_status")
        this.nullableStringAdapter.toJson(writer, value_.processingStatus)
        writer.name("created_at")
        this.nullableStringAdapter.toJson(writer, value_.createdAt)
        writer.name("offer")
        this.nullableOfferItemApiModelAdapter.toJson(writer, value_.offerItem)
        writer.name("certificate")
        this.nullableCertificateItemApiModelAdapter.toJson(writer, value_.certificate)
        writer.endObject()
    }

    /**
     * A capacity of 40 is exactly the length of the resulting text.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("CouponItemApiModel").append(')')
    }
}
