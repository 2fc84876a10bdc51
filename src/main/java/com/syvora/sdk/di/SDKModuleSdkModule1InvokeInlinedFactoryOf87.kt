/*
 * Builds a DeviceUseCase.DeviceId backed by a settings controller resolved from the Koin scope.
 */
package com.syvora.sdk.di

import com.syvora.sdk.domain.DeviceUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The definition of [DeviceUseCase.DeviceId].
 */
class SDKModuleSdkModule1InvokeInlinedFactoryOf87: (Scope, ParametersHolder) -> DeviceUseCase.DeviceId
        {
    // The settings controller is resolved by type with no qualifier or parameters.
    override fun invoke(scope: Scope, parameters: ParametersHolder): DeviceUseCase.DeviceId = DeviceUseCase.DeviceId(
        settingsController = scope.get(qualifier = null, parameters = null)
    )
}
