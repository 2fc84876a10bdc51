/*
 * Fetches the brand configuration from the API server in a WorkManager job and publishes the
 * result through a StateFlow. request() enqueues a unique, network-constrained one-time job.
 * doUpdate() reads the locally stored configuration for the server URL and issues a GET. It then
 * turns the OkHttp callback into a suspend result: retry on a transport error, success on any HTTP
 * response, failure when no local configuration exists. Collectors of observe() get the parsed
 * configuration, or null when the fetch or parse failed.
 */
package com.syvora.sdk.data

import android.content.Context
import androidx.work.BackoffPolicy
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
import com.syvora.sdk.domain.RemoteBrandConfigurationRepository
import com.syvora.sdk.infrastructure.logger.Logger
import com.syvora.sdk.model.RemoteBrandConfiguration
import java.io.IOException
import java.util.concurrent.TimeUnit
import kotlin.coroutines.resume
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

class RemoteBrandConfigurationRepositoryImpl(
    private val context: Context,
    private val apiClient: NgApiClient,
    private val configurationRepository: ConfigurationRepository
) : RemoteBrandConfigurationRepository {

    /**
     * Starts as null and is set back to null on network errors, non-200 codes and unparseable
     * bodies, so null means only that no configuration is available. As a StateFlow, it does not
     * notify collectors again when the same value is emitted twice.
     */
    private val values = MutableStateFlow<RemoteBrandConfiguration?>(null)

    override fun observe(): Flow<RemoteBrandConfiguration?> {
        return values
    }

    /**
     * KEEP means that while work named FETCH_BRAND_CONFIG is pending or running, further calls
     * enqueue nothing. A new workRequest instance is built for every call.
     */
    override fun request() {
        Logger.logD(this, "Request remote brand configuration")
        WorkManager
            .getInstance(context)
            .enqueueUniqueWork(WORK_NAME, ExistingWorkPolicy.KEEP, workRequest)
    }

    /**
     * Yields null for any status other than 200, a missing body or JSON that Gson rejects. The
     * body is read in full here, so the caller may close the response only after this returns.
     */
    private fun handleRemoteConfigResponse(response: Response): RemoteBrandConfiguration? {
        if (response.code != 200) {
            Logger.logE(this, "Remote brand configuration response code - ${response.code}")
            return null
        }
        return response.body?.string()?.let { body ->
            try {
                Gson().fromJson(body, RemoteBrandConfiguration::class.java)
            } catch (e: JsonParseException) {
                Logger.logE(this, "Remote brand configuration parse error - ${e.message}")
                null
            }
        }
    }

    /**
     * Declared as a getter, so each access builds a new request. Linear backoff grows by DURATION
     * seconds per attempt, and WorkManager raises any delay below its minimum backoff up to that
     * minimum. If no expedited quota is left, the job runs as normal work.
     */
    private val workRequest: OneTimeWorkRequest
        get() = OneTimeWorkRequest
        .Builder(FetchBrandConfigurationWorker::class.java)
        .setBackoffCriteria(BackoffPolicy.LINEAR, DURATION, TimeUnit.SECONDS)
        .setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
        .setConstraints(
            Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()
        )
        .build()

    /**
     * Only an IOException leads to retry. A 404 or 500 response still ends in success with null
     * emitted, so WorkManager does not run it again.
     */
    suspend fun doUpdate(
    ): ListenableWorker.Result = suspendCancellableCoroutine { continuation ->
        configurationRepository.load()
            ?.let { configuration ->
                val url = "${configuration.apiServerURL}$REMOTE_CONFIG_URL_PATH"
                // The second argument, which the user configuration request fills with a session
                // token map, is null here.
                apiClient.get(
                    url, null,
                    object : Callback {

                        override fun onFailure(call: Call, e: IOException) {
                            Logger.logE(this, "Remote brand configuration error - ${e.message}")
                            values.tryEmit(null)
                            continuation.resume(
                                value = ListenableWorker.Result.retry()
                            )
                        }

                        override fun onResponse(call: Call, response: Response) {
                            val remoteConfiguration = handleRemoteConfigResponse(response)
                            Logger.logD(this, "Remote brand configuration received - $remoteConfiguration")
                            try {
                                // Closing comes after handleRemoteConfigResponse has consumed the
                                // body. A close failure is only logged and does not change the
                                // result.
                                response.close()
                            } catch (ignored: IOException) {
                                Logger.logE(
                                    this,
                                    ignored,
                                    "Can not close response body after remote brand configuration request"
                                )
                            }
                            // The value is emitted before the continuation resumes, so the flow is
                            // already updated when the job reports success.
                            values.tryEmit(remoteConfiguration)
                            continuation.resume(
                                value = ListenableWorker.Result.success()
                            )
                        }
                    }
                )
            }
            ?: run {
                val error = workDataOf("Error" to "brand configuration is empty")
                // The message is stored under the key Error in the failure output data.
                continuation.resume(
                    value = ListenableWorker.Result.failure(error)
                )
            }
    }

    companion object {
        private const val WORK_NAME = "FETCH_BRAND_CONFIG"
        /**
         * Backoff step in seconds, used with TimeUnit.SECONDS in workRequest.
         */
        private const val DURATION = 1L
        private const val REMOTE_CONFIG_URL_PATH = "/api/v1/configurations"
    }
}
