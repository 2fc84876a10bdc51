package com.syvora.sdk.model.events

/**
 * Any is non-null, so CustomInfo and Meta.page can never hold null.
 */
data class OpenPageEventData(
    val CustomInfo: Any,
    val Key: String,
    val Meta: MetaData,
) {
    data class MetaData(
        val page: Any,
    )
}
