/*
 * Converts between JSON objects and ScratcherGameMiddlewarePrizeTiersApiModel using Moshi's
 * streaming reader and writer. Reading matches each key against a fixed option list and parses its
 * value with a shared Int or String adapter. It also records in a bitmask which of the five keys
 * appeared. The mask then picks either the plain constructor or Kotlin's default-argument
 * constructor, which is looked up by reflection once and cached. Writing emits the same five keys
 * in a fixed order.
 */
package com.va.lottery.data.api.games.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ScratcherGameMiddlewarePrizeTiersApiModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ScratcherGameMiddlewarePrizeTiersApiModel>() {
    /**
     * Key order here fixes the indexes selectName returns, so it must stay in step with the when
     * branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("Prize_Level",
            "Prize_Amount", "Alt_Prize", "Winning_Tickets_At_Start",
            "Winning_Tickets_Remaining")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
            emptySet(), "prizeLevel")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "prizeAmount")

    /**
     * Filled on first use; concurrent first calls may each look it up, and any of the results
     * works.
     */
    @Volatile
    private var constructorRef: Constructor<ScratcherGameMiddlewarePrizeTiersApiModel>? = null

    override fun fromJson(reader: JsonReader): ScratcherGameMiddlewarePrizeTiersApiModel {
        reader.beginObject()
        var prizeLevel: Int? = null
        var prizeAmount: String? = null
        var altPrize: String? = null
        var winningTicketsAtStart: Int? = null
        var winningTicketsRemaining: Int? = null
        // All bits start set, and each key read clears its own bit (1, 2, 4, 8, 16). A bit still
        // set later tells the constructor to use that parameter's default. A duplicate key clears
        // the same bit again, and its later value wins.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // Prize_Level
                    prizeLevel = nullableIntAdapter.fromJson(reader)
                    mask = mask and (1u.inv()).toInt()
                }
                1 -> {
                    // Prize_Amount
                    prizeAmount = nullableStringAdapter.fromJson(reader)
                    mask = mask and (2u.inv()).toInt()
                }
                2 -> {
                    // Alt_Prize
                    altPrize = nullableStringAdapter.fromJson(reader)
                    mask = mask and (4u.inv()).toInt()
                }
                3 -> {
                    // Winning_Tickets_At_Start
                    winningTicketsAtStart = nullableIntAdapter.fromJson(reader)
                    mask = mask and (8u.inv()).toInt()
                }
                4 -> {
                    // Winning_Tickets_Remaining
                    winningTicketsRemaining = nullableIntAdapter.fromJson(reader)
                    mask = mask and (16u.inv()).toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // With all five keys seen, -1 has its low five bits cleared, giving -32, so the plain
        // constructor runs. If only Prize_Level and Prize_Amount appeared, mask is -4, bits 4, 8
        // and 16 stay set, and those three properties fall back to their defaults.
        return if (mask == -32) {
            @Suppress("UNCHECKED_CAST")
            ScratcherGameMiddlewarePrizeTiersApiModel(
                    prizeLevel = prizeLevel,
                    prizeAmount = prizeAmount,
                    altPrize = altPrize,
                    winningTicketsAtStart = winningTicketsAtStart,
                    winningTicketsRemaining = winningTicketsRemaining
            )
        } else {
            // The default-argument constructor takes the five values, the mask as an int, and a
            // marker argument passed as null.
            val localConstructor = this.constructorRef ?:
                ScratcherGameMiddlewarePrizeTiersApiModel::class.java.getDeclaredConstructor(Int::class.javaObjectType,
                String::class.java, String::class.java, Int::class.javaObjectType, Int::class.javaObjectType,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
            localConstructor.newInstance(
                    prizeLevel,
                    prizeAmount,
                    altPrize,
                    winningTicketsAtStart,
                    winningTicketsRemaining,
                    mask,
                    /* DefaultConstructorMarker */ null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ScratcherGameMiddlewarePrizeTiersApiModel?) {
        // Null input is refused rather than written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("Prize_Level")
        nullableIntAdapter.toJson(writer, value_.prizeLevel)

        writer.name("Prize_Amount")
        nullableStringAdapter.toJson(writer, value_.prizeAmount)

        writer.name("Alt_Prize")
        nullableStringAdapter.toJson(writer, value_.altPrize)

        writer.name("Winning_Tickets_At_Start")
        nullableIntAdapter.toJson(writer, value_.winningTicketsAtStart)

        writer.name("Winning_Tickets_Remaining")
        nullableIntAdapter.toJson(writer, value_.winningTicketsRemaining)

        writer.endObject()
    }

    override fun toString(): String = buildString(63) {
        append("GeneratedJsonAdapter(").append("ScratcherGameMiddlewarePrizeTiersApiModel")
        append(')')
    }
}
