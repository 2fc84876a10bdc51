/*
 * Reads and writes PunchcardTypeApiModel as a JSON object with six keys, using Moshi's streaming
 * reader and writer. fromJson matches each key against a prebuilt options table and hands the
 * value to a per-type adapter that is obtained once from the Moshi instance. It also records in a
 * bit mask which keys appeared. When every key appeared, it calls the primary constructor
 * directly; otherwise it passes the mask to the class's default-filling constructor, which is
 * found by reflection and cached. toJson emits the same keys through the same adapters.
 */
package com.va.lottery.data.api.loyalty.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.collections.emptySet

@StabilityInferred(parameters = 0)
class PunchcardTypeApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<PunchcardTypeApiModel>() {
    /**
     * The order of these names fixes the indexes that selectName returns, so cases 0 to 5 in
     * fromJson must follow the same order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "status", "expiration_type", "respondable", "punches", "rewards"
    )

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "id")
    /**
     * Shared by both status and expiration_type.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "status")
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "respondable")
    private val nullableListOfPunchApiModelAdapter: JsonAdapter<List<PunchApiModel>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, PunchApiModel::class.java), emptySet(), "punches"
    )
    private val nullableListOfPunchRewardApiModelAdapter: JsonAdapter<List<PunchRewardApiModel>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, PunchRewardApiModel::class.java), emptySet(), "rewards"
    )

    /**
     * Looked up by reflection on the first read that lacks a key, then reused; Volatile makes the
     * stored reference visible to other threads.
     */
    @Volatile
    private var constructorRef: Constructor<PunchcardTypeApiModel>? = null

    override fun toString(): String = "GeneratedJsonAdapter(PunchcardTypeApiModel)"

    override fun fromJson(reader: JsonReader): PunchcardTypeApiModel {
        var id: Int? = null
        var status: String? = null
        var expirationType: String? = null
        var respondable: Boolean? = null
        var punches: List<PunchApiModel>? = null
        var rewards: List<PunchRewardApiModel>? = null
        // Each cleared bit marks a field present in the JSON
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // A key not in options returns -1 without being consumed, so both its name and its
            // value are skipped and unknown keys are ignored. A key given twice keeps its last
            // value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null still clears the bit, so an explicit null overrides the
                    // property's default.
                    id = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFFE.toInt()
                }
                1 -> {
                    status = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFFD.toInt()
                }
                2 -> {
                    expirationType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFFB.toInt()
                }
                3 -> {
                    respondable = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFF7.toInt()
                }
                4 -> {
                    punches = nullableListOfPunchApiModelAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFEF.toInt()
                }
                5 -> {
                    rewards = nullableListOfPunchRewardApiModelAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFDF.toInt()
                }
            }
        }
        reader.endObject()

        // Bits 0 to 5 stand for the six keys and higher bits are never touched, so the mask equals
        // exactly 0xFFFFFFC0 only when every key was present.
        if (mask0 == 0xFFFFFFC0.toInt()) {
            return PunchcardTypeApiModel(
                id = id,
                status = status,
                expirationType = expirationType,
                respondable = respondable,
                punches = punches,
                rewards = rewards
            )
        }

        // Some fields were absent, so use the synthetic constructor that applies defaults
        val constructor = constructorRef ?: PunchcardTypeApiModel::class.java.getDeclaredConstructor(
            Int::class.javaObjectType,
            String::class.java,
            String::class.java,
            Boolean::class.javaObjectType,
            List::class.java,
            List::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }

        // Set bits tell the constructor which arguments to replace with defaults. Example: JSON
        // with only id and status gives mask 0xFFFFFFFC, so the last four properties take their
        // defaults; the trailing null fills the marker parameter.
        return constructor.newInstance(id, status, expirationType, respondable, punches, rewards, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value: PunchcardTypeApiModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Keys are written in the same order as options, with each name directly before its value.
        writer.beginObject()
        writer.name("id")
        nullableIntAdapter.toJson(writer, value.id)
        writer.name("status")
        nullableStringAdapter.toJson(writer, value.status)
        writer.name("expiration_type")
        nullableStringAdapter.toJson(writer, value.expirationType)
        writer.name("respondable")
        nullableBooleanAdapter.toJson(writer, value.respondable)

        writer.name("punches")
        nullableListOfPunchApiModelAdapter.toJson(writer, value.punches)

        writer.name("rewards")
        nullableListOfPunchRewardApiModelAdapter.toJson(writer, value.rewards)

        writer.endObject()
    }
}
