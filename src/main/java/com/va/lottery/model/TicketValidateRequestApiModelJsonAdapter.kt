/*
 * Converts TicketValidateRequestApiModel to and from a JSON object holding a BarCode string and a
 * TicketLines array. The array is handled by a Moshi list adapter, which reads and writes each
 * element through the adapter Moshi resolves for TicketLineApiModel. As a result, every array
 * entry is treated as a TicketLineApiModel.
 */
package com.va.lottery.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Moshi JSON adapter for [TicketValidateRequestApiModel].
 * Handles serialization of barCode and ticketLines fields.
 */
class TicketValidateRequestApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<TicketValidateRequestApiModel>() {
	private val options = JsonReader.Options.of("BarCode", "TicketLines")
	private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "barCode")
	/**
	 * The parameterized List type is needed because List::class.java alone loses the element type,
	 * and Moshi would then not know to decode each element as TicketLineApiModel.
	 */
	private val listOfTicketLineApiModelAdapter = moshi.adapter<List<TicketLineApiModel>>(
		Types.newParameterizedType(List::class.java, TicketLineApiModel::class.java), emptySet(), "ticketLines"
	)

	override fun fromJson(reader: JsonReader): TicketValidateRequestApiModel {
		reader.beginObject()
		var barCode: String? = null
		var ticketLines: List<TicketLineApiModel>? = null
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				0 -> barCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("barCode", "BarCode", reader)
				// An empty array is accepted as an empty list, but a null TicketLines value
				// throws.
				1 -> ticketLines = listOfTicketLineApiModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ticketLines", "TicketLines", reader)
				-1 -> { reader.skipName(); reader.skipValue() }
			}
		}
		reader.endObject()
		return TicketValidateRequestApiModel(
			barCode = barCode ?: throw Util.missingProperty("barCode", "BarCode", reader),
			ticketLines = ticketLines ?: throw Util.missingProperty("ticketLines", "TicketLines", reader)
		)
	}

	override fun toJson(writer: JsonWriter, value: TicketValidateRequestApiModel?) {
		if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		writer.beginObject()
		writer.name("BarCode"); stringAdapter.toJson(writer, value.barCode)
		// The list adapter writes the lines in list order.
		writer.name("TicketLines"); listOfTicketLineApiModelAdapter.toJson(writer, value.ticketLines)
		writer.endObject()
	}

	override fun toString(): String = "GeneratedJsonAdapter(TicketValidateRequestApiModel)"
}
