/*
 * Assembles a ServerLogger for Koin from the session load use case, the API client, the
 * configuration load and device-id use cases, and the screen-orientation and SDK, Android and
 * device-name lookup use cases, all resolved from the scope.
 */
package com.syvora.sdk.di

import com.syvora.sdk.data.NgApiClient
import com.syvora.sdk.domain.ConfigurationUseCase
import com.syvora.sdk.domain.DeviceUseCase
import com.syvora.sdk.domain.ScreenUseCase
import com.syvora.sdk.domain.SdkUseCase
import com.syvora.sdk.domain.SessionUseCase
import com.syvora.sdk.infrastructure.logger.ServerLogger
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class ServerLoggerFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        val sessionLoad: SessionUseCase.Load = scope.get()
        val client: NgApiClient = scope.get()
        val orientation: ScreenUseCase.GetOrientation = scope.get()
        val sdkVersion: SdkUseCase.GetSdkVersion = scope.get()
        val androidVersion: SdkUseCase.GetAndroidVersion = scope.get()
        val deviceName: SdkUseCase.GetDeviceName = scope.get()
        val configLoad: ConfigurationUseCase.Load = scope.get()
        val deviceId: DeviceUseCase.DeviceId = scope.get()
        // Arguments are positional and match the resolution order above, so the logger receives
        // the client second and deviceId last.
        return ServerLogger(sessionLoad, client, orientation, sdkVersion, androidVersion, deviceName, configLoad, deviceId)
    }
}
