package com.syvora.sdk.domain

sealed class DeviceUseCase {

    class DeviceId(
        private val settingsController: SettingsController
    ) : UseCase<Unit, String> {
        override fun invoke(input: Unit): String = settingsController.getDeviceId()
    }
}
