/*
 * Creates a ConfigurationUseCase.Store for Koin from three scope lookups: the
 * ConfigurationRepository, a ConfigurationUseCase.Check and a SessionUseCase.Clear, passed to the
 * constructor in that order.
 */
package com.syvora.sdk.di

import com.syvora.sdk.domain.ConfigurationRepository
import com.syvora.sdk.domain.ConfigurationUseCase
import com.syvora.sdk.domain.SessionUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class ConfigurationStoreFactory :
    Function2<Scope, ParametersHolder, ConfigurationUseCase.Store> {

    override fun invoke(
        scope: Scope,
        params: ParametersHolder,
    ): ConfigurationUseCase.Store {
        // Nothing is read from params, and each lookup throws if its type has no definition
        // reachable from this scope.
        val dependency0 = scope.get<ConfigurationRepository>()
        val dependency1 = scope.get<ConfigurationUseCase.Check>()
        val dependency2 = scope.get<SessionUseCase.Clear>()
        return ConfigurationUseCase.Store(
            dependency0,
            dependency1,
            dependency2,
        )
    }
}
