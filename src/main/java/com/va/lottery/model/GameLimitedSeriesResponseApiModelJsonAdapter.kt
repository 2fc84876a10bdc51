/*
 * Converts between JSON and GameLimitedSeriesResponseApiModel, where ErrorMessage is the only
 * optional key. fromJson records in mask0 whether ErrorMessage was seen. If it was, the normal
 * constructor is called. Otherwise the Kotlin default-arguments constructor is found by
 * reflection, cached in constructorRef and called with the mask, so errorMessage takes its
 * declared default. The other five keys are required on both paths and throw when missing or null,
 * and toJson writes all six keys in options order.
 */
package com.va.lottery.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GameLimitedSeriesResponseApiModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GameLimitedSeriesResponseApiModel>() {
    /**
     * Index order here matches the when branches in fromJson, from BTMID at 0 through PrizeFactors
     * at 5.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("BTMID", "ErrorCode",
        "ErrorMessage", "GameName", "SeriesNumber", "PrizeFactors")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "BTMID")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "errorCode")

    /**
     * Same String type as stringAdapter, but a null result is stored as it is, because
     * ErrorMessage accepts null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "errorMessage")

    private val listOfPrizeFactorItemApiModelAdapter:
            JsonAdapter<List<PrizeFactorItemApiModel>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            PrizeFactorItemApiModel::class.java), emptySet(), "prizeFactors")

    @Volatile
    private var constructorRef: Constructor<GameLimitedSeriesResponseApiModel>? = null

    override fun fromJson(reader: JsonReader): GameLimitedSeriesResponseApiModel {
        // Bit 2 (value 4) stands for errorMessage, the third constructor parameter. All bits start
        // set, and a set bit means "use the default".
        var mask0 = -1
        var btmid: String? = null
        var errorCode: Int? = null
        var errorMessage: String? = null
        var gameName: String? = null
        var seriesNumber: Int? = null
        var prizeFactors: List<PrizeFactorItemApiModel>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    btmid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("BTMID",
                        "BTMID", reader)
                }
                1 -> {
                    errorCode = intAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("errorCode", "ErrorCode", reader)
                }
                2 -> {
                    errorMessage = nullableStringAdapter.fromJson(reader)
                    // Clears bit 2 even when the value is null: -1 becomes 0xfffffffb (-5), so an
                    // explicit null is kept rather than replaced by the default.
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    gameName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "gameName", "GameName", reader)
                }
                4 -> {
                    seriesNumber = intAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("seriesNumber", "SeriesNumber", reader)
                }
                5 -> {
                    prizeFactors = listOfPrizeFactorItemApiModelAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("prizeFactors", "PrizeFactors", reader)
                }
            }
        }
        reader.endObject()
        // Example: with ErrorMessage present, mask0 is -5 and this branch runs. Without it, mask0
        // stays -1 and the reflective path below is taken.
        if (mask0 == 0xfffffffb.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return GameLimitedSeriesResponseApiModel(
                BTMID = btmid ?: throw Util.missingProperty("BTMID", "BTMID", reader),
                errorCode = errorCode ?: throw Util.missingProperty("errorCode", "ErrorCode",
                    reader),
                errorMessage = errorMessage,
                gameName = gameName ?: throw Util.missingProperty("gameName", "GameName", reader),
                seriesNumber = seriesNumber ?:
                        throw Util.missingProperty("seriesNumber", "SeriesNumber", reader),
                prizeFactors = prizeFactors ?:
                        throw Util.missingProperty("prizeFactors", "PrizeFactors", reader)
            )
        }
        // A defaulted parameter is missing, go through the synthetic default-arguments constructor.
        var localConstructor: Constructor<GameLimitedSeriesResponseApiModel>? = constructorRef
        if (localConstructor == null) {
            // The parameter types follow the six properties in order, then the int mask and the
            // marker type that Kotlin appends to every default-arguments constructor. Ints use
            // primitive types to match the declared signature.
            localConstructor = GameLimitedSeriesResponseApiModel::class.java.getDeclaredConstructor(
                String::class.java,													// BTMID
                Int::class.javaPrimitiveType,  													// errorCode
                String::class.java,													// errorMessage
                String::class.java,													// gameName
                Int::class.javaPrimitiveType,  													// seriesNumber
                List::class.java,												// prizeFactors
                Int::class.javaPrimitiveType,  													// mask0
                Util.DEFAULT_CONSTRUCTOR_MARKER			// DefaultConstructorMarker
            ).
            also {
                constructorRef = it
            }
        }
        // Required fields are still checked here. mask0 tells the constructor to substitute the
        // default for errorMessage, and the trailing null fills the marker parameter.
        return localConstructor.newInstance(
            btmid ?: throw Util.missingProperty("BTMID", "BTMID", reader),
            errorCode ?: throw Util.missingProperty("errorCode", "ErrorCode", reader),
            errorMessage,
            gameName ?: throw Util.missingProperty("gameName", "GameName", reader),
            seriesNumber ?: throw Util.missingProperty("seriesNumber", "SeriesNumber", reader),
            prizeFactors ?: throw Util.missingProperty("prizeFactors", "PrizeFactors", reader),
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: GameLimitedSeriesResponseApiModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("BTMID")
        stringAdapter.toJson(writer, value_.BTMID)
        writer.name("ErrorCode")
        intAdapter.toJson(writer, value_.errorCode)
        writer.name("ErrorMessage")
        // A null errorMessage goes through the nullable adapter, so it is handed to the writer as
        // null rather than rejected.
        nullableStringAdapter.toJson(writer, value_.errorMessage)
        writer.name("GameName")
        stringAdapter.toJson(writer, value_.gameName)
        writer.name("SeriesNumber")
        intAdapter.toJson(writer, value_.seriesNumber)
        writer.name("PrizeFactors")
        listOfPrizeFactorItemApiModelAdapter.toJson(writer, value_.prizeFactors)
        writer.endObject()
    }

    /**
     * The capacity of 55 equals 21 prefix characters, 33 for the class name and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(55) {
        append("GeneratedJsonAdapter(").append("GameLimitedSeriesResponseApiModel").append(')')
    }
}
