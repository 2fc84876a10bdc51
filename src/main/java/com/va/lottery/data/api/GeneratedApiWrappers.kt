package com.va.lottery.data.api

import retrofit2.HttpException
import retrofit2.Response
import java.io.IOException

/**
 * Unwraps a Response, throwing an exception if the response was not successful.
 * This is a common helper for all wrapper implementations.
 */
internal fun <T> Response<T>.unwrapOrThrow(): T {
    // Error statuses throw HttpException holding the response, so callers can still read its code.
    if (!isSuccessful) {
        throw HttpException(this)
    }
    // A successful status with no body also throws.
    return body() ?: throw IOException("Empty response body")
}
