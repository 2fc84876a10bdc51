/*
 * Converts draw-game records between JSON and DrawGameDrawApiModel using Moshi. fromJson reads the
 * object one key at a time and matches each name against a single options table, whose order
 * decides which when branch runs. It hands each value to a per-type adapter built once in the
 * constructor and records in an int mask which optional keys appeared. If every optional key was
 * seen, it calls the primary constructor; otherwise it calls the Kotlin default-argument
 * constructor, found by reflection and cached, so absent keys take the model's declared defaults.
 * toJson writes the same fifteen keys back in the same order.
 */
package com.va.lottery.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Each fromJson call keeps its parse state in locals, and the only mutable field is the cached
 * constructor, so one adapter instance can be reused across reads.
 */
@StabilityInferred(parameters = 0)
class DrawGameDrawApiModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DrawGameDrawApiModel>() {

    /**
     * selectName returns the position of a name in this list, and fromJson's when branches 0 to 14
     * rely on exactly this order; reordering or inserting a name here without renumbering those
     * branches would store values in the wrong properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "gameName",
        "status",
        "drawDay",
        "name",
        "drawCdc",
        "drawTime",
        "openTime",
        "closeTime",
        "wagerCloseTime",
        "wagerAvailable",
        "estimatedJackpot",
        "jackpots",
        "prizeTiers",
        "results",
    )

    /**
     * Used only for id, where fromJson rejects a JSON null with unexpectedNull instead of
     * accepting it.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    private val drawGameNameApiModelAdapter: JsonAdapter<DrawGameNameApiModel> =
        moshi.adapter(DrawGameNameApiModel::class.java, emptySet(), "gameName")

    private val drawGameStatusApiModelAdapter: JsonAdapter<DrawGameStatusApiModel> =
        moshi.adapter(DrawGameStatusApiModel::class.java, emptySet(), "status")

    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(),
            "drawDay",
        )

    /**
     * Also resolves a String adapter; it is kept apart from stringAdapter because fromJson stores
     * its null results instead of throwing on them.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "name")

    /**
     * javaObjectType requests boxed java.lang.Double so that null can be carried, matching the
     * boxed Double parameters looked up for the reflective constructor; all six numeric fields
     * share this one adapter.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "drawCdc")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "wagerAvailable")

    private val nullableListOfDrawJackpotApiModelAdapter: JsonAdapter<List<DrawJackpotApiModel>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, DrawJackpotApiModel::class.java),
            emptySet(),
            "jackpots",
        )

    private val nullableListOfDrawGamePrizeTierApiModelAdapter:
            JsonAdapter<List<DrawGamePrizeTierApiModel>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, DrawGamePrizeTierApiModel::class.java),
            emptySet(),
            "prizeTiers",
        )

    private val nullableListOfDrawGameResultApiModelAdapter:
            JsonAdapter<List<DrawGameResultApiModel>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, DrawGameResultApiModel::class.java),
            emptySet(),
            "results",
        )

    @Volatile
    private var constructorRef: Constructor<DrawGameDrawApiModel>? = null

    override fun fromJson(reader: JsonReader): DrawGameDrawApiModel {
        var id: String? = null
        var gameName: DrawGameNameApiModel? = null
        var status: DrawGameStatusApiModel? = null
        var drawDay: List<String>? = null
        var name: String? = null
        var drawCdc: Double? = null
        var drawTime: Double? = null
        var openTime: Double? = null
        var closeTime: Double? = null
        var wagerCloseTime: Double? = null
        var wagerAvailable: Boolean? = null
        var estimatedJackpot: Double? = null
        var jackpots: List<DrawJackpotApiModel>? = null
        var prizeTiers: List<DrawGamePrizeTierApiModel>? = null
        var results: List<DrawGameResultApiModel>? = null

        // A set bit means the matching optional parameter was absent and takes its default value.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // A key missing from options is consumed together with its value, so unknown
                    // fields are ignored and the reader stays positioned on the next name.
                    reader.skipName()
                    reader.skipValue()
                    continue
                }

                // A present key with a JSON null is reported as unexpectedNull here, whereas a key
                // that never appears is reported later by missingProperty.
                0 -> id = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)

                1 -> gameName = drawGameNameApiModelAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("gameName", "gameName", reader)

                2 -> status = drawGameStatusApiModelAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("status", "status", reader)

                3 -> drawDay = listOfStringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("drawDay", "drawDay", reader)

                // The bit is cleared whenever the key is present, even if its value is JSON null,
                // so an explicit null overrides the property's default instead of falling back to
                // it.
                4 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }

                5 -> {
                    drawCdc = nullableDoubleAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }

                6 -> {
                    drawTime = nullableDoubleAdapter.fromJson(reader)
                    mask = mask and 0x40.inv()
                }

                7 -> {
                    openTime = nullableDoubleAdapter.fromJson(reader)
                    mask = mask and 0x80.inv()
                }

                8 -> {
                    closeTime = nullableDoubleAdapter.fromJson(reader)
                    mask = mask and 0x100.inv()
                }

                9 -> {
                    wagerCloseTime = nullableDoubleAdapter.fromJson(reader)
                    mask = mask and 0x200.inv()
                }

                10 -> {
                    wagerAvailable = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0x400.inv()
                }

                11 -> {
                    estimatedJackpot = nullableDoubleAdapter.fromJson(reader)
                    mask = mask and 0x800.inv()
                }

                12 -> {
                    jackpots = nullableListOfDrawJackpotApiModelAdapter.fromJson(reader)
                    mask = mask and 0x1000.inv()
                }

                13 -> {
                    prizeTiers = nullableListOfDrawGamePrizeTierApiModelAdapter.fromJson(reader)
                    mask = mask and 0x2000.inv()
                }

                14 -> {
                    results = nullableListOfDrawGameResultApiModelAdapter.fromJson(reader)
                    mask = mask and 0x4000.inv()
                }
            }
        }
        reader.endObject()

        // All optional parameters were present, so the primary constructor can be used directly.
        if (mask == 0xffff800f.toInt()) {
            // Worked mask: clearing bits 0x10 through 0x4000 from -1 removes 0x7FF0 and leaves
            // 0xFFFF800F, with the low four bits still set. Required keys are checked only now, so
            // a missing one throws missingProperty after the whole object has been read.
            return DrawGameDrawApiModel(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                gameName = gameName ?: throw Util.missingProperty("gameName", "gameName", reader),
                status = status ?: throw Util.missingProperty("status", "status", reader),
                drawDay = drawDay ?: throw Util.missingProperty("drawDay", "drawDay", reader),
                name = name,
                drawCdc = drawCdc,
                drawTime = drawTime,
                openTime = openTime,
                closeTime = closeTime,
                wagerCloseTime = wagerCloseTime,
                wagerAvailable = wagerAvailable,
                estimatedJackpot = estimatedJackpot,
                jackpots = jackpots,
                prizeTiers = prizeTiers,
                results = results,
            )
        }

        // Signature of the synthetic default-argument constructor: the fifteen property types,
        // followed by the int mask and the DEFAULT_CONSTRUCTOR_MARKER type. The boxed Double and
        // Boolean types must match the parameter types exactly, or getDeclaredConstructor fails.
        val localConstructor: Constructor<DrawGameDrawApiModel> =
            constructorRef
                ?: (DrawGameDrawApiModel::class.java.getDeclaredConstructor(
                    String::class.java,
                    DrawGameNameApiModel::class.java,
                    DrawGameStatusApiModel::class.java,
                    List::class.java,
                    String::class.java,
                    Double::class.javaObjectType,
                    Double::class.javaObjectType,
                    Double::class.javaObjectType,
                    Double::class.javaObjectType,
                    Double::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    Double::class.javaObjectType,
                    List::class.java,
                    List::class.java,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { constructorRef = it })

        // Parameters whose mask bit is still set receive their declared default in place of the
        // passed null. For example, if only "results" is absent, the mask is 0xFFFFC00F and only
        // results is defaulted. The final null fills the marker slot.
        return localConstructor.newInstance(
            id ?: throw Util.missingProperty("id", "id", reader),
            gameName ?: throw Util.missingProperty("gameName", "gameName", reader),
            status ?: throw Util.missingProperty("status", "status", reader),
            drawDay ?: throw Util.missingProperty("drawDay", "drawDay", reader),
            name,
            drawCdc,
            drawTime,
            openTime,
            closeTime,
            wagerCloseTime,
            wagerAvailable,
            estimatedJackpot,
            jackpots,
            prizeTiers,
            results,
            mask,
            null,
        )
    }

    /**
     * Writes every property under its key in the same order as options. Whether null-valued
     * nullable properties appear as explicit nulls or are dropped depends on the writer's
     * serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: DrawGameDrawApiModel?) {
        if (value == null) {
            // This adapter never writes a null model itself, so callers that need to write a null
            // must wrap it with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)

        writer.name("gameName")
        drawGameNameApiModelAdapter.toJson(writer, value.gameName)

        writer.name("status")
        drawGameStatusApiModelAdapter.toJson(writer, value.status)

        writer.name("drawDay")
        listOfStringAdapter.toJson(writer, value.drawDay)

        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)

        writer.name("drawCdc")
        nullableDoubleAdapter.toJson(writer, value.drawCdc)

        writer.name("drawTime")
        nullableDoubleAdapter.toJson(writer, value.drawTime)

        writer.name("openTime")
        nullableDoubleAdapter.toJson(writer, value.openTime)

        writer.name("closeTime")
        nullableDoubleAdapter.toJson(writer, value.closeTime)

        writer.name("wagerCloseTime")
        nullableDoubleAdapter.toJson(writer, value.wagerCloseTime)

        writer.name("wagerAvailable")
        nullableBooleanAdapter.toJson(writer, value.wagerAvailable)

        writer.name("estimatedJackpot")
        nullableDoubleAdapter.toJson(writer, value.estimatedJackpot)

        writer.name("jackpots")
        nullableListOfDrawJackpotApiModelAdapter.toJson(writer, value.jackpots)

        writer.name("prizeTiers")
        nullableListOfDrawGamePrizeTierApiModelAdapter.toJson(writer, value.prizeTiers)

        writer.name("results")
        nullableListOfDrawGameResultApiModelAdapter.toJson(writer, value.results)

        writer.endObject()
    }

    /**
     * Identifies this adapter by model name when it is printed.
     */
    override fun toString(): String = "GeneratedJsonAdapter(DrawGameDrawApiModel)"
}
