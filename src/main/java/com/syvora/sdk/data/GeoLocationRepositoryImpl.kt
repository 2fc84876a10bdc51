/*
 * Keeps the backend's geolocation result for the current player in a state repository.
 * requestDataProcessing POSTs provider data and checkCash GETs the stored result; both first need
 * a loaded configuration and session. Replies arrive in one of two OkHttp callbacks. These
 * callbacks parse a 200 body with Gson and store a ServerResponse or Cashed state. Transport
 * failures, other HTTP codes, parse failures and missing configuration or session each store an
 * error state instead, so observers of the state repository see every outcome.
 */
package com.syvora.sdk.data

import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.syvora.sdk.domain.ConfigurationRepository
import com.syvora.sdk.domain.GeoLocationRepository
import com.syvora.sdk.domain.GeoLocationStateRepository
import com.syvora.sdk.domain.SessionRepository
import com.syvora.sdk.infrastructure.logger.Logger
import com.syvora.sdk.model.BodyPayload
import com.syvora.sdk.model.GeoLocation
import com.syvora.sdk.model.GeoLocationCashResponse
import com.syvora.sdk.model.GeolocationResponse
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException

class GeoLocationRepositoryImpl(
    private val apiClient: NgApiClient,
    private val configurationRepository: ConfigurationRepository,
    private val sessionRepository: SessionRepository,
    private val stateRepository: GeoLocationStateRepository,
) : GeoLocationRepository {

    companion object {
        private const val KEY_SESSION_TOKEN = "X-Session-Token"

        /**
         * The %s is filled with the session's player ID and the path is added to the configured
         * API server URL, so the GET and the POST hit the same endpoint; for player ID 42 the path
         * becomes /api/v1/players/42/geoLocations.
         */
        private const val GEO_LOCATION_URL = "/api/v1/players/%s/geoLocations"

        /**
         * Each pair is a message and a numeric code that are stored together in an error state: 50
         * for a 200 reply whose body did not parse, 61 for a missing configuration and 62 for a
         * missing session.
         */
        private val parsingError = Pair("Response parsing error", 50)
        private val configError = Pair("Configuration is empty", 61)
        private val sessionError = Pair("Session is empty", 62)

        /**
         * Stored with every IOException failure, while non-200 replies store their own HTTP status
         * code instead.
         */
        private const val networkErrorCode = 602
    }

    /**
     * On a null result nothing more is stored here, because handleGeolocationResponse has already
     * stored the matching error state.
     */
    private val sendCallback: Callback = object : Callback {
        override fun onFailure(call: Call, e: IOException) {
            Logger.logE(this, "Geo location request failure - ${e.message}")
            stateRepository.store(
                GeoLocation.NetworkError(
                    message = e.message ?: "",
                    code = networkErrorCode,
                )
            )
        }

        override fun onResponse(call: Call, response: Response) {
            handleGeolocationResponse(response)?.let { payload ->
                stateRepository.store(GeoLocation.ServerResponse(payload))
            }
            // The body has already been consumed by string(), and closing releases the response's
            // resources; a failure to close is only logged.
            try {
                response.close()
            } catch (exception: IOException) {
                Logger.logE(this, exception, "Can't close response body after geo location request")
            }
        }
    }

    /**
     * Same flow as sendCallback but for the GET check; a parsed body is stored as Cashed instead
     * of ServerResponse.
     */
    private val getCallback: Callback = object : Callback {
        override fun onFailure(call: Call, e: IOException) {
            Logger.logE(this, "Geo location cash request failure - ${e.message}")
            stateRepository.store(
                GeoLocation.NetworkError(
                    message = e.message ?: "",
                    code = networkErrorCode,
                )
            )
        }

        override fun onResponse(call: Call, response: Response) {
            handleCashedResponse(response)?.let { payload ->
                stateRepository.store(GeoLocation.Cashed(payload))
            }
            try {
                response.close()
            } catch (exception: IOException) {
                Logger.logE(this, exception, "Can't close response body after geo location cashed request")
            }
        }
    }

    /**
     * Returns a parsed body only for HTTP 200. A 200 whose body is absent or fails Gson parsing
     * stores the parsing error (code 50). Any other status stores NetworkError with that reply's
     * message and code; a 404, for example, is stored with code 404.
     */
    private fun handleGeolocationResponse(response: Response): GeolocationResponse? {
        if (response.code == 200) {
            Logger.logD(this@GeoLocationRepositoryImpl, "Geo location response code - ${response.code}")
            val responseBody = response.body
            val result = responseBody?.string()?.let {
                try {
                    Gson().fromJson(it, GeolocationResponse::class.java)
                } catch (exception: JsonParseException) {
                    null
                }
            }
            if (result == null) {
                stateRepository.store(GeoLocation.NetworkError(parsingError.first, parsingError.second))
            }
            return result
        }
        stateRepository.store(GeoLocation.NetworkError(response.message, response.code))
        return null
    }

    /**
     * Mirrors handleGeolocationResponse for GeoLocationCashResponse, with the same error states
     * and codes.
     */
    private fun handleCashedResponse(response: Response): GeoLocationCashResponse? {
        if (response.code == 200) {
            val responseBody = response.body
            val result = responseBody?.string()?.let {
                try {
                    Gson().fromJson(it, GeoLocationCashResponse::class.java)
                } catch (exception: JsonParseException) {
                    null
                }
            }
            if (result == null) {
                stateRepository.store(GeoLocation.NetworkError(parsingError.first, parsingError.second))
            }
            return result
        }
        stateRepository.store(GeoLocation.NetworkError(response.message, response.code))
        return null
    }

    /**
     * Configuration is checked before session, so when both are missing only the configuration
     * error (61) is stored and no request goes out.
     */
    override fun checkCash() {
        val configuration = configurationRepository.load() ?: run {
            stateRepository.store(GeoLocation.UnexpectedError(configError.first, configError.second))
            return
        }
        val session = sessionRepository.load() ?: run {
            stateRepository.store(GeoLocation.UnexpectedError(sessionError.first, sessionError.second))
            return
        }

        val urlString = configuration.apiServerURL + GEO_LOCATION_URL.format(session.playerID)
        val headers = mapOf(KEY_SESSION_TOKEN to session.sessionToken)
        apiClient.get(
            url = urlString,
            headers = headers,
            callback = getCallback,
        )
    }

    /**
     * The result is not returned; it arrives later as a state stored through sendCallback.
     */
    override fun requestDataProcessing(data: String) {
        val configuration = configurationRepository.load() ?: run {
            stateRepository.store(GeoLocation.UnexpectedError(configError.first, configError.second))
            return
        }
        val session = sessionRepository.load() ?: run {
            stateRepository.store(GeoLocation.UnexpectedError(sessionError.first, sessionError.second))
            return
        }

        val urlString = configuration.apiServerURL + GEO_LOCATION_URL.format(session.playerID)
        val headers = mapOf(KEY_SESSION_TOKEN to session.sessionToken)
        val body = BodyPayload.GeoLocationBody(providerData = data)

        apiClient.post(
            url = urlString,
            headers = headers,
            body = body,
            callback = sendCallback,
        )
    }
}
