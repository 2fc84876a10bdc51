/*
 * Wraps the scope's RemoteUserConfigurationRepository in a RemoteUserConfigurationUseCase.Update,
 * the one-dependency counterpart to Observe and ObserveChanges. Params is never read, and a
 * missing repository makes get throw.
 */
package com.syvora.sdk.di

import com.syvora.sdk.domain.RemoteUserConfigurationRepository
import com.syvora.sdk.domain.RemoteUserConfigurationUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class RemoteUserConfigurationUpdateFactory :
    Function2<Scope, ParametersHolder, RemoteUserConfigurationUseCase.Update> {

    override fun invoke(
        scope: Scope,
        params: ParametersHolder,
    ): RemoteUserConfigurationUseCase.Update =
        RemoteUserConfigurationUseCase.Update(
            scope.get<RemoteUserConfigurationRepository>(),
        )
}
