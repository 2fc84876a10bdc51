/*
 * Converts RewardDrawEntryApiModel to and from JSON by matching each key to a typed delegate
 * adapter resolved from Moshi at construction. Reading walks the object once, collecting every
 * field into a nullable local, then checks the required ones and builds the model. The two
 * optional fields are tracked in a bit mask that decides between calling the primary constructor
 * and calling Kotlin's default-argument constructor, which is found by reflection and cached.
 * Writing emits every key in a fixed order, and the only state kept between calls is that cached
 * constructor.
 */
package com.va.lottery.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

 /**
  * The Moshi instance is used only while the delegate adapters are resolved; it is not kept as a
  * property.
  */
 class RewardDrawEntryApiModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RewardDrawEntryApiModel>() {

    /**
     * Key table for selectName: a key's position here is its branch number in fromJson, so
     * inserting or reordering a name shifts every later case and assigns values to the wrong
     * fields. Matching is exact, so a key such as "imageUrl" would fall to the unknown-key branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "id",
            "heading",
            "subheading",
            "image_url",
            "points",
            "metric",
            "respondable",
            "draw_date",
            "body",
            "details",
            "subject",
            "total_responses",
            "end_date",
            "extra_json",
        )

    /**
     * Resolved for the primitive int type, and this one instance serves both id and
     * total_responses.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
            Int::class.javaPrimitiveType,
            emptySet(),
            "id",
    )

    /**
     * Shared by all nine required string fields, although the call names only heading.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
            String::class.java,
            emptySet(),
            "heading",
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
            Boolean::class.javaPrimitiveType,
            emptySet(),
            "respondable",
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
            String::class.java,
            emptySet(),
            "endDate",
    )

    private val nullableRewardDrawEntryExtraJsonApiModelAdapter:
            JsonAdapter<RewardDrawEntryExtraJsonApiModel?> = moshi.adapter(
            RewardDrawEntryExtraJsonApiModel::class.java,
            emptySet(),
            "extraJson",
    )

    @Volatile
    private var constructorRef: Constructor<RewardDrawEntryApiModel>? = null

    /**
     * Each local starts as null, meaning not yet seen. Keys may arrive in any order, and a
     * repeated key overwrites the earlier value.
     */
    override fun fromJson(reader: JsonReader): RewardDrawEntryApiModel {
        var id: Int? = null
        var heading: String? = null
        var subheading: String? = null
        var imageUrl: String? = null
        var points: String? = null
        var metric: String? = null
        var respondable: Boolean? = null
        var drawDate: String? = null
        var body: String? = null
        var details: String? = null
        var subject: String? = null
        var totalResponses: Int? = null
        var endDate: String? = null
        var extraJson: RewardDrawEntryExtraJsonApiModel? = null
        // Mask for the default-argument constructor, where a set bit n means parameter n takes its
        // default. Starting from -1 marks every parameter as defaulted; only bit 12 (endDate) and
        // bit 13 (extraJson) are ever cleared, because those are the only parameters with
        // defaults.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for a key that is not listed.
            when (reader.selectName(options)) {
                0 -> {
                    // For required fields a null result raises unexpectedNull, naming both the
                    // Kotlin property and the JSON key; a key that never appears is caught later
                    // by missingProperty.
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "id",
                            "id",
                            reader,
                    )
                }
                1 -> {
                    heading = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "heading",
                            "heading",
                            reader,
                    )
                }
                2 -> {
                    subheading = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "subheading",
                            "subheading",
                            reader,
                    )
                }
                3 -> {
                    imageUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "imageUrl",
                            "image_url",
                            reader,
                    )
                }
                4 -> {
                    points = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "points",
                            "points",
                            reader,
                    )
                }
                5 -> {
                    metric = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "metric",
                            "metric",
                            reader,
                    )
                }
                6 -> {
                    respondable = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "respondable",
                            "respondable",
                            reader,
                    )
                }
                7 -> {
                    drawDate = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "drawDate",
                            "draw_date",
                            reader,
                    )
                }
                8 -> {
                    body = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "body",
                            "body",
                            reader,
                    )
                }
                9 -> {
                    details = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "details",
                            "details",
                            reader,
                    )
                }
                10 -> {
                    subject = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "subject",
                            "subject",
                            reader,
                    )
                }
                11 -> {
                    totalResponses = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "totalResponses",
                            "total_responses",
                            reader,
                    )
                }
                12 -> {
                    // The result is stored without a check, so null is accepted here.
                    endDate = nullableStringAdapter.fromJson(reader)
                    // Clearing bit 12 records that end_date appeared, even with a null value, so
                    // the value read is passed instead of the default; for example, -1 becomes
                    // 0xffffefff.
                    mask0 = mask0 and 0xffffefff.toInt()
                }
                13 -> {
                    extraJson = nullableRewardDrawEntryExtraJsonApiModelAdapter.fromJson(reader)
                    // Clears bit 13; with both optional keys present, mask0 is 0xffffcfff, which
                    // selects the direct constructor call below.
                    mask0 = mask0 and 0xffffdfff.toInt()
                }
                -1 -> {
                    // An unknown key is discarded together with its whole value, nested objects
                    // included.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Both defaulted fields were read, so the primary constructor can be called directly.
        if (mask0 == 0xffffcfff.toInt()) {
            // Required values that are still null raise missingProperty here, checked in argument
            // order, so the first one missing in declaration order is the one reported.
            return RewardDrawEntryApiModel(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                heading = heading ?: throw Util.missingProperty("heading", "heading", reader),
                subheading = subheading ?: throw Util.missingProperty(
                    "subheading",
                    "subheading",
                    reader,
                ),
                imageUrl = imageUrl ?: throw Util.missingProperty(
                        "imageUrl",
                        "image_url",
                        reader,
                ),
                points = points ?: throw Util.missingProperty("points", "points", reader),
                metric = metric ?: throw Util.missingProperty("metric", "metric", reader),
                respondable = respondable ?: throw Util.missingProperty(
                        "respondable",
                        "respondable",
                        reader,
                ),
                drawDate = drawDate ?: throw Util.missingProperty(
                        "drawDate",
                        "draw_date",
                        reader,
                ),
                body = body ?: throw Util.missingProperty("body", "body", reader),
                details = details ?: throw Util.missingProperty("details", "details", reader),
                subject = subject ?: throw Util.missingProperty("subject", "subject", reader),
                totalResponses = totalResponses ?: throw Util.missingProperty(
                    "totalResponses",
                    "total_responses",
                    reader,
                ),
                endDate = endDate,
                extraJson = extraJson,
            )
        }

        // Reached when end_date or extra_json was absent. The parameter list mirrors the data
        // class's fourteen properties, followed by the Int mask and the DefaultConstructorMarker.
        // Changing a property's type or order in the data class without updating this list makes
        // getDeclaredConstructor throw NoSuchMethodException.
        val constructor = constructorRef
            ?: RewardDrawEntryApiModel::class.java.getDeclaredConstructor(
                        Int::class.javaPrimitiveType,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Boolean::class.javaPrimitiveType,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        String::class.java,
                        RewardDrawEntryExtraJsonApiModel::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                )
                    .also { constructorRef = it }

        // Example: JSON with end_date but no extra_json gives mask0 = 0xffffefff. Bit 13 stays
        // set, so extraJson takes its declared default of null. The set bits for the required
        // parameters change nothing, because those parameters have no defaults.
        val instance = constructor.newInstance(
            id ?: throw Util.missingProperty("id", "id", reader),
            heading ?: throw Util.missingProperty("heading", "heading", reader),
            subheading ?: throw Util.missingProperty(
                "subheading",
                "subheading",
                reader,
            ),
            imageUrl ?: throw Util.missingProperty(
                    "imageUrl",
                    "image_url",
                    reader,
            ),
            points ?: throw Util.missingProperty("points", "points", reader),
            metric ?: throw Util.missingProperty("metric", "metric", reader),
            respondable ?: throw Util.missingProperty(
                    "respondable",
                    "respondable",
                    reader,
            ),
            drawDate ?: throw Util.missingProperty(
                    "drawDate",
                    "draw_date",
                    reader,
            ),
            body ?: throw Util.missingProperty("body", "body", reader),
            details ?: throw Util.missingProperty("details", "details", reader),
            subject ?: throw Util.missingProperty("subject", "subject", reader),
            totalResponses ?: throw Util.missingProperty(
                    "totalResponses",
                    "total_responses",
                    reader,
            ),
            endDate,
            extraJson,
            mask0,
            // DefaultConstructorMarker (always null)
            null,
        )

        return instance
    }

    /**
     * A null model is rejected outright; to write nullable values, the adapter must be wrapped
     * with nullSafe.
     */
    override fun toJson(writer: JsonWriter, value_: RewardDrawEntryApiModel?) {
        if (value_ == null) {
            throw NullPointerException(
                    "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }

        // Keys are written in the same order as options and under their JSON names, so an object
        // that is read and then written keeps the same keys.
        writer.beginObject()

        writer.name("id")
        intAdapter.toJson(writer, value_.id)

        writer.name("heading")
        stringAdapter.toJson(writer, value_.heading)

        writer.name("subheading")
        stringAdapter.toJson(writer, value_.subheading)

        writer.name("image_url")
        stringAdapter.toJson(writer, value_.imageUrl)

        writer.name("points")
        stringAdapter.toJson(writer, value_.points)

        writer.name("metric")
        stringAdapter.toJson(writer, value_.metric)

        writer.name("respondable")
        booleanAdapter.toJson(writer, value_.respondable)

        writer.name("draw_date")
        stringAdapter.toJson(writer, value_.drawDate)

        writer.name("body")
        stringAdapter.toJson(writer, value_.body)

        writer.name("details")
        stringAdapter.toJson(writer, value_.details)

        writer.name("subject")
        stringAdapter.toJson(writer, value_.subject)

        writer.name("total_responses")
        intAdapter.toJson(writer, value_.totalResponses)

        // Both nullable keys are named every time; whether a null value reaches the output then
        // depends on the writer's serializeNulls setting.
        writer.name("end_date")
        nullableStringAdapter.toJson(writer, value_.endDate)

        writer.name("extra_json")
        nullableRewardDrawEntryExtraJsonApiModelAdapter.toJson(writer, value_.extraJson)

        writer.endObject()
    }

    /**
     * Label shown when the adapter is printed, for example in logs.
     */
    override fun toString(): String = "GeneratedJsonAdapter(RewardDrawEntryApiModel)"
}
