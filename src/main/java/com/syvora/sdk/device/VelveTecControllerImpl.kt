/*
 * Connects the VelveTec geolocation client to the SDK's repositories. Geolocation results and
 * failures become GeoLocation values stored in GeoLocationStateRepository, and IP changes are
 * collected into IpChangeRepository. The client is created lazily on first use, which also
 * registers the three listeners. request needs a player and session token from SessionRepository,
 * and its outcome arrives later through clientListener. startIpObserving and stopIpObserving start
 * and cancel one coroutine job over the client's IP service.
 */
package com.syvora.sdk.device

import android.content.Context

import com.velvetec.client.Error
import com.velvetec.client.VelveTecClient
import com.velvetec.client.VelveTecClientDeviceConfigListener
import com.velvetec.client.VelveTecClientException
import com.velvetec.client.VelveTecClientIpChangeListener
import com.velvetec.client.VelveTecClientListener
import com.velvetec.client.VelveTecClientStopUpdatingListener
import com.velvetec.client.IVelveTecClient
import com.syvora.sdk.domain.GeoLocationController
import com.syvora.sdk.domain.GeoLocationStateRepository
import com.syvora.sdk.domain.IpChangeRepository
import com.syvora.sdk.domain.SessionRepository
import com.syvora.sdk.domain.SettingsController
import com.syvora.sdk.infrastructure.ApplicationScope
import com.syvora.sdk.infrastructure.logger.Logger
import com.syvora.sdk.infrastructure.offerSafe
import com.syvora.sdk.model.GeoLocation
import com.syvora.sdk.model.IpChanges

import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class VelveTecControllerImpl(
    private val context: Context,
    private val session: SessionRepository,
    private val settingsController: SettingsController,
    private val geoLocationState: GeoLocationStateRepository,
    private val ipChangeRepository: IpChangeRepository
) : GeoLocationController {

    /**
     * The one running IP collection, kept so a new start or a stop can cancel it; null while not
     * observing.
     */
    private var ipJob: Job? = null

    private val deviceConfigListener = object : VelveTecClientDeviceConfigListener {

        // Only logs the disabled services; the value handed back to the client is always false.
        override fun onLocationServicesDisabled(disabledServices: Set<IVelveTecClient.LocationServiceType>): Boolean {
            Logger.logD(this, "Location Services is disabled on the device - $disabledServices")
            return false
        }
    }

    private val stopUpdatingListener = object : VelveTecClientStopUpdatingListener {

        override fun onStopUpdating(error: Error?, message: String?) {
            Logger.logD(this, "Geo Location stop updating error - ${error?.code}, Message - $message")
        }
    }

    private val clientListener = object : VelveTecClientListener {

        override fun onGeolocationAvailable(geolocation: String?) {
            if (geolocation != null) {
                geoLocationState.store(GeoLocation.SdkResponse(geolocation))
            } else {
                geoLocationState.store(GeoLocation.UnexpectedError("Geo location data is null", Error.UNEXPECTED.code))
            }
        }

        override fun onGeolocationFailed(error: Error?, message: String?) {
            Logger.logE(this, "onGeolocationFailed error code - ${error?.code}, message - $message")
            // The message falls back from the callback's message to the error's own message to
            // empty; a missing error gets the UNEXPECTED code.
            val msg = message ?: error?.message ?: ""
            geoLocationState.store(mapError(msg, error?.code ?: Error.UNEXPECTED.code))
        }
    }

    /**
     * Kotlin's lazy caches the result, null included, so after a failed creation later accesses
     * return null without retrying and the error is stored only once.
     */
    private val velveTecClient: VelveTecClient? by lazy {
        try {
            VelveTecClient.getInstance(context).apply {
                setEventListener(clientListener)
                setDeviceConfigEventListener(deviceConfigListener)
                setStopUpdatingListener(stopUpdatingListener)
            }
        } catch (ex: VelveTecClientException) {
            geoLocationState.store(mapError(ex.message ?: "", ex.code.code))
            null
        }
    }

    /**
     * Checks run in order: network list, client list, then single codes, else unexpected; for
     * example the LICENSE_EXPIRED code becomes ClientError and an unlisted code becomes
     * UnexpectedError.
     */
    private fun mapError(msg: String, errCode: Int): GeoLocation.Error =
        when {
            networkErrorsList.contains(errCode) -> GeoLocation.NetworkError(msg, errCode)
            clientErrorsList.contains(errCode) -> GeoLocation.ClientError(msg, errCode)
            errCode == Error.GEOLOCATION_IN_PROGRESS.code -> GeoLocation.InProgressError(msg, errCode)
            errCode == Error.PERMISSIONS_NOT_GRANTED.code -> GeoLocation.NoPermissionError(msg, errCode)
            errCode == Error.GOOGLE_PLAY_SERVICE_NOT_FOUND.code -> GeoLocation.GooglePlayError(msg, errCode)
            else -> GeoLocation.UnexpectedError(msg, errCode)
        }

    private fun triggerGeolocation(license: String, reason: String, userId: String, sessionToken: String) {
        velveTecClient?.userId = userId
        velveTecClient?.setGeolocationReason(reason)
        velveTecClient?.customFields?.put(SESSION_KEY, sessionToken)
        // Only setting the license and the request itself are guarded; a thrown client exception
        // is logged and stored as the error mapped from its code.
        try {
            velveTecClient?.license = license
            velveTecClient?.requestGeolocation()
        } catch (ex: VelveTecClientException) {
            Logger.logE(this, "Failed to request location with VelveTecClient - $ex")
            geoLocationState.store(mapError(ex.code.message, ex.code.code))
        }
    }

    private fun observeIpChange(): Flow<IpChanges> {
        Logger.logD(this, "Start IP change observing")
        // The license is set before the flow is built; if that throws, a one-item flow carrying
        // the IpError is returned and the IP service is never started.
        try {
            velveTecClient?.license = settingsController.getGeoLicense()
        } catch (err: VelveTecClientException) {
            Logger.logE(this, "IP change error - ${err.message}")
            return flowOf(IpChanges.IpError(err.code.code, err.message ?: ""))
        }
        return callbackFlow {
            velveTecClient?.startMyIpService(object : VelveTecClientIpChangeListener {
                override fun onMyIpFailure(errorCode: Int, errorMessage: String, timestamp: Long) {
                    Logger.logE(this, "IP change error - $errorMessage")
                    offerSafe(IpChanges.IpError(errorCode, errorMessage))
                }

                override fun onMyIpSuccess(newIp: String?) {
                    Logger.logD(this, "New IP change registered - $newIp")
                    // A null IP is ignored; a non-null one is acknowledged to the client before it
                    // is sent downstream.
                    newIp?.let {
                        velveTecClient?.ackMyIpSuccess()
                        offerSafe(IpChanges.NewIp(newIp))
                    }
                }
            })

            // callbackFlow is cold, so the service starts only when the flow is collected; this
            // keeps it open until the collector is cancelled, then stops the client's IP service.
            awaitClose { velveTecClient?.stopMyIpService() }
        }
    }

    /**
     * Uses the license the server's cached answer last gave.
     */
    override fun request() = request(settingsController.getGeoLicense() ?: "")

    /**
     * IP changes go to IpChangeRepository until stopIpObserving.
     */
    override fun startIpObserving() {
        // Cancelling the previous job first keeps at most one collection job storing IP changes.
        ipJob?.cancel()
        ipJob = observeIpChange().onEach { ipChangeRepository.store(it) }.launchIn(ApplicationScope)
    }

    private fun request(license: String) {
        // Reading the property triggers the lazy creation; if creation failed, its error was
        // already stored, so only a log is added here.
        if (velveTecClient == null) {
            Logger.logE(this, "VelveTecClient is not initialized")
            return
        }
        // Both values come from separate load calls; if either is null, no request is made and an
        // UnexpectedError with sessionErrorCode is stored instead.
        val sessionToken = session.load()?.sessionToken
        val playerID = session.load()?.playerID
        if (sessionToken != null && playerID != null) {
            triggerGeolocation(license, REASON, playerID, sessionToken)
        } else {
            geoLocationState.store(GeoLocation.UnexpectedError("Session for velvetec request is empty", sessionErrorCode))
        }
    }

    override fun stopIpObserving() {
        Logger.logD(this, "Stop IP change observing")
        // Cancelling the job closes the callback flow, whose awaitClose stops the IP service; the
        // direct call below runs the stop even when no job existed.
        ipJob?.cancel()
        ipJob = null
        velveTecClient?.stopMyIpService()
    }

    private companion object {
        private const val REASON = "Start game"
        private const val SESSION_KEY = "SessionToken"
        private const val sessionErrorCode = 62
        private val networkErrorsList = listOf(Error.NETWORK_CONNECTION.code, Error.SERVER_COMMUNICATION.code)
        private val clientErrorsList = listOf(
            Error.CLIENT_SUSPENDED.code, Error.DISABLED_SOLUTION.code, Error.INVALID_LICENSE_FORMAT.code,
            Error.CLIENT_LICENSE_UNAUTHORIZED.code, Error.LICENSE_EXPIRED.code, Error.INVALID_CUSTOM_FIELDS.code,
            Error.REQUEST_CANCELED.code
        )
    }
}
