/*
 * Creates a PeriodicalGeoLocationUseCase.Start wired to a repository taken from the Koin scope.
 */
package com.syvora.sdk.di

import com.syvora.sdk.domain.PeriodicalGeoLocationUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The definition of [PeriodicalGeoLocationUseCase.Start].
 */
class SDKModuleSdkModule1InvokeInlinedFactoryOf91:
    (Scope, ParametersHolder) -> PeriodicalGeoLocationUseCase.Start {
    /**
     * The repository is resolved by the parameter's declared type. The parameters passed into
     * invoke are not used to build it.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder):
            PeriodicalGeoLocationUseCase.Start = PeriodicalGeoLocationUseCase.Start(
        repository = scope.get(qualifier = null, parameters = null)
    )
}
