/*
 * Holds a list of strings in the property named key.
 */
package com.syvora.sdk.model.events

data class UrlParamEventData(
    val key: List<String>,
)
