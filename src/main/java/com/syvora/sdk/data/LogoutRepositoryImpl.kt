package com.syvora.sdk.data

import com.syvora.sdk.domain.ConfigurationRepository
import com.syvora.sdk.domain.LogoutRepository
import com.syvora.sdk.domain.SessionRepository
import com.syvora.sdk.infrastructure.logger.Logger
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException

/**
 * Ends the player's session on the SDK server: DELETE on the session resource the keep-alive
 * refreshes.
 */
class LogoutRepositoryImpl(
    private val apiClient: NgApiClient,
    private val configurationRepository: ConfigurationRepository,
    private val sessionRepository: SessionRepository
) : LogoutRepository {

    override fun logout() {
        val configuration = configurationRepository.load() ?: return
        val session = sessionRepository.load() ?: return
        apiClient.delete(
            url = configuration.apiServerURL + SESSION_URL_PATH,
            headers = mapOf(KEY_SESSION_TOKEN to session.sessionToken),
            callback = object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    Logger.logE(this, "Logout request failure - ${e.message}")
                }

                override fun onResponse(call: Call, response: Response) {
                    Logger.logD(this, "Logout response code - ${response.code}")
                    response.close()
                }
            }
        )
    }

    private companion object {
        const val SESSION_URL_PATH = "/api/v1/Sessions"
        const val KEY_SESSION_TOKEN = "X-Session-Token"
    }
}
