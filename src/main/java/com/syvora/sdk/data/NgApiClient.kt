package com.syvora.sdk.data

import com.google.gson.Gson
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.util.concurrent.TimeUnit

/**
 * HTTP client of the SDK. Requests run asynchronously; bodies are sent as JSON and the answer
 * goes to the callback on an OkHttp thread.
 */
class NgApiClient {

    private val client = OkHttpClient.Builder()
        .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
        .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
        .build()

    fun get(url: String, headers: Map<String, String>?, callback: Callback) =
        send(url, headers, "GET", null, callback)

    fun post(url: String, headers: Map<String, String>?, body: Any, callback: Callback) =
        send(url, headers, "POST", body, callback)

    fun patch(url: String, headers: Map<String, String>?, body: Any, callback: Callback) =
        send(url, headers, "PATCH", body, callback)

    fun delete(url: String, headers: Map<String, String>?, callback: Callback) =
        send(url, headers, "DELETE", null, callback)

    private fun send(url: String, headers: Map<String, String>?, method: String, body: Any?, callback: Callback) {
        val requestBody: RequestBody? = body?.let { Gson().toJson(it).toRequestBody(JSON) }
        val request = Request.Builder()
            .url(url)
            .apply { headers?.forEach { (name, value) -> header(name, value) } }
            .method(method, requestBody)
            .build()
        client.newCall(request).enqueue(callback)
    }

    private companion object {
        const val TIMEOUT_SECONDS = 30L
        val JSON = "application/json; charset=utf-8".toMediaType()
    }
}
