/*
 * Creates RemoteUserConfigurationUseCase.Observe from a UserConfigurationConverter and the
 * RemoteUserConfigurationRepository, both resolved from the scope. Unlike ObserveChanges, it takes
 * neither SettingsController nor a realtime subscriber.
 */
package com.syvora.sdk.di

import com.syvora.sdk.domain.RemoteUserConfigurationRepository
import com.syvora.sdk.domain.RemoteUserConfigurationUseCase
import com.syvora.sdk.domain.UserConfigurationConverter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class RemoteUserConfigurationObserveFactory :
    Function2<Scope, ParametersHolder, RemoteUserConfigurationUseCase.Observe> {

    override fun invoke(
        scope: Scope,
        params: ParametersHolder,
    ): RemoteUserConfigurationUseCase.Observe {
        // The two arguments are passed by position, so their order must match the constructor.
        val dependency0 = scope.get<UserConfigurationConverter>()
        val dependency1 = scope.get<RemoteUserConfigurationRepository>()
        return RemoteUserConfigurationUseCase.Observe(
            dependency0,
            dependency1,
        )
    }
}
