/*
 * Fetches one high-accuracy location fix from the fused location provider per request and records
 * the outcome in the geolocation state repository. Each request pairs a cancellation token with a
 * coroutine timer. If the timer fires first, it cancels the token; if a success or failure
 * callback comes first, it cancels the timer. Either way, the repository receives a serialized
 * coordinate payload or an error carrying the same error code. The IP observing methods do
 * nothing.
 */
package com.syvora.sdk.device

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.google.android.gms.tasks.CancellationTokenSource
import com.google.gson.Gson
import com.syvora.sdk.domain.GeoLocationController
import com.syvora.sdk.domain.GeoLocationStateRepository
import com.syvora.sdk.infrastructure.ApplicationScope
import com.syvora.sdk.infrastructure.logger.Logger
import com.syvora.sdk.model.BodyPayload
import com.syvora.sdk.model.GeoLocation
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

class NativeGeoLocationControllerImpl(
    private val context: Context,
    private val geoLocationState: GeoLocationStateRepository
) : GeoLocationController {

    companion object {
        private const val UNEXPECTED_ERROR_CODE = 1108
        /**
         * Fifteen seconds converted to milliseconds gives 15000, the delay passed to timer.
         */
        private val TIMEOUT = TimeUnit.SECONDS.toMillis(15)

        /**
         * A cold flow that emits once after the delay; each new collection starts the delay again.
         */
        internal fun timer(timeout: Long): Flow<Unit> = flow {
            delay(timeout)
            emit(Unit)
        }
    }

    private var timerJob: Job? = null

    private val fusedLocationClient: FusedLocationProviderClient by lazy {
        LocationServices.getFusedLocationProviderClient(context)
    }

    /**
     * Each request gets its own timer; timerJob holds the most recently started one.
     */
    private fun cancelRequestAfterTimeout(timeout: Long, cancellationTokenSource: CancellationTokenSource) {
        timerJob = ApplicationScope.launch {
            timer(timeout).collect {
                // Cancelling the timer's own job does not stop this block, since no suspension
                // point follows. The token cancel below still runs and triggers the canceled
                // listener.
                cancelTimer(coroutineContext[Job])
                cancellationTokenSource.cancel()
            }
        }
    }

    private fun cancelTimer(job: Job?) {
        job?.cancel()
        // Clears the field only if it still points at this job, so finishing an older request's
        // timer does not drop a newer one.
        if (timerJob === job) timerJob = null
    }

    override fun startIpObserving() {
        // ignore
    }

    override fun stopIpObserving() {
        // ignore
    }

    @SuppressLint("MissingPermission")
    override fun request() {
        Logger.logD(this, "Google Maps API geolocation request")
        val cancellationTokenSource = CancellationTokenSource()
        cancelRequestAfterTimeout(TIMEOUT, cancellationTokenSource)
        // Captured right after launch so that the listeners cancel this request's timer even if a
        // later request has replaced timerJob.
        val requestTimer = timerJob

        fusedLocationClient.getCurrentLocation(Priority.PRIORITY_HIGH_ACCURACY, cancellationTokenSource.token)
            .addOnSuccessListener { location: Location? ->
                cancelTimer(requestTimer)

                // A successful task can still deliver null when no fix is available; that case is
                // stored as an error rather than as a payload.
                if (location == null) {
                    Logger.logD(this, "Unable to get current location")
                    geoLocationState.store(
                        GeoLocation.UnexpectedError(
                            message = "Native geolocation check returned null",
                            code = UNEXPECTED_ERROR_CODE
                        )
                    )
                    return@addOnSuccessListener
                }

                Logger.logD(this, "Received location $location")

                val payload = BodyPayload.NativeProviderData(
                    latitude = location.latitude,
                    longitude = location.longitude,
                    accuracy = location.accuracy
                )

                // Only latitude, longitude and accuracy are kept, stored as a JSON string.
                geoLocationState.store(GeoLocation.SdkResponse(Gson().toJson(payload)))
            }
            .addOnFailureListener { exception ->
                cancelTimer(requestTimer)

                Logger.logD(this, "Native geolocation check was failed:  $exception")
                geoLocationState.store(
                    GeoLocation.UnexpectedError(
                        message = "Native geolocation check was failed",
                        code = UNEXPECTED_ERROR_CODE
                    )
                )
            }
            .addOnCanceledListener {
                Logger.logD(this, "Native geolocation check was cancelled")
                geoLocationState.store(
                    GeoLocation.UnexpectedError(
                        message = "Native geolocation check was cancelled due to timeout",
                        code = UNEXPECTED_ERROR_CODE
                    )
                )
            }
    }
}
