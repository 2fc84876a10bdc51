/*
 * Reads and writes the nine-field response model as a JSON object, using one nullable adapter for
 * each value type. fromJson matches each key to its index in options, decodes the value into a
 * local and clears that key's mask bit, skipping unknown keys. When all nine keys were seen, the
 * plain constructor runs. Otherwise a reflective constructor cached in constructorRef receives the
 * mask, so absent keys take their defaults. toJson writes every key in the same order as options.
 */
package com.va.lottery.data.api.tickets.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@StabilityInferred(parameters = 0)
class BarcodeValidationWithLoyaltyResponseApiModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BarcodeValidationWithLoyaltyResponseApiModel>() {

    /**
     * Positions must match the when branches, from "Error" at 0 through "loyaltyINFO" at 8;
     * reordering would send values to the wrong property.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "Error",
            "title",
            "winner",
            "LoyaltyMessage",
            "Amount",
            "claimable",
            "prizes",
            "IGTresultCode",
            "loyaltyINFO",
        )

    /**
     * Shared by all four string properties; it accepts JSON null, so no field in this adapter
     * throws on null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "error")

    /**
     * The object Boolean type keeps the value nullable; it serves both "winner" and "claimable".
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "winStatus")

    /**
     * Decodes "prizes" as a List<Prize>, with each element handled by the adapter Moshi supplies
     * for Prize.
     */
    private val nullableListOfPrizeAdapter: JsonAdapter<List<Prize>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, Prize::class.java),
            emptySet(),
            "prizes",
        )
    private val nullableLoyaltyScanInfoResponseAdapter: JsonAdapter<LoyaltyScanInfoResponse?> =
        moshi.adapter(LoyaltyScanInfoResponse::class.java, emptySet(), "loyaltyInfo")

    @Volatile
    private var constructorRef: Constructor<BarcodeValidationWithLoyaltyResponseApiModel>? = null

    override fun fromJson(reader: JsonReader): BarcodeValidationWithLoyaltyResponseApiModel {
        var error: String? = null
        var title: String? = null
        var winStatus: Boolean? = null
        var loyaltyMessage: String? = null
        var prizeValueAmount: String? = null
        var claimable: Boolean? = null
        var prizes: List<Prize>? = null
        var igtResultCode: String? = null
        var loyaltyInfo: LoyaltyScanInfoResponse? = null
        // Bit n (value 1 shl n) stays set until the key at options index n is read; -1 means no
        // key has been read yet.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null is stored and still clears the bit, so a null key and
                    // an absent key both end as a null property, because every default in the
                    // model is null.
                    error = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    winStatus = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    loyaltyMessage = nullableStringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    prizeValueAmount = nullableStringAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }
                5 -> {
                    claimable = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 32.inv()
                }
                6 -> {
                    prizes = nullableListOfPrizeAdapter.fromJson(reader)
                    mask = mask and 64.inv()
                }
                7 -> {
                    igtResultCode = nullableStringAdapter.fromJson(reader)
                    mask = mask and 128.inv()
                }
                8 -> {
                    loyaltyInfo = nullableLoyaltyScanInfoResponseAdapter.fromJson(reader)
                    mask = mask and 256.inv()
                }
                -1 -> {
                    // Both calls are needed, because skipping only the name would leave its value
                    // to be read as the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace before any construction, so the reader is positioned past
        // this object.
        reader.endObject()
        // -512 is ~511, the mask with all nine low bits cleared, meaning every key was present.
        if (mask == -512) {
            return BarcodeValidationWithLoyaltyResponseApiModel(
                error = error,
                title = title,
                winStatus = winStatus,
                loyaltyMessage = loyaltyMessage,
                prizeValueAmount = prizeValueAmount,
                claimable = claimable,
                prizes = prizes,
                igtResultCode = igtResultCode,
                loyaltyInfo = loyaltyInfo,
            )
        }
        // Example: a body with only "winner" and "prizes" leaves -1 & ~4 & ~64 = -69, so seven
        // bits remain set and the constructor applies the null defaults for those seven. The
        // parameter types must mirror the model's properties in order, followed by the mask Int
        // and the marker type.
        val localConstructor: Constructor<BarcodeValidationWithLoyaltyResponseApiModel> =
            this.constructorRef ?: BarcodeValidationWithLoyaltyResponseApiModel::class.java
                .getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    Boolean::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    Boolean::class.javaObjectType,
                    List::class.java,
                    String::class.java,
                    LoyaltyScanInfoResponse::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
        // The final null occupies the marker parameter and carries no value.
        return localConstructor.newInstance(
            error,
            title,
            winStatus,
            loyaltyMessage,
            prizeValueAmount,
            claimable,
            prizes,
            igtResultCode,
            loyaltyInfo,
            mask,
            null,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: BarcodeValidationWithLoyaltyResponseApiModel?,
    ) {
        // Null input is rejected; only a nullSafe() wrapper lets a null model through.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is named even when its value is null; whether a null pair reaches the output
        // depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("Error")
        nullableStringAdapter.toJson(writer, value_.error)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("winner")
        nullableBooleanAdapter.toJson(writer, value_.winStatus)
        writer.name("LoyaltyMessage")
        nullableStringAdapter.toJson(writer, value_.loyaltyMessage)
        writer.name("Amount")
        nullableStringAdapter.toJson(writer, value_.prizeValueAmount)
        writer.name("claimable")
        nullableBooleanAdapter.toJson(writer, value_.claimable)
        writer.name("prizes")
        nullableListOfPrizeAdapter.toJson(writer, value_.prizes)
        writer.name("IGTresultCode")
        nullableStringAdapter.toJson(writer, value_.igtResultCode)
        writer.name("loyaltyINFO")
        nullableLoyaltyScanInfoResponseAdapter.toJson(writer, value_.loyaltyInfo)
        writer.endObject()
    }

    /**
     * Capacity 66 is the exact length of the label built below.
     */
    override fun toString(): String = buildString(66) {
        append("GeneratedJsonAdapter(").append("BarcodeValidationWithLoyaltyResponseApiModel")
        append(')')
    }
}
