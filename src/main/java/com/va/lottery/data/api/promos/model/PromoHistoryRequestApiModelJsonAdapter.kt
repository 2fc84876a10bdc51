/*
 * Reads and writes PromoHistoryRequestApiModel, whose three properties all have defaults. fromJson
 * records in a bit mask which keys appeared. When all three arrive, it calls the primary
 * constructor. Otherwise it reflectively calls a constructor that takes the three values, the mask
 * and a marker, so that every absent property gets its declared default. That constructor is
 * looked up lazily and kept in constructorRef. toJson writes every property.
 */
package com.va.lottery.data.api.promos.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@StabilityInferred(parameters = 0)
class PromoHistoryRequestApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<PromoHistoryRequestApiModel>() {
    /**
     * Volatile, so a constructor cached by one thread is visible to the others. Concurrent callers
     * can at worst repeat the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<PromoHistoryRequestApiModel>? = null

    /**
     * Positions match the case numbers in the when inside fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "promoId",
        "playerId",
        "sessionToken",
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "promoId",
    )

    override fun fromJson(reader: JsonReader): PromoHistoryRequestApiModel {
        reader.beginObject()

        var promoId: String? = null
        var playerId: String? = null
        var sessionToken: String? = null
        // Bit set for each property that was absent and takes its default value
        var mask0 = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    promoId = nullableStringAdapter.fromJson(reader)
                    // Bit 0 is cleared whenever the key appears, even with a null value, so an
                    // explicit null is kept and not replaced by the default.
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    playerId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    sessionToken = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // -8 is -1 with bits 0 to 2 cleared, meaning all three keys were present. If only promoId
        // arrived, mask0 is -2, bits 1 and 2 are still set, and the reflective path runs.
        if (mask0 == -8) {
            return PromoHistoryRequestApiModel(
                promoId,
                playerId,
                sessionToken,
            )
        }
        // Some properties were missing: use the synthetic defaults constructor
        val localConstructor = this.constructorRef
            ?: PromoHistoryRequestApiModel::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }
        // The trailing null fills the marker parameter. Each set bit in mask0 tells the
        // constructor to use that argument's default value.
        return localConstructor.newInstance(
            promoId,
            playerId,
            sessionToken,
            mask0,
            null,
        )
    }

    override fun toJson(writer: JsonWriter, value: PromoHistoryRequestApiModel?) {
        // Null values are rejected here, so callers that must write null wrap this adapter with
        // nullSafe().
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()

        writer.name("promoId")
        nullableStringAdapter.toJson(writer, value.promoId)

        writer.name("playerId")
        nullableStringAdapter.toJson(writer, value.playerId)

        writer.name("sessionToken")
        nullableStringAdapter.toJson(writer, value.sessionToken)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PromoHistoryRequestApiModel)"
}
