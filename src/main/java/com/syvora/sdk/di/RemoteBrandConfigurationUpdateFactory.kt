/*
 * Produces RemoteBrandConfigurationUseCase.Update by resolving five collaborators from the scope:
 * the remote brand repository, SettingsController, BrandConfigurationConverter, an UpdateProvider
 * and the remote performance repository. InitStartFactory resolves the finished Update.
 */
package com.syvora.sdk.di

import com.syvora.sdk.domain.BrandConfigurationConverter
import com.syvora.sdk.domain.RemoteBrandConfigurationRepository
import com.syvora.sdk.domain.RemoteBrandConfigurationUseCase
import com.syvora.sdk.domain.RemotePerformanceMonitoringRepository
import com.syvora.sdk.domain.SettingsController
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class RemoteBrandConfigurationUpdateFactory :
    Function2<Scope, ParametersHolder, RemoteBrandConfigurationUseCase.Update> {

    override fun invoke(
        scope: Scope,
        params: ParametersHolder,
    ): RemoteBrandConfigurationUseCase.Update {
        val dependency0 = scope.get<RemoteBrandConfigurationRepository>()
        val dependency1 = scope.get<SettingsController>()
        val dependency2 = scope.get<BrandConfigurationConverter>()
        // UpdateProvider comes from its own definition, such as BrandUpdateProviderFactory, which
        // resolves SettingsController and RemotePerformanceMonitoringRepository again. Whether
        // both uses get the same instances depends on how those types are registered.
        val dependency3 = scope.get<RemoteBrandConfigurationUseCase.UpdateProvider>()
        val dependency4 = scope.get<RemotePerformanceMonitoringRepository>()
        return RemoteBrandConfigurationUseCase.Update(
            dependency0,
            dependency1,
            dependency2,
            dependency3,
            dependency4,
        )
    }
}
