/*
 * Wraps one record per account entity type with its event count.
 */
package com.syvora.sdk.model.events

data class EntityNotificationsEventData(
		val response: List<Response>
) {
	data class Response(
			val AccountEntityTypeID: Int,
			val EventsCount: Int,
			val LastAccessDateTime: String,
			val Reasons: List<Any>
	)
}
