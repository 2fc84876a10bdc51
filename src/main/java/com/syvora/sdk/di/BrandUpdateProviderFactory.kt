/*
 * Builds a RemoteBrandConfigurationUseCase.UpdateProvider for Koin. It resolves a
 * SettingsController and a RemotePerformanceMonitoringRepository from the calling scope and passes
 * them to the constructor in that order.
 */
package com.syvora.sdk.di

import com.syvora.sdk.domain.RemoteBrandConfigurationUseCase
import com.syvora.sdk.domain.RemotePerformanceMonitoringRepository
import com.syvora.sdk.domain.SettingsController
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class BrandUpdateProviderFactory :
    Function2<Scope, ParametersHolder, RemoteBrandConfigurationUseCase.UpdateProvider> {

    override fun invoke(
        scope: Scope,
        params: ParametersHolder,
    ): RemoteBrandConfigurationUseCase.UpdateProvider {
        // Nothing is read from params. Every input comes from the scope, and get throws if a type
        // has no definition there.
        val dependency0 = scope.get<SettingsController>()
        val dependency1 = scope.get<RemotePerformanceMonitoringRepository>()
        return RemoteBrandConfigurationUseCase.UpdateProvider(
            dependency0,
            dependency1,
        )
    }
}
