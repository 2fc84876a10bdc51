package com.dorsalin.sdk.manager

import com.dorsalin.sdk.models.DorsalinConfiguration
import com.dorsalin.sdk.models.InAppMessage
import com.dorsalin.sdk.models.InAppMessagesResponse
import com.google.gson.Gson
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

/**
 * Reads the project's in-app messages: GET {baseURL}/projects/{projectToken}/in-app-messages,
 * answered with {"success": true, "data": [message, ...]}.
 */
internal class InAppMessageFetcher(private val configuration: DorsalinConfiguration) {

    @Throws(IOException::class)
    fun fetch(): List<InAppMessage> {
        val url = URL("${configuration.baseURL.trimEnd('/')}/projects/${configuration.projectToken}/in-app-messages")
        val connection = url.openConnection() as HttpURLConnection
        try {
            connection.connectTimeout = TIMEOUT_MS
            connection.readTimeout = TIMEOUT_MS
            connection.setRequestProperty("Accept", "application/json")
            configuration.authorization?.let { connection.setRequestProperty("Authorization", it) }
            val code = connection.responseCode
            if (code !in 200..299) {
                throw IOException("In-app messages request failed with status $code")
            }
            val body = connection.inputStream.bufferedReader().use { it.readText() }
            return Gson().fromJson(body, InAppMessagesResponse::class.java)?.data.orEmpty()
        } finally {
            connection.disconnect()
        }
    }

    private companion object {
        const val TIMEOUT_MS = 10_000
    }
}
