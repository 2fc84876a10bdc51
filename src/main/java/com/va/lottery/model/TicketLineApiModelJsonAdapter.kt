/*
 * Converts TicketLineApiModel to and from a JSON object whose only recognised key is
 * WinningAmount. The number itself is read and written by Moshi's Double adapter.
 */
package com.va.lottery.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Moshi JSON adapter for [TicketLineApiModel].
 * Handles the WinningAmount field.
 */
class TicketLineApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<TicketLineApiModel>() {
	/**
	 * selectName returns a position in this list, so index 0 in fromJson means WinningAmount, and
	 * any reordering here must be mirrored in the when branches.
	 */
	private val options = JsonReader.Options.of("WinningAmount")
	private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(), "winningAmount")

	override fun fromJson(reader: JsonReader): TicketLineApiModel {
		reader.beginObject()
		var winningAmount: Double? = null
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				// A repeated WinningAmount key overwrites the earlier value, and an explicit JSON
				// null throws instead of being stored.
				0 -> winningAmount = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("winningAmount", "WinningAmount", reader)
				-1 -> { reader.skipName(); reader.skipValue() }
			}
		}
		reader.endObject()
		// Reaching here without the key throws, so a missing amount never becomes zero.
		return TicketLineApiModel(
			winningAmount = winningAmount ?: throw Util.missingProperty("winningAmount", "WinningAmount", reader)
		)
	}

	override fun toJson(writer: JsonWriter, value: TicketLineApiModel?) {
		if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		writer.beginObject()
		writer.name("WinningAmount")
		doubleAdapter.toJson(writer, value.winningAmount)
		writer.endObject()
	}

	override fun toString(): String = "GeneratedJsonAdapter(TicketLineApiModel)"
}
