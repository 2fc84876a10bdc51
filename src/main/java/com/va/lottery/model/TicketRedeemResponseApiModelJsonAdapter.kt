/*
 * Converts TicketRedeemResponseApiModel to and from JSON with keys BTMID, ErrorCode and
 * ErrorMessage. Both strings go through one shared String adapter. ErrorCode is handed to whatever
 * adapter Moshi supplies for ServiceOperationErrorCodeApiModel, so that adapter decides its JSON
 * form. Parsing collects each key into a nullable local and constructs the model only after the
 * object is closed.
 */
package com.va.lottery.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Moshi JSON adapter for [TicketRedeemResponseApiModel].
 * Handles deserialization of: BTMID (String), ErrorCode (ServiceOperationErrorCodeApiModel), ErrorMessage (String).
 */
class TicketRedeemResponseApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<TicketRedeemResponseApiModel>() {
	private val options = JsonReader.Options.of("BTMID", "ErrorCode", "ErrorMessage")
	private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "BTMID")
	/**
	 * This adapter is resolved once at construction, so Moshi must be able to supply an adapter
	 * for this type when this class is created, or construction fails.
	 */
	private val serviceOperationErrorCodeApiModelAdapter: JsonAdapter<ServiceOperationErrorCodeApiModel> = moshi.adapter(ServiceOperationErrorCodeApiModel::class.java, emptySet(), "errorCode")

	override fun fromJson(reader: JsonReader): TicketRedeemResponseApiModel {
		reader.beginObject()
		var BTMID: String? = null
		var errorCode: ServiceOperationErrorCodeApiModel? = null
		var errorMessage: String? = null
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				0 -> BTMID = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("BTMID", "BTMID", reader)
				// A JSON null for ErrorCode throws rather than leaving errorCode unset, so a
				// parsed response always has a code.
				1 -> errorCode = serviceOperationErrorCodeApiModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("errorCode", "ErrorCode", reader)
				2 -> errorMessage = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("errorMessage", "ErrorMessage", reader)
				-1 -> { reader.skipName(); reader.skipValue() }
			}
		}
		reader.endObject()
		// Absent keys are checked in argument order, so a reply missing both ErrorCode and
		// ErrorMessage reports ErrorCode first.
		return TicketRedeemResponseApiModel(
			BTMID = BTMID ?: throw Util.missingProperty("BTMID", "BTMID", reader),
			errorCode = errorCode ?: throw Util.missingProperty("errorCode", "ErrorCode", reader),
			errorMessage = errorMessage ?: throw Util.missingProperty("errorMessage", "ErrorMessage", reader)
		)
	}

	override fun toJson(writer: JsonWriter, value: TicketRedeemResponseApiModel?) {
		if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		writer.beginObject()
		writer.name("BTMID"); stringAdapter.toJson(writer, value.BTMID)
		writer.name("ErrorCode"); serviceOperationErrorCodeApiModelAdapter.toJson(writer, value.errorCode)
		writer.name("ErrorMessage"); stringAdapter.toJson(writer, value.errorMessage)
		writer.endObject()
	}

	override fun toString(): String = "GeneratedJsonAdapter(TicketRedeemResponseApiModel)"
}
