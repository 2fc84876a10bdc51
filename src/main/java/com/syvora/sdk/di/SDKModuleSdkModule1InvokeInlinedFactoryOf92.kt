/*
 * Creates a PeriodicalGeoLocationUseCase.Stop wired to a repository taken from the Koin scope.
 */
package com.syvora.sdk.di

import com.syvora.sdk.domain.PeriodicalGeoLocationUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The definition of [PeriodicalGeoLocationUseCase.Stop].
 */
class SDKModuleSdkModule1InvokeInlinedFactoryOf92:
    (Scope, ParametersHolder) -> PeriodicalGeoLocationUseCase.Stop {
    /**
     * The repository is resolved by type alone, with no qualifier and no parameters forwarded.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): PeriodicalGeoLocationUseCase.Stop =
        PeriodicalGeoLocationUseCase.Stop(
        repository = scope.get(qualifier = null, parameters = null)
        )
}
