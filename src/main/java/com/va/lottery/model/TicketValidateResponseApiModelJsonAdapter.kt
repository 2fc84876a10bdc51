/*
 * Converts TicketValidateResponseApiModel to and from JSON with Moshi. The constructor fetches one
 * delegate adapter per property type, and both fromJson and toJson route values through them.
 * fromJson streams the object key by key into nullable locals and builds the model only once the
 * object is closed, so a missing key or a null value fails with an exception instead of yielding a
 * partial model. toJson writes the same nine keys that fromJson expects.
 */
package com.va.lottery.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * The Moshi instance is used only here to look up delegates; every field is a val and fromJson
 * keeps its state in locals, so one adapter can serve any number of reads and writes.
 */
class TicketValidateResponseApiModelJsonAdapter(moshi: Moshi) :
        JsonAdapter<TicketValidateResponseApiModel>() {
    /**
     * Positions in this list are the indices selectName returns and must stay in step with the
     * when branches in fromJson, from IsValid at 0 to ErrorMessage at 8. Matching is exact, so a
     * key such as isvalid counts as unknown and is skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("IsValid",
            "GameType", "GameVerticalId", "WinAmount", "IsPendingPrizeExpected",
            "ClaimAtRetailCenterPrizeRequired", "BTMID", "ErrorCode", "ErrorMessage")

    /**
     * One Boolean delegate serves IsValid, IsPendingPrizeExpected and
     * ClaimAtRetailCenterPrizeRequired, just as intAdapter and stringAdapter each serve two keys;
     * the trailing name only labels the lookup in error messages.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "isValid")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "gameType")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(),
            "winAmount")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "BTMID")

    private val serviceOperationErrorCodeApiModelAdapter:
            JsonAdapter<ServiceOperationErrorCodeApiModel> =
            moshi.adapter(ServiceOperationErrorCodeApiModel::class.java, emptySet(), "errorCode")

    override fun toString(): String = "GeneratedJsonAdapter(TicketValidateResponseApiModel)"

    override fun fromJson(reader: JsonReader): TicketValidateResponseApiModel {
        // Each local stays null until its key is read, so null after the loop means the key never
        // appeared; a repeated key overwrites the earlier value.
        var isValid: Boolean? = null
        var gameType: Int? = null
        var gameVerticalId: Int? = null
        var winAmount: Double? = null
        var isPendingPrizeExpected: Boolean? = null
        var claimAtRetailCenterPrizeRequired: Boolean? = null
        var bTMID: String? = null
        var errorCode: ServiceOperationErrorCodeApiModel? = null
        var errorMessage: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName consumes the key when it matches an entry in options; on -1 the name is
            // left unread, which is why that branch calls skipName before skipValue.
            when (reader.selectName(options)) {
                0 -> {
                    isValid = booleanAdapter.fromJson(reader)
                    // A null result from the delegate is rejected here, naming both the Kotlin and
                    // JSON names, before any later key is read; an absent key is caught only after
                    // the loop.
                    if (isValid == null) {
                        throw Util.unexpectedNull("isValid", "IsValid", reader)
                    }
                }
                1 -> {
                    gameType = intAdapter.fromJson(reader)
                    if (gameType == null) {
                        throw Util.unexpectedNull("gameType", "GameType", reader)
                    }
                }
                2 -> {
                    gameVerticalId = intAdapter.fromJson(reader)
                    if (gameVerticalId == null) {
                        throw Util.unexpectedNull("gameVerticalId", "GameVerticalId", reader)
                    }
                }
                3 -> {
                    winAmount = doubleAdapter.fromJson(reader)
                    if (winAmount == null) {
                        throw Util.unexpectedNull("winAmount", "WinAmount", reader)
                    }
                }
                4 -> {
                    isPendingPrizeExpected = booleanAdapter.fromJson(reader)
                    if (isPendingPrizeExpected == null) {
                        throw Util.unexpectedNull("isPendingPrizeExpected",
                                "IsPendingPrizeExpected", reader)
                    }
                }
                5 -> {
                    claimAtRetailCenterPrizeRequired = booleanAdapter.fromJson(reader)
                    if (claimAtRetailCenterPrizeRequired == null) {
                        throw Util.unexpectedNull("claimAtRetailCenterPrizeRequired",
                                "ClaimAtRetailCenterPrizeRequired", reader)
                    }
                }
                6 -> {
                    bTMID = stringAdapter.fromJson(reader)
                    if (bTMID == null) {
                        throw Util.unexpectedNull("BTMID", "BTMID", reader)
                    }
                }
                7 -> {
                    errorCode = serviceOperationErrorCodeApiModelAdapter.fromJson(reader)
                    if (errorCode == null) {
                        throw Util.unexpectedNull("errorCode", "ErrorCode", reader)
                    }
                }
                8 -> {
                    errorMessage = stringAdapter.fromJson(reader)
                    if (errorMessage == null) {
                        throw Util.unexpectedNull("errorMessage", "ErrorMessage", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue discards the whole value, including any nested object or array, so
                    // reading resumes at the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Arguments are checked in constructor order, so the first absent key in that order is
        // reported: for {"IsValid":true} the error names gameType and GameType. No property has a
        // default, so all nine keys are required.
        return TicketValidateResponseApiModel(
                isValid = isValid ?: throw Util.missingProperty("isValid", "IsValid", reader),
                gameType = gameType ?: throw Util.missingProperty("gameType", "GameType", reader),
                gameVerticalId = gameVerticalId ?: throw Util.missingProperty("gameVerticalId",
                        "GameVerticalId", reader),
                winAmount = winAmount ?: throw Util.missingProperty("winAmount", "WinAmount",
                        reader),
                isPendingPrizeExpected = isPendingPrizeExpected ?: throw
                Util.missingProperty("isPendingPrizeExpected", "IsPendingPrizeExpected", reader),
                claimAtRetailCenterPrizeRequired = claimAtRetailCenterPrizeRequired ?: throw
                Util.missingProperty("claimAtRetailCenterPrizeRequired",
                        "ClaimAtRetailCenterPrizeRequired", reader),
                BTMID = bTMID ?: throw Util.missingProperty("BTMID", "BTMID", reader),
                errorCode = errorCode ?: throw Util.missingProperty("errorCode", "ErrorCode",
                        reader),
                errorMessage = errorMessage ?: throw Util.missingProperty("errorMessage",
                        "ErrorMessage", reader)
        )
    }

    /**
     * Writes every property unconditionally in the order of options, so each output object carries
     * all nine keys and can be read back by fromJson.
     */
    override fun toJson(writer: JsonWriter, value_: TicketValidateResponseApiModel?) {
        if (value_ == null) {
            // A null model is refused rather than written as JSON null; callers needing nulls must
            // use the nullSafe wrapper named in the message.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("IsValid")
        booleanAdapter.toJson(writer, value_.isValid)
        writer.name("GameType")
        intAdapter.toJson(writer, value_.gameType)
        writer.name("GameVerticalId")
        intAdapter.toJson(writer, value_.gameVerticalId)
        writer.name("WinAmount")
        doubleAdapter.toJson(writer, value_.winAmount)
        writer.name("IsPendingPrizeExpected")
        booleanAdapter.toJson(writer, value_.isPendingPrizeExpected)
        writer.name("ClaimAtRetailCenterPrizeRequired")
        booleanAdapter.toJson(writer, value_.claimAtRetailCenterPrizeRequired)
        writer.name("BTMID")
        stringAdapter.toJson(writer, value_.BTMID)
        writer.name("ErrorCode")
        serviceOperationErrorCodeApiModelAdapter.toJson(writer, value_.errorCode)
        writer.name("ErrorMessage")
        stringAdapter.toJson(writer, value_.errorMessage)
        writer.endObject()
    }
}
