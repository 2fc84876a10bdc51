/*
 * Converts TicketRedeemRequestApiModel to and from a JSON object with keys BarCode, SessionToken
 * and PlayerId. While fromJson walks the object it fills one nullable local per key, and it builds
 * the model only after endObject, so every key must appear with a non-null string value.
 */
package com.va.lottery.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Moshi JSON adapter for [TicketRedeemRequestApiModel].
 * Handles serialization of required fields: BarCode, SessionToken, PlayerId.
 */
class TicketRedeemRequestApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<TicketRedeemRequestApiModel>() {
	/**
	 * selectName returns the position in this list, and the 0, 1 and 2 branches in fromJson rely
	 * on that order.
	 */
	private val options = JsonReader.Options.of("BarCode", "SessionToken", "PlayerId")
	/**
	 * One String adapter is shared by all three fields.
	 */
	private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "barCode")

	override fun fromJson(reader: JsonReader): TicketRedeemRequestApiModel {
		reader.beginObject()
		var barCode: String? = null
		var sessionToken: String? = null
		var playerId: String? = null
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				// Unknown keys fall to the -1 branch and are skipped together with their values,
				// while a repeated known key keeps its last value.
				0 -> barCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("barCode", "BarCode", reader)
				1 -> sessionToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sessionToken", "SessionToken", reader)
				2 -> playerId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("playerId", "PlayerId", reader)
				-1 -> { reader.skipName(); reader.skipValue() }
			}
		}
		reader.endObject()
		return TicketRedeemRequestApiModel(
			barCode = barCode ?: throw Util.missingProperty("barCode", "BarCode", reader),
			sessionToken = sessionToken ?: throw Util.missingProperty("sessionToken", "SessionToken", reader),
			playerId = playerId ?: throw Util.missingProperty("playerId", "PlayerId", reader)
		)
	}

	override fun toJson(writer: JsonWriter, value: TicketRedeemRequestApiModel?) {
		// Null input is refused here, so callers must wrap the adapter with nullSafe to write
		// null.
		if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		writer.beginObject()
		writer.name("BarCode"); stringAdapter.toJson(writer, value.barCode)
		writer.name("SessionToken"); stringAdapter.toJson(writer, value.sessionToken)
		writer.name("PlayerId"); stringAdapter.toJson(writer, value.playerId)
		writer.endObject()
	}

	override fun toString(): String = "GeneratedJsonAdapter(TicketRedeemRequestApiModel)"
}
