/*
 * Runs a geolocation check as a state machine. Each state emitted by the state repository goes to
 * a handler, and the handler starts the next step, either by storing a new state or by calling a
 * repository that produces one later. The path runs from a shown message through the permission
 * check, a cache lookup, a provider request and server processing, and ends in a pass or a fail. A
 * pass runs the stored pending action before clearing it, while a fail clears it without running
 * it.
 */
package com.syvora.sdk.domain

import com.syvora.sdk.infrastructure.ApplicationScope
import com.syvora.sdk.infrastructure.exhaustive
import com.syvora.sdk.infrastructure.logger.Logger
import com.syvora.sdk.model.GeoLocation
import com.syvora.sdk.model.GeoLocationCashResponse
import com.syvora.sdk.model.Permission
import com.syvora.sdk.model.PermissionStatus
import com.syvora.sdk.model.events.NGEvent
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.take

sealed class GeoLocationHandleUseCase {
    class Start(
        private val permissions: PermissionController,
        private val geolocationProvider: GeoLocationProviderRepository,
        private val geolocationRepository: GeoLocationRepository,
        private val settingsController: SettingsController,
        private val stateRepository: GeoLocationStateRepository,
        private val actionRepository: GeoLocationActionRepository,
        private val eventRepository: GameEventRepository,
        private val observeIpChange: IpChangeUseCase.Observe,
        private val showGeolocationErrorMessage: UiUseCase.ShowGeolocationErrorMessage,
        private val showLocationNotification: UiUseCase.ShowLocationNotification,
        private val startPeriodicalCheck: PeriodicalGeoLocationUseCase.Start,
        private val performanceEvent: GamePerformanceMonitoringUseCase.FlowEvent,
    ) : UseCase<Unit, Unit> {

        /**
         * Each pair holds an error message and its numeric code, read as first and second.
         */
        private companion object {
            private val statusError = "Wrong response status - " to 600

            private val unconfirmedError = "unconfirm_boundary" to 1

            private val permissionError = "Permissions not granted" to 615
        }

        /**
         * Subscribes to state changes in the application scope; calling this again adds another
         * collector, so each state would then be handled once per collector.
         */
        override operator fun invoke(input: Unit) {
            stateRepository.observe().onEach {
                proceedState(it)
            }.launchIn(ApplicationScope)
        }

        private fun proceedState(state: GeoLocation) {
            when (state) {
                is GeoLocation.Started -> {
                    performanceEvent("Geolocation check started")
                    eventRepository.store(NGEvent.GeolocationCheckStarted)
                    showLocationNotification()
                }

                GeoLocation.Idle,
                -> Unit

                // After the message is shown, the flow moves to permissions; a granted result
                // stores PermissionGranted, which in turn triggers the cache check.
                GeoLocation.MessageShown -> checkPermissions()
                GeoLocation.PermissionGranted -> geolocationRepository.checkCash()
                is GeoLocation.Cashed -> handleCashedResult(state.data)
                is GeoLocation.SdkResponse -> geolocationRepository.requestDataProcessing(state.data)
                is GeoLocation.ServerResponse -> handleServerResponse(state)

                is GeoLocation.Error -> {
                    Logger.logE(this,"Geolocation error - ${state.msg}")
                    eventRepository.store(NGEvent.GeolocationCheckFailed(state.errCode, state.msg))

                    // Only the NoPermissionError case reopens the permission flow; other errors
                    // show the error message instead.
                    val pError = state is GeoLocation.NoPermissionError
                    if (pError) checkPermissions()
                    else showGeolocationErrorMessage()
                }
            }.exhaustive()
        }

        private fun handleCashedResult(response: GeoLocationCashResponse) {
            // A license key in the cached data is saved to settings before the status is examined,
            // whatever that status is.
            response.geoLocationProviderData.licenseKey?.let {
                settingsController.setGeoLicense(it)
            }

            // Statuses are matched as exact strings; an unknown one such as "Expired" stores an
            // UnexpectedError with message "Wrong response status - Expired" and code 600.
            when (response.status) {
                "VerifiedOK" -> geoLocationPassed(response.expirationInSec)
                "Undetermined" -> geolocationProvider.request()
                "VerifiedNotOK" ->
                    geoLocationFailed(unconfirmedError.second, unconfirmedError.first)

                else -> stateRepository.store(GeoLocation.UnexpectedError(statusError.first + response.status, statusError.second))
            }.exhaustive()
        }

        private fun handleServerResponse(state: GeoLocation.ServerResponse) {
            if (state.data.status == "VerifiedOK") {
                geoLocationPassed(state.data.expirationInSec)
            } else {
                // A missing or non-numeric external code falls back to 1, so both null and "abc"
                // give code 1; the summary list is joined with ", ", and a null list becomes an
                // empty message.
                val errorCode = state.data.externalErrorCode?.toIntOrNull() ?: 1
                val errorSummary = state.data.externalErrorSummary?.joinToString().orEmpty()

                geoLocationFailed(
                    errorCode,
                    errorSummary,
                )
            }
        }

        private fun checkPermissions() {
            val pType = Permission.FOREGROUND_LOCATION
            val result = permissions.check(listOf(pType))

            // Any status other than Denied counts as present, so the flow continues without asking
            // the user.
            val permissionPresent = result !is PermissionStatus.Denied
            if (permissionPresent) {
                stateRepository.store(GeoLocation.PermissionGranted)
            } else {
                // The listener is attached before the request below, and take(1) stops it after
                // the first foreground-location result.
                permissions.observe()
                    .filter { it.type == Permission.FOREGROUND_LOCATION }
                    .take(1)
                    .onEach {
                        Logger.logD(this,"Geolocation permission - $it")
                        if (it.status == PermissionStatus.Granted) {
                            stateRepository.store(GeoLocation.PermissionGranted)
                        } else {
                            // On denial, an error state with code 615 is stored, which
                            // proceedState handles in its Error branch, and a failed event is also
                            // recorded here.
                            stateRepository.store(
                                GeoLocation.PermissionDeniedError(
                                    permissionError.first,
                                    permissionError.second
                                )
                            )
                            eventRepository.store(
                                NGEvent.GeolocationCheckFailed(
                                    permissionError.second,
                                    permissionError.first
                                )
                            )
                        }
                    }.launchIn(ApplicationScope)

                permissions.request(listOf(pType))
            }
        }

        private fun geoLocationFailed(code: Int, errorMsg: String) {
            // Replacing the stored action with an empty lambda discards whatever was waiting on a
            // successful check.
            actionRepository.store {}
            stateRepository.store(GeoLocation.Idle)
            eventRepository.store(NGEvent.GeolocationCheckFailed(code, errorMsg))

            showGeolocationErrorMessage()

            performanceEvent("Geolocation check failed")
        }

        private fun geoLocationPassed(expirationSeconds: Int) {
            eventRepository.store(NGEvent.GeolocationCheckPassed)
            // Loads the stored action and runs it at once; it is replaced with an empty lambda
            // further down, so it runs only once per pass.
            actionRepository.load()()

            val penalty = settingsController.getUserConfiguration()
            // Only an explicit true enables periodic monitoring; a null configuration or flag
            // resets the state to Idle.
            if (penalty?.geoLocationConfiguration?.periodicalMonitoring == true) {
                startPeriodicalCheck(expirationSeconds)
            } else {
                stateRepository.store(GeoLocation.Idle)
            }

            // IP-change observation starts on every pass, whichever branch ran above.
            observeIpChange()

            actionRepository.store {}

            performanceEvent("Geolocation check passed")
        }
    }
}
