/*
 * Converts between JSON objects and WinningNumbersDrawDetailsApiModel using Moshi. fromJson
 * matches field names, in any order, against a fixed options table and hands each value to a
 * per-type adapter built once in the constructor. It records which of the twelve keys appeared in
 * a bitmask, and that mask decides between the plain constructor and a cached reflective one that
 * fills in defaults. toJson writes the same twelve keys in table order. Two JSON keys differ from
 * the property names: "drawTime" feeds drawDate and "results" feeds drawResults.
 */
package com.va.lottery.data.api.games.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.va.lottery.model.DrawDay
import java.lang.reflect.Constructor
import java.math.BigDecimal

public class WinningNumbersDrawDetailsApiModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<WinningNumbersDrawDetailsApiModel>() {
    /**
     * Order matters here: selectName returns the position of the matched key, and fromJson's
     * branches and mask bits are numbered by that position. Inserting a key therefore shifts every
     * later index and bit.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("gameName", "brandName", "id",
        "name", "status", "drawTime", "closeTime", "drawDay", "gameRuleSet", "estimatedJackpot",
        "results", "prizeTiers")

    /**
     * One String adapter serves all five text fields; the trailing name argument labels this
     * lookup in Moshi's error messages.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
        emptySet(), "gameName")

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter<Long?>(Long::class.javaObjectType,
        emptySet(), "drawDate")

    /**
     * List types are erased at runtime, so the element type is spelled out with
     * Types.newParameterizedType to get an adapter that decodes each element as DrawDay.
     */
    private val nullableListOfDrawDayAdapter: JsonAdapter<List<DrawDay>?> =
        moshi.adapter<List<DrawDay>?>(Types.newParameterizedType(List::class.java, DrawDay::class.java),
        emptySet(), "drawDay")

    private val nullableGameRuleSetApiModelAdapter: JsonAdapter<GameRuleSetApiModel?> =
        moshi.adapter<GameRuleSetApiModel?>(GameRuleSetApiModel::class.java, emptySet(), "gameRuleSet")

    private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> =
        moshi.adapter<BigDecimal?>(BigDecimal::class.java, emptySet(), "estimatedJackpot")

    private val nullableListOfDrawResultApiModelAdapter: JsonAdapter<List<DrawResultApiModel>?> =
        moshi.adapter<List<DrawResultApiModel>?>(Types.newParameterizedType(List::class.java,
        DrawResultApiModel::class.java), emptySet(), "drawResults")

    private val nullableListOfPrizeTierApiModelAdapter: JsonAdapter<List<PrizeTierApiModel>?> =
        moshi.adapter<List<PrizeTierApiModel>?>(Types.newParameterizedType(List::class.java,
        PrizeTierApiModel::class.java), emptySet(), "prizeTiers")

    @Volatile
    private var constructorRef: Constructor<WinningNumbersDrawDetailsApiModel>? = null

    public override fun fromJson(reader: JsonReader): WinningNumbersDrawDetailsApiModel {
        var gameName: String? = null
        var brandName: String? = null
        var id: String? = null
        var name: String? = null
        var status: String? = null
        var drawDate: Long? = null
        var closeTime: Long? = null
        var drawDay: List<DrawDay>? = null
        var gameRuleSet: GameRuleSetApiModel? = null
        var estimatedJackpot: BigDecimal? = null
        var drawResults: List<DrawResultApiModel>? = null
        var prizeTiers: List<PrizeTierApiModel>? = null
        // Each of the low twelve bits stands for one options index and starts set, meaning absent
        // and to be defaulted. Reading a key clears its bit even when the JSON value is null, so
        // an explicit null still replaces the default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys outside the table are skipped together with their values, however
                    // nested, rather than rejected.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    gameName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    brandName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    status = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    drawDate = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    closeTime = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    drawDay = nullableListOfDrawDayAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    gameRuleSet = nullableGameRuleSetApiModelAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    estimatedJackpot = nullableBigDecimalAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    drawResults = nullableListOfDrawResultApiModelAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                11 -> {
                    prizeTiers = nullableListOfPrizeTierApiModelAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffff000 means all twelve low bits were cleared, so every key appeared and the
        // ordinary constructor can be called with no defaults.
        if (mask0 == 0xfffff000.toInt()) {
            return WinningNumbersDrawDetailsApiModel(
                gameName = gameName,
                brandName = brandName,
                id = id,
                name = name,
                status = status,
                drawDate = drawDate,
                closeTime = closeTime,
                drawDay = drawDay,
                gameRuleSet = gameRuleSet,
                estimatedJackpot = estimatedJackpot,
                drawResults = drawResults,
                prizeTiers = prizeTiers
            )
        } else {
            // Some keys were missing. The constructor Kotlin adds for default parameters takes the
            // twelve values plus the int mask and a marker, and a set bit makes it use the default
            // instead of the passed value. Example: a body with only "gameName" and "id" gives
            // mask0 = -1 & ~1 & ~4 = 0xfffffffa, so bits 1 and 3 through 11 are set and those ten
            // properties take their declared defaults.
            val localConstructor: Constructor<WinningNumbersDrawDetailsApiModel> = this.constructorRef ?:
                WinningNumbersDrawDetailsApiModel::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                Long::class.javaObjectType, Long::class.javaObjectType, List::class.java,
                GameRuleSetApiModel::class.java, BigDecimal::class.java, List::class.java,
                List::class.java, Int::class.javaPrimitiveType!!, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
            // The trailing null fills the marker parameter slot.
            return localConstructor.newInstance(gameName, brandName, id, name, status, drawDate, closeTime,
                    drawDay, gameRuleSet, estimatedJackpot, drawResults, prizeTiers, mask0, null)
        }
    }

    public override fun toJson(writer: JsonWriter, value_: WinningNumbersDrawDetailsApiModel?) {
        // This adapter rejects a null model; callers that need null written must wrap it with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in options order under the same JSON names, including "drawTime" and
        // "results", so output read back by fromJson lands in the same properties. Null property
        // values are passed on to the nullable adapters rather than skipped here.
        writer.beginObject()
        writer.name("gameName")
        this.nullableStringAdapter.toJson(writer, value_.gameName)
        writer.name("brandName")
        this.nullableStringAdapter.toJson(writer, value_.brandName)
        writer.name("id")
        this.nullableStringAdapter.toJson(writer, value_.id)
        writer.name("name")
        this.nullableStringAdapter.toJson(writer, value_.name)
        writer.name("status")
        this.nullableStringAdapter.toJson(writer, value_.status)
        writer.name("drawTime")
        this.nullableLongAdapter.toJson(writer, value_.drawDate)
        writer.name("closeTime")
        this.nullableLongAdapter.toJson(writer, value_.closeTime)
        writer.name("drawDay")
        this.nullableListOfDrawDayAdapter.toJson(writer, value_.drawDay)
        writer.name("gameRuleSet")
        this.nullableGameRuleSetApiModelAdapter.toJson(writer, value_.gameRuleSet)
        writer.name("estimatedJackpot")
        this.nullableBigDecimalAdapter.toJson(writer, value_.estimatedJackpot)
        writer.name("results")
        this.nullableListOfDrawResultApiModelAdapter.toJson(writer, value_.drawResults)
        writer.name("prizeTiers")
        this.nullableListOfPrizeTierApiModelAdapter.toJson(writer, value_.prizeTiers)
        writer.endObject()
    }

    /**
     * 55 is the exact length of the result: 21 for "GeneratedJsonAdapter(", 33 for the class name
     * and 1 for the closing parenthesis.
     */
    public override fun toString(): String = buildString(55) {
        append("GeneratedJsonAdapter(").append("WinningNumbersDrawDetailsApiModel").append(')')
    }
}
