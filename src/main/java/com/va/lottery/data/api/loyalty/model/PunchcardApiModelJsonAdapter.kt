/*
 * Converts PunchcardApiModel to and from JSON objects with Moshi, mapping snake_case keys such as
 * required_punches and effectivity_end to its properties. fromJson matches each key against the
 * options table and passes its value to one of seven nested adapters. It also records in a bit
 * mask which keys appeared. The mask then picks either the plain constructor or a defaults
 * constructor found by reflection and cached in constructorRef. toJson writes the same twenty
 * keys, in the same order, through the same nested adapters.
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
 * Takes a Moshi instance so that every nested adapter is resolved once, when the adapter is built,
 * rather than on each read or write.
 */
class PunchcardApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<PunchcardApiModel>() {
    /**
     * The position of each name is the index selectName returns, and it also picks the mask bit in
     * fromJson: index n clears bit 1 shl n, so "status" at index 6 clears 0x40. Reordering or
     * inserting a name needs matching changes to the when branches, the bit constants and the
     * all-present constant 0x000FFFFF.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "id", "label", "name", "description", "required_punches", "effectivity_end", "status",
            "start_type", "respondable", "heading", "subheading", "body", "subject", "details",
            "image_url", "current_punches", "punch_detail", "punches", "rewards", "punchcard_type",
        )

    /**
     * Shared by the three Int properties id, required_punches and current_punches. Using the boxed
     * Java type gives a nullable Int? adapter instead of the primitive int one.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(
            Int::class.javaObjectType,
            emptySet(), "id",
        )

    /**
     * One String adapter serves all twelve string properties, from label through image_url, so the
     * "label" argument names only the first of them.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(), "label",
        )

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(
            Boolean::class.javaObjectType,
            emptySet(), "respondable",
        )

    /**
     * Types.newParameterizedType builds the full List<PunchDetailApiModel> type, so Moshi can find
     * the element adapter. The two list adapters below follow the same pattern for punches and
     * rewards.
     */
    private val nullableListOfPunchDetailApiModelAdapter:
        JsonAdapter<List<PunchDetailApiModel>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, PunchDetailApiModel::class.java),
            emptySet(), "punchDetail",
        )

    private val nullableListOfPunchApiModelAdapter: JsonAdapter<List<PunchApiModel>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, PunchApiModel::class.java),
            emptySet(), "punches",
        )

    private val nullableListOfPunchRewardApiModelAdapter:
        JsonAdapter<List<PunchRewardApiModel>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, PunchRewardApiModel::class.java),
            emptySet(), "rewards",
        )

    private val nullablePunchcardTypeApiModelAdapter: JsonAdapter<PunchcardTypeApiModel?> =
        moshi.adapter(
            PunchcardTypeApiModel::class.java,
            emptySet(), "punchcardType",
        )

    @Volatile
    private var constructorRef: Constructor<PunchcardApiModel>? = null

    /**
     * The capacity 39 is exactly the length of the built text (21 + 17 + 1 characters), so the
     * builder never has to grow.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("PunchcardApiModel").append(')')
    }

    /**
     * The reader must be positioned at an object, because beginObject throws on any other token,
     * including a top-level JSON null. So this method returns a model or throws, and never returns
     * null. Each local stays null unless its key is read.
     */
    override fun fromJson(reader: JsonReader): PunchcardApiModel? {
        reader.beginObject()
        var id: Int? = null
        var label: String? = null
        var name: String? = null
        var description: String? = null
        var requiredPunches: Int? = null
        var effectiveEndDate: String? = null
        var status: String? = null
        var startType: String? = null
        var respondable: Boolean? = null
        var heading: String? = null
        var subheading: String? = null
        var body: String? = null
        var subject: String? = null
        var details: String? = null
        var imageUrl: String? = null
        var currentPunches: Int? = null
        var punchDetail: List<PunchDetailApiModel>? = null
        var punches: List<PunchApiModel>? = null
        var rewards: List<PunchRewardApiModel>? = null
        var punchcardType: PunchcardTypeApiModel? = null
        // Every bit starts set, and bit n is cleared when the key at options index n is read, even
        // if its value is JSON null. If a key appears twice, the later value wins and its bit
        // simply stays cleared.
        var mask0 = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    id = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x01.inv()
                }

                1 -> {
                    label = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x02.inv()
                }

                2 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x04.inv()
                }

                3 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x08.inv()
                }

                4 -> {
                    requiredPunches = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }

                5 -> {
                    effectiveEndDate = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }

                6 -> {
                    status = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }

                7 -> {
                    startType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }

                8 -> {
                    respondable = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }

                9 -> {
                    heading = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200.inv()
                }

                10 -> {
                    subheading = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x400.inv()
                }

                11 -> {
                    body = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x800.inv()
                }

                12 -> {
                    subject = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1000.inv()
                }

                13 -> {
                    details = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2000.inv()
                }

                14 -> {
                    imageUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4000.inv()
                }

                15 -> {
                    currentPunches = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8000.inv()
                }

                16 -> {
                    punchDetail = nullableListOfPunchDetailApiModelAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10000.inv()
                }

                17 -> {
                    punches = nullableListOfPunchApiModelAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20000.inv()
                }

                18 -> {
                    rewards = nullableListOfPunchRewardApiModelAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40000.inv()
                }

                19 -> {
                    punchcardType = nullablePunchcardTypeApiModelAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80000.inv()
                }
            }
        }
        // Consumes the closing brace, leaving the reader just after this object for whichever
        // adapter called this one.
        reader.endObject()
        // 0x000FFFFF covers the twenty low bits, one per key, so equality holds only when every
        // key appeared. In that case every property value comes from the JSON and no defaults are
        // needed.
        return if (mask0 == 0x000FFFFF.inv()) {
            PunchcardApiModel(
                id = id,
                label = label,
                name = name,
                description = description,
                requiredPunches = requiredPunches,
                effectiveEndDate = effectiveEndDate,
                status = status,
                startType = startType,
                respondable = respondable,
                heading = heading,
                subheading = subheading,
                body = body,
                subject = subject,
                details = details,
                imageUrl = imageUrl,
                currentPunches = currentPunches,
                punchDetail = punchDetail,
                punches = punches,
                rewards = rewards,
                punchcardType = punchcardType,
            )
        } else {
            // Reached when at least one key was missing. It looks up the Kotlin defaults
            // constructor, which takes the twenty properties followed by an Int mask and a
            // DefaultConstructorMarker. Its parameter types must match the property order and
            // boxing exactly, or getDeclaredConstructor throws NoSuchMethodException.
            val localConstructorRef = constructorRef
                ?: PunchcardApiModel::class.java.getDeclaredConstructor(
                    Int::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Boolean::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaObjectType,
                    List::class.java,
                    List::class.java,
                    List::class.java,
                    PunchcardTypeApiModel::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { constructorRef = it }
            // Each set bit in mask0 tells this constructor to use that parameter's declared
            // default and ignore the value passed. Example: for {"id":5,"name":"x"}, only bits
            // 0x01 and 0x04 are cleared, so id and name come from the JSON and the other eighteen
            // properties get their defaults. The still-set bits above bit 19 correspond to no
            // parameter.
            localConstructorRef.newInstance(
                id,
                label,
                name,
                description,
                requiredPunches,
                effectiveEndDate,
                status,
                startType,
                respondable,
                heading,
                subheading,
                body,
                subject,
                details,
                imageUrl,
                currentPunches,
                punchDetail,
                punches,
                rewards,
                punchcardType,
                mask0,
                /* DefaultConstructorMarker */
                null,
            )
        }
    }

    /**
     * A null model throws rather than writing JSON null, so callers that must write nulls wrap
     * this adapter with nullSafe(). The key names match the options table, so when the writer also
     * emits null-valued keys, reading the output back with fromJson takes the all-present path.
     */
    override fun toJson(writer: JsonWriter, value: PunchcardApiModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        nullableIntAdapter.toJson(writer, value.id)
        writer.name("label")
        nullableStringAdapter.toJson(writer, value.label)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value.description)
        writer.name("required_punches")
        nullableIntAdapter.toJson(writer, value.requiredPunches)
        writer.name("effectivity_end")
        nullableStringAdapter.toJson(writer, value.effectiveEndDate)
        writer.name("status")
        nullableStringAdapter.toJson(writer, value.status)
        writer.name("start_type")
        nullableStringAdapter.toJson(writer, value.startType)
        writer.name("respondable")
        nullableBooleanAdapter.toJson(writer, value.respondable)
        writer.name("heading")
        nullableStringAdapter.toJson(writer, value.heading)
        writer.name("subheading")
        nullableStringAdapter.toJson(writer, value.subheading)
        writer.name("body")
        nullableStringAdapter.toJson(writer, value.body)
        writer.name("subject")
        nullableStringAdapter.toJson(writer, value.subject)
        writer.name("details")
        nullableStringAdapter.toJson(writer, value.details)
        writer.name("image_url")
        nullableStringAdapter.toJson(writer, value.imageUrl)
        writer.name("current_punches")
        nullableIntAdapter.toJson(writer, value.currentPunches)
        writer.name("punch_detail")
        nullableListOfPunchDetailApiModelAdapter.toJson(writer, value.punchDetail)
        writer.name("punches")
        nullableListOfPunchApiModelAdapter.toJson(writer, value.punches)
        writer.name("rewards")
        nullableListOfPunchRewardApiModelAdapter.toJson(writer, value.rewards)
        writer.name("punchcard_type")
        nullablePunchcardTypeApiModelAdapter.toJson(writer, value.punchcardType)
        writer.endObject()
    }
}
