/*
 * This OkHttp interceptor rebuilds each outgoing request with the subscription-key header added
 * and sends that copy down the chain.
 */
package com.va.lottery.data.api

import okio.Buffer
import okhttp3.Interceptor
import okhttp3.Response

class MiddlewareInterceptor : Interceptor {

    companion object {
        private const val API_KEY = "YOUR_API_KEY"
        private const val API_KEY_HEADER = "Ocp-Apim-Subscription-Key"
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()

        val requestBuffer = Buffer()
        originalRequest.body?.writeTo(requestBuffer)

        val modifiedRequest = originalRequest.newBuilder().apply {
            // addHeader appends rather than replaces, so a request that already has this header
            // ends up carrying two values.
            addHeader(API_KEY_HEADER, API_KEY)
        }.build()
        return chain.proceed(modifiedRequest)
    }
}
