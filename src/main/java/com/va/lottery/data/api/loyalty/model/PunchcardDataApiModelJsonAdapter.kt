/*
 * Reads and writes PunchcardDataApiModel, a wrapper whose only property is a list of
 * PunchcardApiModel stored under a single key. Each list element is handled by the
 * PunchcardApiModel adapter that Moshi finds for the element type. toJson writes the key back
 * through the same list adapter.
 */
package com.va.lottery.data.api.loyalty.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Follows the same scheme as PunchcardApiModelJsonAdapter with one property: "zallavex" is
 * options index 0 and mask bit 0x01.
 */
class PunchcardDataApiModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<PunchcardDataApiModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("zallavex")

    private val nullableListOfPunchcardApiModelAdapter:
        JsonAdapter<List<PunchcardApiModel>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, PunchcardApiModel::class.java),
            emptySet(), "zallavex",
        )

    @Volatile
    private var constructorRef: Constructor<PunchcardDataApiModel>? = null

    /**
     * The capacity 43 is exactly 21 + 21 + 1, the length of the built text.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("PunchcardDataApiModel").append(')')
    }

    /**
     * beginObject throws on any token other than an object, including a top-level JSON null.
     * Unknown keys are skipped, so an empty object {} keeps mask0 at -1 and goes through the
     * defaults constructor.
     */
    override fun fromJson(reader: JsonReader): PunchcardDataApiModel? {
        reader.beginObject()
        var zallavex: List<PunchcardApiModel>? = null
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    zallavex = nullableListOfPunchcardApiModelAdapter.fromJson(reader)
                    mask0 = mask0 and 0x01.inv()
                }
            }
        }
        reader.endObject()
        // A cleared bit 0 means "zallavex" was present, possibly as JSON null, so the plain
        // constructor is used. Otherwise mask0 stays -1 and the defaults constructor supplies
        // null.
        return if (mask0 == 0x01.inv()) {
            PunchcardDataApiModel(
                zallavex = zallavex,
            )
        } else {
            // The lookup must match the defaults constructor's signature exactly: the list, then
            // the Int mask, then the marker.
            val localConstructorRef = constructorRef
                ?: PunchcardDataApiModel::class.java.getDeclaredConstructor(
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { constructorRef = it }
            localConstructorRef.newInstance(
                zallavex,
                mask0,
                /* DefaultConstructorMarker */
                null,
            )
        }
    }

    /**
     * A null wrapper throws, but a null list property is still passed to the nested list adapter.
     */
    override fun toJson(writer: JsonWriter, value: PunchcardDataApiModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("zallavex")
        nullableListOfPunchcardApiModelAdapter.toJson(writer, value.zallavex)
        writer.endObject()
    }
}
