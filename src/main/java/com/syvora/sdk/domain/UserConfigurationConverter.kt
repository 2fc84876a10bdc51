/*
 * Converts the remote user configuration into the domain depot, with a real-time notification
 * section and a geolocation section. Each missing remote value gets a default: false for flags and
 * an empty string for text. So every field of the result is filled even when the remote data lacks
 * that section.
 */
package com.syvora.sdk.domain

import com.syvora.sdk.infrastructure.DomainConverter
import com.syvora.sdk.model.RemoteUserConfiguration
import com.syvora.sdk.model.UserConfigurationDepot

class UserConfigurationConverter : DomainConverter<RemoteUserConfiguration, UserConfigurationDepot> {

    private companion object {
        /**
         * These action names are looked up in the remote lists of reset actions and UI-triggering
         * actions.
         */
        const val ipChangeKey = "IPChange"
        const val loginKey = "Login"
        const val moneyGameKey = "MoneyGame"
    }

    override fun toDomain(external: RemoteUserConfiguration): UserConfigurationDepot {


        val realTimeNotification: UserConfigurationDepot.RealTimeNotification =
            UserConfigurationDepot.RealTimeNotification(
                isEnabled = external.realTimeNotification?.isEnabled ?: false,
                encryptionKey = external.realTimeNotification?.configurations?.encryptionKey ?: "",
                providerTypeId = external.realTimeNotification?.configurations?.providerTypeId ?: "",
            )

        val geoLocation: UserConfigurationDepot.GeoLocationConfiguration =
            UserConfigurationDepot.GeoLocationConfiguration(
                isEnabled = external.geoLocation?.isEnabled ?: false,
                ipChangeEnabled = external.geoLocation?.configurations?.geoLocationVerificationResetActions
                    ?.contains(ipChangeKey)
                    ?: false,
                geoLocationServicesProvider = external.geoLocation?.configurations?.geoLocationServicesProvider ?: "",
                gameActionTrigger = external.geoLocation?.configurations?.geoLocationVerificationUITriggeringActions
                    ?.contains(moneyGameKey)
                    ?: false,
                 periodicalMonitoring = external.geoLocation?.configurations?.geoLocationVerificationExpirationEnabled ?: false,
                loginActionTrigger = external.geoLocation?.configurations?.geoLocationVerificationUITriggeringActions
                    ?.contains(loginKey)
                    ?: false,
            )

        return UserConfigurationDepot(
            realTimeNotification = realTimeNotification,
            geoLocationConfiguration = geoLocation,
        )
    }
}
