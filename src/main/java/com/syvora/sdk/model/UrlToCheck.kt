package com.syvora.sdk.model

/**
 * Represents an URL that can be checked for validity.
 *
 * @param url The URL that must be checked.
 */
data class UrlToCheck(
    val url: String,
    val oldApi: Boolean = false,
)
