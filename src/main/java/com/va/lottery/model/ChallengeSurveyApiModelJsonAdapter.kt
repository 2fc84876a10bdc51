/*
 * Converts between JSON objects and ChallengeSurveyApiModel instances for Moshi. fromJson matches
 * each key against the fixed options list and decodes its value with one of seven delegate
 * adapters. As it goes, it records in a bitmask which properties that have defaults were seen.
 * Required properties are checked only after the object ends. If every defaulted property
 * appeared, the model is built directly; otherwise a reflected constructor is looked up once,
 * cached in constructorRef and given the mask, so omitted properties take their defaults. toJson
 * writes the properties back under the same JSON names in the same order.
 */
package com.va.lottery.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * An instance holds only delegates fetched from the given Moshi plus a lazily filled constructor
 * cache, so one adapter can serve many reads and writes.
 */
@StabilityInferred(parameters = 0)
class ChallengeSurveyApiModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ChallengeSurveyApiModel>() {

    /**
     * Key order here fixes the indices selectName returns, and the when branches, the mask bit
     * numbers and the constructor argument slots all use the same order; adding or moving a key
     * means updating all of them.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "award_amount", "start_period", "end_period",
        "response_start_date", "response_end_date", "response_message",
        "heading", "subheading", "body", "details", "image_url",
        "thumb_image_url", "rank", "response_setting", "respondable",
        "respondable_info", "favorited", "target_url", "internal_url",
        "acceptance_required", "acceptance_text", "acceptance_url"
    )

    /**
     * Delegates are resolved once per adapter; this one uses the primitive int type for the
     * non-null id.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(),
        "id"
    )

    /**
     * Shared by every non-null string property; a JSON null decoded through it comes back as null
     * and the caller turns it into an unexpectedNull error.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "awardAmount"
    )

    /**
     * Shared by every nullable string property, where a JSON null is stored as null instead of
     * being rejected.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "startPeriod"
    )

    /**
     * The boxed Integer type lets rank hold null, unlike intAdapter.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "rank"
    )

    /**
     * Nested objects are decoded by whatever adapter Moshi supplies for their type; a null result
     * is rejected by the caller.
     */
    private val responseSettingApiModelAdapter: JsonAdapter<ResponseSettingApiModel> = moshi.adapter(
        ResponseSettingApiModel::class.java,
        emptySet(),
        "responseSetting"
    )

    /**
     * Serves respondable, favorited and acceptanceRequired alike.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java,
        emptySet(),
        "respondable"
    )

    private val respondableInfoApiModelAdapter: JsonAdapter<RespondableInfoApiModel> = moshi.adapter(
        RespondableInfoApiModel::class.java,
        emptySet(),
        "respondableInfo"
    )

    @Volatile
    private var constructorRef: Constructor<ChallengeSurveyApiModel>? = null

    /**
     * Each value is decoded as its key is met, so a duplicate key overwrites the earlier value.
     * Absent required properties are reported only after the loop, so the error names the first
     * missing one in argument order, not in stream order.
     */
    override fun fromJson(reader: JsonReader): ChallengeSurveyApiModel {
        reader.beginObject()

        var id: Int? = null
        var awardAmount: String? = null
        var startPeriod: String? = null
        var endPeriod: String? = null
        var responseStartDate: String? = null
        var responseEndDate: String? = null
        var responseMessage: String? = null
        var heading: String? = null
        var subheading: String? = null
        var body: String? = null
        var details: String? = null
        var imageUrl: String? = null
        var thumbImageUrl: String? = null
        var rank: Int? = null
        var responseSetting: ResponseSettingApiModel? = null
        var respondable: Boolean? = null
        var respondableInfo: RespondableInfoApiModel? = null
        var favorited: Boolean? = null
        var targetUrl: String? = null
        var internalUrl: String? = null
        var acceptanceRequired: Boolean? = null
        var acceptanceText: String? = null
        var acceptanceUrl: String? = null
        // Bit i stands for constructor parameter i; all bits start set, and a bit is cleared only
        // for one of the ten defaulted properties, when its key is read.
        var mask = -1

        while (reader.hasNext()) {
            // selectName returns the index of the matched name in options, or -1 for a key not in
            // the list.
            when (reader.selectName(options)) {
                0 -> {
                    // For required properties, a present JSON null fails right here, while an
                    // absent key fails later through missingProperty.
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "id", "id", reader
                    )
                }
                1 -> {
                    awardAmount = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "awardAmount", "award_amount", reader
                    )
                }
                2 -> {
                    // The bit is cleared even when the value is JSON null, so an explicit null
                    // replaces the default instead of falling back to it.
                    startPeriod = nullableStringAdapter.fromJson(reader)
                    // 0x00000004 is bit 2, matching start_period's index 2 in options and in
                    // arguments; the later masks follow the same rule, e.g. 0x00000400 is bit 10
                    // for details.
                    mask = mask and 0x00000004.inv()
                }
                3 -> {
                    endPeriod = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00000008.inv()
                }
                4 -> {
                    responseStartDate = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00000010.inv()
                }
                5 -> {
                    responseEndDate = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00000020.inv()
                }
                6 -> {
                    responseMessage = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00000040.inv()
                }
                7 -> {
                    heading = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "heading", "heading", reader
                    )
                }
                8 -> {
                    subheading = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "subheading", "subheading", reader
                    )
                }
                9 -> {
                    body = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "body", "body", reader
                    )
                }
                10 -> {
                    details = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00000400.inv()
                }
                11 -> {
                    imageUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "imageUrl", "image_url", reader
                    )
                }
                12 -> {
                    thumbImageUrl = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00001000.inv()
                }
                13 -> {
                    rank = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0x00002000.inv()
                }
                14 -> {
                    responseSetting = responseSettingApiModelAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "responseSetting", "response_setting", reader
                        )
                }
                15 -> {
                    respondable = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "respondable", "respondable", reader
                    )
                }
                16 -> {
                    respondableInfo = respondableInfoApiModelAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "respondableInfo", "respondable_info", reader
                        )
                }
                17 -> {
                    favorited = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "favorited", "favorited", reader
                    )
                }
                18 -> {
                    targetUrl = nullableStringAdapter.fromJson(reader)
                    // 0xFFFBFFFF is every bit except bit 18 (0x40000), the index of target_url,
                    // the same value as 0x00040000.inv().
                    mask = mask and 0xFFFBFFFF.toInt()
                }
                19 -> {
                    internalUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "internalUrl", "internal_url", reader
                    )
                }
                20 -> {
                    acceptanceRequired = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "acceptanceRequired", "acceptance_required", reader
                        )
                }
                21 -> {
                    acceptanceText = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "acceptanceText", "acceptance_text", reader
                    )
                }
                22 -> {
                    acceptanceUrl = nullableStringAdapter.fromJson(reader)
                    // Likewise clears bit 22 (0x400000) for acceptance_url.
                    mask = mask and 0xFFBFFFFF.toInt()
                }
                -1 -> {
                    // Unknown keys are consumed, name and value together, so the reader stays
                    // positioned at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        // The closing brace is consumed before any required-property check, so a malformed object
        // end is reported before a missing property.
        reader.endObject()

        // The defaulted bits are 2, 3, 4, 5, 6, 10, 12, 13, 18 and 22, which sum to 4469884;
        // clearing them all from -1 leaves -1 - 4469884 = -4469885, and any other value means at
        // least one defaulted key was absent.
        if (mask == -4469885) {
            // Every property with a default value was read, so the primary constructor can be used
            return ChallengeSurveyApiModel(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                awardAmount = awardAmount ?: throw Util.missingProperty("awardAmount", "award_amount", reader),
                heading = heading ?: throw Util.missingProperty("heading", "heading", reader),
                subheading = subheading ?: throw Util.missingProperty("subheading", "subheading", reader),
                body = body ?: throw Util.missingProperty("body", "body", reader),
                imageUrl = imageUrl ?: throw Util.missingProperty("imageUrl", "image_url", reader),
                responseSetting = responseSetting ?: throw Util.missingProperty("responseSetting", "response_setting", reader),
                respondable = respondable ?: throw Util.missingProperty("respondable", "respondable", reader),
                respondableInfo = respondableInfo ?: throw Util.missingProperty("respondableInfo", "respondable_info", reader),
                favorited = favorited ?: throw Util.missingProperty("favorited", "favorited", reader),
                internalUrl = internalUrl ?: throw Util.missingProperty("internalUrl", "internal_url", reader),
                acceptanceRequired = acceptanceRequired ?: throw Util.missingProperty("acceptanceRequired", "acceptance_required", reader),
                acceptanceText = acceptanceText ?: throw Util.missingProperty("acceptanceText", "acceptance_text", reader),
                startPeriod = startPeriod,
                endPeriod = endPeriod,
                responseStartDate = responseStartDate,
                responseEndDate = responseEndDate,
                responseMessage = responseMessage,
                details = details,
                thumbImageUrl = thumbImageUrl,
                rank = rank,
                targetUrl = targetUrl,
                acceptanceUrl = acceptanceUrl
            )
        } else {
            // Reached only when some defaulted key was absent; after the first such read the
            // cached constructor is reused without another lookup.
            val localConstructor = kotlin.run {
                var current = constructorRef
                if (current == null) {
                    // Parameter list of Kotlin's synthetic default-argument constructor. It holds
                    // the 23 property types in slot order, using primitives for the non-null Int
                    // and Boolean values and boxed Integer for nullable rank. The int mask and the
                    // DefaultConstructorMarker type follow. Any mismatch makes
                    // getDeclaredConstructor throw NoSuchMethodException.
                    val paramTypes: Array<Class<*>?> = arrayOf(
                        Int::class.javaPrimitiveType!!,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Int::class.javaObjectType,
                        ResponseSettingApiModel::class.java,
                        Boolean::class.javaPrimitiveType!!,
                        RespondableInfoApiModel::class.java,
                        Boolean::class.javaPrimitiveType!!,
                        String::class.java,
                        String::class.java,
                        Boolean::class.javaPrimitiveType!!,
                        String::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType!!,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    )
                    // The reflective lookup is the costly step, which is why its result is stored
                    // in constructorRef immediately.
                    current = ChallengeSurveyApiModel::class.java.getDeclaredConstructor(*paramTypes)
                    constructorRef = current
                }
                current
            }

            // Slots 0 to 22 follow the options indices, slot 23 carries the mask and slot 24 the
            // marker, 25 in all to match paramTypes. For a defaulted slot whose bit is still set,
            // the constructor ignores the passed null and uses the default. Example: if only rank
            // is missing, bit 13 stays set and the mask is -4469885 + 8192 = -4461693.
            val arguments = arrayOfNulls<Any>(25)
            arguments[0] = id ?: throw Util.missingProperty("id", "id", reader)
            arguments[1] = awardAmount ?: throw Util.missingProperty("awardAmount", "award_amount", reader)
            arguments[2] = startPeriod
            arguments[3] = endPeriod
            arguments[4] = responseStartDate
            arguments[5] = responseEndDate
            arguments[6] = responseMessage
            arguments[7] = heading ?: throw Util.missingProperty("heading", "heading", reader)
            arguments[8] = subheading ?: throw Util.missingProperty("subheading", "subheading", reader)
            arguments[9] = body ?: throw Util.missingProperty("body", "body", reader)
            arguments[10] = details
            arguments[11] = imageUrl ?: throw Util.missingProperty("imageUrl", "image_url", reader)
            arguments[12] = thumbImageUrl
            arguments[13] = rank
            arguments[14] = responseSetting ?: throw Util.missingProperty("responseSetting", "response_setting", reader)
            arguments[15] = respondable ?: throw Util.missingProperty("respondable", "respondable", reader)
            arguments[16] = respondableInfo ?: throw Util.missingProperty("respondableInfo", "respondable_info", reader)
            arguments[17] = favorited ?: throw Util.missingProperty("favorited", "favorited", reader)
            arguments[18] = targetUrl
            arguments[19] = internalUrl ?: throw Util.missingProperty("internalUrl", "internal_url", reader)
            arguments[20] = acceptanceRequired ?: throw Util.missingProperty("acceptanceRequired", "acceptance_required", reader)
            arguments[21] = acceptanceText ?: throw Util.missingProperty("acceptanceText", "acceptance_text", reader)
            arguments[22] = acceptanceUrl
            arguments[23] = mask
            // The marker parameter only makes the synthetic signature distinct; null is passed for
            // it.
            arguments[24] = null

            // Reflection wraps any exception thrown inside the model's constructor in
            // InvocationTargetException.
            return localConstructor.newInstance(*arguments)
        }
    }

    /**
     * Every property is emitted under the same name and in the same order as options, with null
     * values going through the nullable delegates.
     */
    override fun toJson(writer: JsonWriter, value: ChallengeSurveyApiModel?) {
        if (value == null) {
            // Only the root value is checked here; nested nulls are left to the delegates.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)

        writer.name("award_amount")
        stringAdapter.toJson(writer, value.awardAmount)

        writer.name("start_period")
        nullableStringAdapter.toJson(writer, value.startPeriod)

        writer.name("end_period")
        nullableStringAdapter.toJson(writer, value.endPeriod)

        writer.name("response_start_date")
        nullableStringAdapter.toJson(writer, value.responseStartDate)

        writer.name("response_end_date")
        nullableStringAdapter.toJson(writer, value.responseEndDate)

        writer.name("response_message")
        nullableStringAdapter.toJson(writer, value.responseMessage)

        writer.name("heading")
        stringAdapter.toJson(writer, value.heading)

        writer.name("subheading")
        stringAdapter.toJson(writer, value.subheading)

        writer.name("body")
        stringAdapter.toJson(writer, value.body)

        writer.name("details")
        nullableStringAdapter.toJson(writer, value.details)

        writer.name("image_url")
        stringAdapter.toJson(writer, value.imageUrl)

        writer.name("thumb_image_url")
        nullableStringAdapter.toJson(writer, value.thumbImageUrl)

        writer.name("rank")
        nullableIntAdapter.toJson(writer, value.rank)

        writer.name("response_setting")
        responseSettingApiModelAdapter.toJson(writer, value.responseSetting)

        writer.name("respondable")
        booleanAdapter.toJson(writer, value.respondable)

        writer.name("respondable_info")
        respondableInfoApiModelAdapter.toJson(writer, value.respondableInfo)

        writer.name("favorited")
        booleanAdapter.toJson(writer, value.favorited)

        writer.name("target_url")
        nullableStringAdapter.toJson(writer, value.targetUrl)

        writer.name("internal_url")
        stringAdapter.toJson(writer, value.internalUrl)

        writer.name("acceptance_required")
        booleanAdapter.toJson(writer, value.acceptanceRequired)

        writer.name("acceptance_text")
        stringAdapter.toJson(writer, value.acceptanceText)

        writer.name("acceptance_url")
        nullableStringAdapter.toJson(writer, value.acceptanceUrl)

        writer.endObject()
    }

    /**
     * Capacity 45 is the exact result length: 21 characters of prefix, 23 of model name and 1
     * closing parenthesis.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("ChallengeSurveyApiModel").append(')')
    }
}
