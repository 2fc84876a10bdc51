/*
 * Fetches the player-specific configuration in a WorkManager job and publishes it through a
 * StateFlow. request() enqueues a unique job that needs a network connection. doUpdate() needs
 * both the stored configuration, for the server URL, and the current session, for the player id
 * and token. If either is missing it fails at once without a network call. Otherwise it sends a
 * GET with the session token header and bridges the OkHttp callback into a suspend result.
 */
package com.syvora.sdk.data

import android.content.Context
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.ListenableWorker
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.OutOfQuotaPolicy
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.syvora.sdk.domain.ConfigurationRepository
import com.syvora.sdk.domain.RemoteUserConfigurationRepository
import com.syvora.sdk.domain.SessionRepository
import com.syvora.sdk.infrastructure.logger.Logger
import com.syvora.sdk.model.RemoteUserConfiguration
import java.io.IOException
import kotlin.coroutines.resume
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

class RemoteUserConfigurationRepositoryImpl(
    private val context: Context,
    private val apiClient: NgApiClient,
    private val sessionRepository: SessionRepository,
    private val configurationRepository: ConfigurationRepository
) : RemoteUserConfigurationRepository {

    /**
     * Null means no user configuration is available: unfetched, failed, non-200 or unparseable.
     * Equal consecutive values do not notify collectors again.
     */
    private val values = MutableStateFlow<RemoteUserConfiguration?>(null)

    override fun observe(): Flow<RemoteUserConfiguration?> {
        return values
    }

    override fun request() {
        Logger.logD(this, "Request remote user configuration")
        WorkManager
            .getInstance(context)
            .enqueueUniqueWork(WORK_NAME, ExistingWorkPolicy.KEEP, workRequest)
    }

    /**
     * Yields null for a non-200 status, a missing body or JSON Gson rejects; the whole body is
     * read here, before the caller closes the response.
     */
    private fun handleRemoteConfigResponse(response: Response): RemoteUserConfiguration? {
        if (response.code != 200) {
            Logger.logE(this, "Remote user configuration response code - ${response.code}")
            return null
        }
        return response.body?.string()?.let { body ->
            try {
                Gson().fromJson(body, RemoteUserConfiguration::class.java)
            } catch (e: JsonParseException) {
                Logger.logE(this, e, "Remote user configuration response can not be parsed")
                null
            }
        }
    }

    /**
     * A getter, so each call builds a fresh request. No backoff criteria are set, so a retry uses
     * WorkManager's default exponential backoff.
     */
    private val workRequest: OneTimeWorkRequest
        get() = OneTimeWorkRequest
        .Builder(FetchUserConfigurationWorker::class.java)
        .setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
        .setConstraints(
            Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()
        )
        .build()

    /**
     * Both null checks run before suspending, so a missing configuration or session ends in
     * failure with an Error message and leaves the flow's current value as it is.
     */
    suspend fun doUpdate(
    ): ListenableWorker.Result {
        val configuration = configurationRepository.load()
        if (configuration == null) {
            val error = workDataOf("Error" to "brand configuration is empty")
            return ListenableWorker.Result.failure(error)
        }
        val session = sessionRepository.load()
        if (session == null) {
            val error = workDataOf("Error" to "session is empty")
            return ListenableWorker.Result.failure(error)
        }
        return suspendCancellableCoroutine { continuation ->
            apiClient.get(
                "${configuration.apiServerURL}${REMOTE_CONFIG_URL_PATH.format(session.playerID)}",
                mapOf(KEY_SESSION_TOKEN to session.sessionToken),
                object : Callback {

                    override fun onFailure(call: Call, e: IOException) {
                        Logger.logE(this, "Remote user configuration error - ${e.message}")
                        // Transport errors clear the flow and ask WorkManager to retry; HTTP error
                        // codes go through onResponse and end in success.
                        values.tryEmit(null)
                        continuation.resume(
                            value = ListenableWorker.Result.retry()
                        )
                    }

                    override fun onResponse(call: Call, response: Response) {
                        val remoteConfiguration = handleRemoteConfigResponse(response)
                        Logger.logD(this, "Remote user configuration received - $remoteConfiguration")
                        try {
                            // Closed only after handleRemoteConfigResponse has read the body; a
                            // close failure is logged and does not change the result.
                            response.close()
                        } catch (ignored: IOException) {
                            Logger.logE(
                                this,
                                ignored,
                                "Can not close response body after remote user configuration request"
                            )
                        }
                        // Emitted before resuming, so observers see the new value before the job
                        // reports success.
                        values.tryEmit(remoteConfiguration)
                        continuation.resume(
                            value = ListenableWorker.Result.success()
                        )
                    }
                }
            )
        }
    }

    companion object {
        private const val WORK_NAME = "FETCH_USER_CONFIG"
        private const val REMOTE_CONFIG_URL_PATH = "/api/v1/players/%s/configurations"
        private const val KEY_SESSION_TOKEN = "X-Session-Token"
    }
}
