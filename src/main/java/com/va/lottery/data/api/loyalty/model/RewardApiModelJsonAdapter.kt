/*
 * Reads and writes RewardApiModel as JSON through Moshi's streaming reader and writer. fromJson
 * matches each key against options by position and decodes it with the adapter for its type. It
 * records in mask which of the four defaulted properties were seen. When all four arrived, it
 * calls the primary constructor. Otherwise it calls a reflectively found constructor that takes
 * the mask and fills the missing ones with their defaults. toJson writes the fields back under the
 * same JSON names.
 */
package com.va.lottery.data.api.loyalty.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import org.json.JSONObject

class RewardApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<RewardApiModel>() {

    /**
     * The index that selectName returns is the branch number in fromJson, so adding or reordering
     * a name means renumbering the when branches to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "image_url",
        "points",
        "type",
        "metric",
        "heading",
        "subheading",
        "body",
        "subject",
        "details",
        "respondable",
        "draw_date",
        "end_date",
        "total_responses",
        "extra_json",
    )

    /**
     * The third argument only labels the property in lookup errors. The string adapter serves all
     * eleven String fields even though it is labelled imageUrl.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "id")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "imageUrl")
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "respondable")
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "totalResponses")
    private val nullableJSONObjectAdapter: JsonAdapter<JSONObject?> = moshi.adapter(JSONObject::class.java, emptySet(), "extraJson")

    /**
     * Volatile, so a constructor found by one thread is visible to others. The first call that
     * needs defaults looks it up, and later calls reuse it.
     */
    @Volatile
    private var constructorRef: Constructor<RewardApiModel>? = null

    override fun fromJson(reader: JsonReader): RewardApiModel {
        // Starts with every bit set. Bits 0x800, 0x1000, 0x2000 and 0x4000 stand for drawDate,
        // endEntryDate, totalResponses and extraJson. A bit is cleared when its key is read, even
        // if the value is a JSON null.
        var mask = -1
        var id: Int? = null
        var imageUrl: String? = null
        var points: String? = null
        var type: String? = null
        var metric: String? = null
        var heading: String? = null
        var subheading: String? = null
        var body: String? = null
        var subject: String? = null
        var details: String? = null
        var respondable: Boolean? = null
        var drawDate: String? = null
        var endEntryDate: String? = null
        var totalResponses: Int? = null
        var extraJson: JSONObject? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for id fails at once, while a missing id fails only after the whole
                // object has been read.
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> imageUrl = nullableStringAdapter.fromJson(reader)
                2 -> points = nullableStringAdapter.fromJson(reader)
                3 -> type = nullableStringAdapter.fromJson(reader)
                4 -> metric = nullableStringAdapter.fromJson(reader)
                5 -> heading = nullableStringAdapter.fromJson(reader)
                6 -> subheading = nullableStringAdapter.fromJson(reader)
                7 -> body = nullableStringAdapter.fromJson(reader)
                8 -> subject = nullableStringAdapter.fromJson(reader)
                9 -> details = nullableStringAdapter.fromJson(reader)
                10 -> respondable = nullableBooleanAdapter.fromJson(reader)
                11 -> {
                    drawDate = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0.inv() and 0x800.inv()
                }
                12 -> {
                    endEntryDate = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0.inv() and 0x1000.inv()
                }
                13 -> {
                    totalResponses = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0.inv() and 0x2000.inv()
                }
                14 -> {
                    extraJson = nullableJSONObjectAdapter.fromJson(reader)
                    mask = mask and 0.inv() and 0x4000.inv()
                }
                -1 -> {
                    // Keys not listed in options are skipped together with their values, so extra
                    // fields from the server are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Clearing all four bits from -1 removes 0x7800 (30720), which leaves -30721.
        if (mask == -30721) {
            // All properties with defaults were present, so the primary constructor is used
            return RewardApiModel(
                id ?: throw Util.missingProperty("id", "id", reader),
                imageUrl,
                points,
                type,
                metric,
                heading,
                subheading,
                body,
                subject,
                details,
                respondable,
                drawDate,
                endEntryDate,
                totalResponses,
                extraJson
            )
        }

        // Looks up the constructor that takes the fifteen property types followed by an Int mask
        // and the default-constructor marker. It applies the default for each property whose bit
        // is still set.
        val localConstructor = this.constructorRef ?: RewardApiModel::class.java.getDeclaredConstructor(
            Int::class.javaPrimitiveType,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            Boolean::class.javaObjectType,
            String::class.java,
            String::class.java,
            Int::class.javaObjectType,
            JSONObject::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER,
        ).also { this.constructorRef = it }

        // For example, an object with draw_date but no end_date, total_responses or extra_json
        // gives a mask of -2049. Bits 0x1000 to 0x4000 stay set, so those three properties take
        // their null defaults.
        return localConstructor.newInstance(
            id ?: throw Util.missingProperty("id", "id", reader),
            imageUrl,
            points,
            type,
            metric,
            heading,
            subheading,
            body,
            subject,
            details,
            respondable,
            drawDate,
            endEntryDate,
            totalResponses,
            extraJson,
            mask,
            null
        )
    }

    /**
     * A null model throws instead of being written. Keys are written under the same names and in
     * the same order as options, which fromJson reads.
     */
    override fun toJson(writer: JsonWriter, value_: RewardApiModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("image_url")
        nullableStringAdapter.toJson(writer, value_.imageUrl)
        writer.name("points")
        nullableStringAdapter.toJson(writer, value_.points)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.name("metric")
        nullableStringAdapter.toJson(writer, value_.metric)
        writer.name("heading")
        nullableStringAdapter.toJson(writer, value_.heading)
        writer.name("subheading")
        nullableStringAdapter.toJson(writer, value_.subheading)
        writer.name("body")
        nullableStringAdapter.toJson(writer, value_.body)
        writer.name("subject")
        nullableStringAdapter.toJson(writer, value_.subject)
        writer.name("details")
        nullableStringAdapter.toJson(writer, value_.details)
        writer.name("respondable")
        nullableBooleanAdapter.toJson(writer, value_.respondable)
        writer.name("draw_date")
        nullableStringAdapter.toJson(writer, value_.drawDate)
        writer.name("end_date")
        nullableStringAdapter.toJson(writer, value_.endEntryDate)
        writer.name("total_responses")
        nullableIntAdapter.toJson(writer, value_.totalResponses)
        writer.name("extra_json")
        nullableJSONObjectAdapter.toJson(writer, value_.extraJson)
        writer.endObject()
    }

    /**
     * Labels this adapter in Moshi's debug output and error messages.
     */
    override fun toString(): String = "GeneratedJsonAdapter(RewardApiModel)"
}
