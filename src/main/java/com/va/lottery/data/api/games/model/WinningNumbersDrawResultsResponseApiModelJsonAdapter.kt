/*
 * Moshi adapter that reads and writes WinningNumbersDrawResultsResponseApiModel under the five
 * JSON keys named in that class's @Json annotations. fromJson matches names against a fixed
 * options table, decodes each value with an adapter chosen by type and tracks the keys it has seen
 * in a bitmask. When all five keys are present it calls the constructor directly. Otherwise it
 * uses a cached reflective constructor, so missing properties fall back to their null defaults.
 * toJson writes the keys back in the same order.
 */
package com.va.lottery.data.api.games.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.math.BigDecimal

public class WinningNumbersDrawResultsResponseApiModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<WinningNumbersDrawResultsResponseApiModel>() {
    /**
     * Indices 0 to 4 here match the fromJson branches and mask bits 0 to 4; reordering the table
     * shifts both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("game_pick_desc", "Winner_Location",
        "Main_prize_sum", "Add_on_bonus_sum", "Prize_Table")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
        emptySet(), "drawType")

    /**
     * Shared by mainPrizeSum and addOnBonusSum. The lookup runs when this adapter is constructed,
     * so construction fails if the Moshi instance has no BigDecimal adapter.
     */
    private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> =
        moshi.adapter<BigDecimal?>(BigDecimal::class.java, emptySet(), "mainPrizeSum")

    private val nullableListOfWinningNumbersPrizeRowResponseApiModelAdapter:
        JsonAdapter<List<WinningNumbersPrizeRowResponseApiModel>?> =
        moshi.adapter<List<WinningNumbersPrizeRowResponseApiModel>?>(Types.newParameterizedType(List::class.java,
        WinningNumbersPrizeRowResponseApiModel::class.java), emptySet(), "prizeTable")

    @Volatile
    private var constructorRef: Constructor<WinningNumbersDrawResultsResponseApiModel>? = null

    public override fun fromJson(reader: JsonReader): WinningNumbersDrawResultsResponseApiModel {
        var drawType: String? = null
        var winnerLocation: String? = null
        var mainPrizeSum: BigDecimal? = null
        var addOnBonusSum: BigDecimal? = null
        var prizeTable: List<WinningNumbersPrizeRowResponseApiModel>? = null
        // Bits 0 to 4 start set and are cleared as their keys are read, null values included, so a
        // present null overrides the default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unrecognised keys are skipped along with their values.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    drawType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    winnerLocation = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    mainPrizeSum = nullableBigDecimalAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    addOnBonusSum = nullableBigDecimalAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    prizeTable = nullableListOfWinningNumbersPrizeRowResponseApiModelAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
            }
        }
        reader.endObject()
        // 0xffffffe0 has bits 0 to 4 clear, so all five keys appeared.
        if (mask0 == 0xffffffe0.toInt()) {
            return WinningNumbersDrawResultsResponseApiModel(
                drawType = drawType,
                winnerLocation = winnerLocation,
                mainPrizeSum = mainPrizeSum,
                addOnBonusSum = addOnBonusSum,
                prizeTable = prizeTable
            )
        } else {
            // Example: a body with only "Prize_Table" leaves mask0 = 0xffffffef, with bits 0 to 3
            // set. drawType, winnerLocation, mainPrizeSum and addOnBonusSum then take their null
            // defaults, while prizeTable gets the parsed list. The constructor is cached in
            // constructorRef after the first lookup.
            val localConstructor: Constructor<WinningNumbersDrawResultsResponseApiModel> = this.constructorRef ?:
                WinningNumbersDrawResultsResponseApiModel::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, BigDecimal::class.java, BigDecimal::class.java, List::class.java,
                Int::class.javaPrimitiveType!!, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
            return localConstructor.newInstance(drawType, winnerLocation, mainPrizeSum, addOnBonusSum,
                    prizeTable, mask0, null)
        }
    }

    public override fun toJson(writer: JsonWriter, value_: WinningNumbersDrawResultsResponseApiModel?) {
        // A null model is rejected; wrap the adapter with nullSafe() to write null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("game_pick_desc")
        this.nullableStringAdapter.toJson(writer, value_.drawType)
        writer.name("Winner_Location")
        this.nullableStringAdapter.toJson(writer, value_.winnerLocation)
        writer.name("Main_prize_sum")
        this.nullableBigDecimalAdapter.toJson(writer, value_.mainPrizeSum)
        writer.name("Add_on_bonus_sum")
        this.nullableBigDecimalAdapter.toJson(writer, value_.addOnBonusSum)
        writer.name("Prize_Table")
        this.nullableListOfWinningNumbersPrizeRowResponseApiModelAdapter.toJson(writer, value_.prizeTable)
        writer.endObject()
    }

    /**
     * 63 = 21 for "GeneratedJsonAdapter(" + 41 for the class name + 1 for the closing parenthesis.
     */
    public override fun toString(): String = buildString(63) {
        append("GeneratedJsonAdapter(").append("WinningNumbersDrawResultsResponseApiModel").append(')')
    }
}
