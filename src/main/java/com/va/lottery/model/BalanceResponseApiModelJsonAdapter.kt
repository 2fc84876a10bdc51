/*
 * Reads and writes BalanceResponseApiModel as JSON with Moshi. fromJson matches each key against
 * options and decodes its value into a nullable local with the adapter for that type. Unknown keys
 * are skipped along with their values. After the object closes, each of the five locals must be
 * set, or missingProperty is thrown. toJson writes all five keys in the same order as options. The
 * Double, String and ServiceOperationErrorCodeApiModel adapters come from the Moshi passed to the
 * constructor and are reused on every call.
 */
package com.va.lottery.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BalanceResponseApiModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<BalanceResponseApiModel>() {
    /**
     * selectName returns a key's position in this list, and fromJson's branches rely on it:
     * Balance is 0 and ErrorMessage is 4. Reordering this list without changing the when would
     * silently swap fields.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "Balance",
            "CurrencyCode",
            "BTMID",
            "ErrorCode",
            "ErrorMessage"
        )
    private val doubleAdapter: JsonAdapter<Double> =
        moshi.adapter(Double::class.java, emptySet(), "balance")
    /**
     * One String adapter serves CurrencyCode, BTMID and ErrorMessage alike.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "currencyCode")

    private val serviceOperationErrorCodeApiModelAdapter:
            JsonAdapter<ServiceOperationErrorCodeApiModel> =
        moshi.adapter(ServiceOperationErrorCodeApiModel::class.java, emptySet(), "errorCode")


    override fun toString(): String = "GeneratedJsonAdapter(BalanceResponseApiModel)"

    override fun fromJson(reader: JsonReader): BalanceResponseApiModel {
        var balance: Double? = null
        var currencyCode: String? = null
        var BTMID: String? = null
        var errorCode: ServiceOperationErrorCodeApiModel? = null
        var errorMessage: String? = null
        reader.beginObject()
        loop@ while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
// Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                    continue@loop
                }

                // A JSON null for Balance throws unexpectedNull at once. A number is stored in the
                // nullable Double local, so its absence can still be detected after the loop.
                0 -> balance = doubleAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("balance", "Balance", reader)

                1 -> currencyCode = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("currencyCode", "CurrencyCode", reader)

                2 -> BTMID = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("BTMID", "BTMID", reader)

                // How the error code is read depends on the adapter Moshi supplies for
                // ServiceOperationErrorCodeApiModel; this code only rejects a null result.
                3 -> errorCode = serviceOperationErrorCodeApiModelAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("errorCode", "ErrorCode", reader)

                4 -> errorMessage = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("errorMessage", "ErrorMessage", reader)
            }
        }
        reader.endObject()
        // For instance, a reply without ErrorMessage gets through the loop but throws
        // missingProperty for errorMessage here, so no partly filled model is returned.
        return BalanceResponseApiModel(
            balance = balance ?: throw Util.missingProperty("balance", "Balance", reader),
            currencyCode = currencyCode ?: throw Util.missingProperty("currencyCode",
                "CurrencyCode", reader),
            BTMID = BTMID ?: throw Util.missingProperty("BTMID", "BTMID", reader),
            errorCode = errorCode ?: throw Util.missingProperty("errorCode", "ErrorCode",
                reader),
            errorMessage = errorMessage ?: throw
            Util.missingProperty("errorMessage", "ErrorMessage", reader)
        )
    }

    override fun toJson(writer: com.squareup.moshi.JsonWriter, value_: BalanceResponseApiModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Balance")
        doubleAdapter.toJson(writer, value_.balance)
        writer.name("CurrencyCode")
        stringAdapter.toJson(writer, value_.currencyCode)
        writer.name("BTMID")
        stringAdapter.toJson(writer, value_.BTMID)
        writer.name("ErrorCode")
        serviceOperationErrorCodeApiModelAdapter.toJson(writer, value_.errorCode)
        writer.name("ErrorMessage")
        stringAdapter.toJson(writer, value_.errorMessage)
        writer.endObject()
    }
}
