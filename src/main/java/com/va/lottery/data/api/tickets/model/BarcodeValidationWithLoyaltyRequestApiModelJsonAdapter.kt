/*
 * Converts a three-string request object to and from a JSON object with the keys "access_token",
 * "playerID" and "barcode". Reading walks the object key by key, stores each value in a local and
 * clears one bit of a mask for each key it sees. The mask then chooses between the plain
 * constructor and a cached reflective one. Writing emits all three keys in a fixed order through
 * one shared string adapter.
 */
package com.va.lottery.data.api.tickets.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@StabilityInferred(parameters = 0)
class BarcodeValidationWithLoyaltyRequestApiModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BarcodeValidationWithLoyaltyRequestApiModel>() {

    /**
     * Index order must match the when branches in fromJson: selectName returns 0 for
     * "access_token", 1 for "playerID", 2 for "barcode" and -1 for any other key.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "access_token",
            "playerID",
            "barcode",
        )

    /**
     * One non-null string adapter serves all three fields; the name argument only labels its error
     * messages.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "cheetahAccessToken")

    @Volatile
    private var constructorRef: Constructor<BarcodeValidationWithLoyaltyRequestApiModel>? = null

    override fun fromJson(reader: JsonReader): BarcodeValidationWithLoyaltyRequestApiModel {
        var cheetahAccessToken: String? = null
        var playerId: String? = null
        var barcode: String? = null
        // Starts with every bit set, and reading a key clears its bit (0, 1 or 2). A repeated key
        // overwrites the local and clears the same bit again.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null here throws, naming both the property and the JSON key.
                    cheetahAccessToken =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "cheetahAccessToken",
                            "access_token",
                            reader,
                        )
                    mask = mask and 1.inv()
                }
                1 -> {
                    playerId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "playerId",
                        "playerID",
                        reader,
                    )
                    mask = mask and 2.inv()
                }
                2 -> {
                    barcode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "barcode",
                        "barcode",
                        reader,
                    )
                    mask = mask and 4.inv()
                }
                -1 -> {
                    // Unknown keys are consumed whole so the loop stays aligned on the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -8 is every bit except the low three, so all keys were present and the non-null
        // assertions below hold.
        if (mask == -8) {
            return BarcodeValidationWithLoyaltyRequestApiModel(
                cheetahAccessToken!!,
                playerId!!,
                barcode!!,
            )
        }
        // Example: if only "access_token" and "barcode" are present, the mask is -1 & ~1 & ~4 =
        // -6, so bit 1 stays set. This constructor receives that mask to learn which parameters
        // fall back to their defaults, and the trailing null fills the marker slot.
        val localConstructor: Constructor<BarcodeValidationWithLoyaltyRequestApiModel> =
            this.constructorRef ?: BarcodeValidationWithLoyaltyRequestApiModel::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        return localConstructor.newInstance(
            cheetahAccessToken,
            playerId,
            barcode,
            mask,
            null
        )
    }

    /**
     * A null value is rejected rather than written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: BarcodeValidationWithLoyaltyRequestApiModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("access_token")
        stringAdapter.toJson(writer, value_.cheetahAccessToken)
        writer.name("playerID")
        stringAdapter.toJson(writer, value_.playerId)
        writer.name("barcode")
        stringAdapter.toJson(writer, value_.barcode)
        writer.endObject()
    }

    /**
     * Capacity 65 is the exact length of the label built below.
     */
    override fun toString(): String = buildString(65) {
        append("GeneratedJsonAdapter(").append("BarcodeValidationWithLoyaltyRequestApiModel")
        append(')')
    }
}
