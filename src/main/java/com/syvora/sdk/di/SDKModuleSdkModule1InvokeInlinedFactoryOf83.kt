/*
 * Builds a GeoLocationUseCase.Request from four collaborators, each resolved from the supplied
 * Koin scope.
 */
package com.syvora.sdk.di

import com.syvora.sdk.domain.GeoLocationUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The definition of [GeoLocationUseCase.Request].
 */
class SDKModuleSdkModule1InvokeInlinedFactoryOf83:
    (Scope, ParametersHolder) -> GeoLocationUseCase.Request {
    /**
     * Each lookup is matched only by the constructor parameter's type, with no qualifier or
     * parameters. If any of the four has no definition in the scope, Koin throws and no Request is
     * created.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): GeoLocationUseCase.Request =
        GeoLocationUseCase.Request(
        repository = scope.get(qualifier = null, parameters = null),
        stateRepository = scope.get(qualifier = null, parameters = null),
        providerRepository = scope.get(qualifier = null, parameters = null),
        settingsController = scope.get(qualifier = null, parameters = null)
        )
}
