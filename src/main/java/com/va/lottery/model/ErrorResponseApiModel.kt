package com.va.lottery.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A data class representing an error response from the lottery API.
 *
 * It maps JSON fields to Kotlin properties:
 * - `responseID`: A numeric identifier for the type of error.
 * - `message`: A description of the error.
 *
 * @property responseID The integer code representing the error type.
 * @property message The descriptive error message.
 */
@JsonClass(generateAdapter = true) // Required for Moshi to generate a JSON adapter for this class.
data class ErrorResponseApiModel(

    /**
     * The numeric error code from the API response.
     */
    @Json(name = "responseID") val responseID: Int,

    /**
     * A message explaining the error.
     */
    @Json(name = "message") val message: String
)
