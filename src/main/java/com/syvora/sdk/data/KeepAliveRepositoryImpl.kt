/*
 * Sends a periodic keep-alive PATCH for the current session. start launches a ticker in
 * ApplicationScope, which fires once at start and then at the brand-configured interval. On every
 * tick it sends the request if both configuration and session are present, and otherwise it stops
 * itself. A 200 reply can publish an IP-change event when the brand uses GoogleMapsApi
 * geolocation. A 400 reply clears the session and publishes LogOut, so the next tick finds no
 * session and ends the timer.
 */
package com.syvora.sdk.data

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.syvora.sdk.domain.ConfigurationRepository
import com.syvora.sdk.domain.IpChangeRepository
import com.syvora.sdk.domain.KeepAliveRepository
import com.syvora.sdk.domain.SessionRepository
import com.syvora.sdk.domain.SettingsController
import com.syvora.sdk.domain.WidgetEventRepository
import com.syvora.sdk.infrastructure.ApplicationScope
import com.syvora.sdk.infrastructure.logger.Logger
import com.syvora.sdk.model.BodyPayload
import com.syvora.sdk.model.GeoLocationType
import com.syvora.sdk.model.IpChanges
import com.syvora.sdk.model.KeepAliveResponse
import com.syvora.sdk.model.events.NGEvent
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException
import java.util.concurrent.TimeUnit

class KeepAliveRepositoryImpl(
    private val apiClient: NgApiClient,
    private val settings: SettingsController,
    private val sessionRepository: SessionRepository,
    private val eventRepository: WidgetEventRepository,
    private val configurationRepository: ConfigurationRepository,
    private val ipChangeRepository: IpChangeRepository,
) : KeepAliveRepository {

    companion object {
        private const val KEEP_ALIVE_URL_PATH = "/api/v1/Sessions"
        private const val KEY_SESSION_TOKEN = "X-Session-Token"

        /**
         * Limits for a brand-set interval in seconds: a value outside 5..6000, or no value at all,
         * falls back to 600 seconds.
         */
        private const val MIN_KEEP_ALIVE_INTERVAL_SECONDS = 5
        private const val MAX_KEEP_ALIVE_INTERVAL_SECONDS = 6000
        private const val DEFAULT_KEEP_ALIVE_INTERVAL_SECONDS = 10 * 60 // 10 minutes by default
    }

    /**
     * Non-null while a timer runs; start uses it to refuse a second timer, and stop resets it so a
     * later start can launch again.
     */
    private var timerJob: Job? = null

    /**
     * Failures are only logged; the next tick sends again, and the session is left untouched.
     */
    private val callback = object : Callback {
        override fun onFailure(call: Call, e: IOException) {
            Logger.logE(this, "Keep alive request could not be executed due to cancellation, connectivity problem or timeout.")
        }

        override fun onResponse(call: Call, response: Response) {
            handleKeepAliveResponse(response)
            try {
                response.close()
            } catch (exception: IOException) {
                Logger.logE(this, exception, "Can not close response body after keep alive request")
            }
        }
    }

    /**
     * Only 200 and 400 change anything. For a 400, the session is cleared before LogOut is stored,
     * so listeners of that event already see no session.
     */
    private fun handleKeepAliveResponse(response: Response) {
        when (val code = response.code) {
            200 -> {
                Logger.logD(this@KeepAliveRepositoryImpl, "Keep alive response code - $code")
                checkGeolocationRequestNeeded(response)
            }
            400 -> {
                Logger.logD(this@KeepAliveRepositoryImpl, "Keep alive response code - $code")
                sessionRepository.clear()
                eventRepository.store(NGEvent.LogOut)
            }
            else -> {
                Logger.logE(this@KeepAliveRepositoryImpl, "Keep alive response code - $code")
            }
        }
    }

    /**
     * The body is parsed only when the brand's geo mode is GoogleMapsApi. A syntax error is logged
     * and treated as no change, and only ipChange == true publishes NewIp.
     */
    private fun checkGeolocationRequestNeeded(response: Response) {
        if (settings.getBrandConfiguration()?.geoLocationMode == GeoLocationType.GoogleMapsApi) {
            val responseBody = response.body
            val payload: KeepAliveResponse? = try {
                responseBody?.string()?.let { Gson().fromJson(it, KeepAliveResponse::class.java) }
            } catch (exception: JsonSyntaxException) {
                Logger.logE(this@KeepAliveRepositoryImpl, exception, "Keep alive response body invalid")
                null
            }

            if (payload?.ipChange == true) {
                ipChangeRepository.store(IpChanges.NewIp("Native geo provider ip change"))
            }
        }
    }

    /**
     * The interval is read from the brand configuration only here, so a later change takes effect
     * only after stop and start.
     */
    override fun start() {
        if (timerJob != null) {
            return
        }
        Logger.logD(this@KeepAliveRepositoryImpl, "Start keep alive timer")
        timerJob = timer(
            intervalInSeconds = settings.getBrandConfiguration()?.keepAliveIntervalInSeconds
        ).onEach {
            val configuration = configurationRepository.load()
            val session = sessionRepository.load()

            // Both values are checked on every tick, so a session cleared by a 400 reply, or
            // cleared elsewhere, stops the timer from inside its own flow.
            if (configuration != null && session != null) {
                val urlString = configuration.apiServerURL + KEEP_ALIVE_URL_PATH
                val headers = mapOf(KEY_SESSION_TOKEN to session.sessionToken)
                val body = BodyPayload.PlayerInfoBody(playerId = session.playerID)

                apiClient.patch(
                    url = urlString,
                    headers = headers,
                    body = body,
                    callback = callback,
                )
            } else {
                stop()
            }
        }.launchIn(ApplicationScope)
    }

    override fun stop() {
        Logger.logD(this@KeepAliveRepositoryImpl, "Stop keep alive timer")
        // Cancelling the job ends the delay loop in timer; setting the field to null lets start
        // run again.
        timerJob?.cancel()
        timerJob = null
    }

    /**
     * Emits at once and then after every interval, so the first keep-alive is sent as soon as
     * start runs. For example, 30 is kept and the loop waits 30000 ms, while 3 or null gives 600
     * seconds, which is 600000 ms.
     */
    private fun timer(intervalInSeconds: Int?): Flow<Unit> = flow {
        val interval = intervalInSeconds
        val intervalSeconds = if (interval != null
            && interval in MIN_KEEP_ALIVE_INTERVAL_SECONDS..MAX_KEEP_ALIVE_INTERVAL_SECONDS
        ) {
            interval
        } else {
            DEFAULT_KEEP_ALIVE_INTERVAL_SECONDS
        }
        // This first emit comes before any delay, so the request does not wait a full interval.
        emit(Unit)
        while (true) {
            delay(TimeUnit.SECONDS.toMillis(intervalSeconds.toLong()))
            emit(Unit)
        }
    }
}
