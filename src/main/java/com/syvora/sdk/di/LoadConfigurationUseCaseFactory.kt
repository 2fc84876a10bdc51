/*
 * Builds ConfigurationUseCase.Load for Koin, resolving its one dependency from the scope and
 * leaving the ParametersHolder unused.
 */
package com.syvora.sdk.di

import com.syvora.sdk.domain.ConfigurationUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class LoadConfigurationUseCaseFactory :
    Function2<Scope, ParametersHolder, ConfigurationUseCase.Load> {
    override fun invoke(scope: Scope, parameters: ParametersHolder) =
        ConfigurationUseCase.Load(scope.get())
}
