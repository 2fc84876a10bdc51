/*
 * Groups the SDK's UI-facing use cases: reading the stored text message, choosing between the
 * geolocation popup and an error message naming a state, reacting to the foreground-location
 * permission, and storing then showing a message. ShowGeolocationErrorMessage goes through
 * ShowMessage, so its error text reaches the screen only when the loaded configuration has showUi
 * set. The message is written to the repository before the controller is asked to show it.
 */
package com.syvora.sdk.domain

import com.syvora.sdk.R
import com.syvora.sdk.model.Configuration
import com.syvora.sdk.model.GeoLocation
import com.syvora.sdk.model.Permission
import com.syvora.sdk.model.PermissionStatus
import com.syvora.sdk.model.Text
import com.syvora.sdk.model.TextMessage
import com.syvora.sdk.presentation.BrandNameMapper.toStateName

sealed class UiUseCase {

    class GetMessage(
        private val messageRepository: TextMessageRepository,
    ) : UseCase<Unit, TextMessage?> {
        /**
         * Returns whatever the repository holds, which may be null.
         */
        override operator fun invoke(input: Unit): TextMessage? {
            return messageRepository.load()
        }
    }

    /**
     * Loads the configuration and, for brand "128", shows the geolocation popup; for other brands shows
     * an error message naming the brand's state
     */
    class ShowGeolocationErrorMessage(
        private val showMessage: ShowMessage,
        private val loadConfiguration: ConfigurationUseCase.Load,
        private val showGeolocationPopup: GeolocationPopupController
    ) : UseCase<Unit, Unit> {
        override operator fun invoke(input: Unit) {
            // A null configuration or a null brand ID falls into the else branch, which then shows
            // nothing.
            when (loadConfiguration()?.brandID) {
                "128" -> {
                    showGeolocationPopup.show()
                }

                else -> {
                    // Brands for which toStateName yields null show no message; the state name
                    // fills both arguments of the message string.
                    loadConfiguration()?.brandID?.let { brandId ->
                        brandId.toStateName()?.let { stateName ->

                            showMessage(
                                TextMessage(
                                    title = Text(R.string.geolocation_error_title),
                                    message = Text(
                                        R.string.geolocation_error_message,
                                        stateName,
                                        stateName
                                    ),
                                )
                            )
                        }
                    }
                }
            }
        }
    }

    class ShowLocationNotification(
        private val messageController: MessageController,
        private val checkPermission: PermissionUseCase.Check,
        private val repository: GeoLocationStateRepository
    ) : UseCase<Unit, Unit> {
        override operator fun invoke(input: Unit) {
            // A Granted status only records that the message was shown; any other status shows the
            // location notification instead.
            when (checkPermission(listOf(Permission.FOREGROUND_LOCATION))) {
                is PermissionStatus.Granted -> {
                    repository.store(GeoLocation.MessageShown)
                }

                else -> {
                    messageController.showLocationNotification()
                }
            }
        }
    }

    /**
     * Stores and shows a message when the configuration allows UI
     */
    class ShowMessage(
        private val messageController: MessageController,
        private val messageRepository: TextMessageRepository,
        private val loadConfiguration: ConfigurationUseCase.Load,
    ) : UseCase<TextMessage, Unit> {
        override operator fun invoke(input: TextMessage) {

            // A null configuration means the message is neither stored nor shown.
            loadConfiguration()?.let { configuration ->
                if (configuration.showUi) {
                    // The message is stored before showMessage is called, because showMessage
                    // takes no argument and GetMessage reads the message back from this same
                    // repository.
                    messageRepository.store(input)
                    messageController.showMessage()
                } // else ignore...
            }
        }
    }
}
