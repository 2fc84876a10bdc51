/*
 * Builds a PeriodicalGeoLocationUseCase.ObserveConfiguration from two other use cases, both
 * resolved from the Koin scope.
 */
package com.syvora.sdk.di

import com.syvora.sdk.domain.PeriodicalGeoLocationUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The definition of [PeriodicalGeoLocationUseCase.ObserveConfiguration].
 */
class SDKModuleSdkModule1InvokeInlinedFactoryOf93:
    (Scope, ParametersHolder) -> PeriodicalGeoLocationUseCase.ObserveConfiguration {
    /**
     * Each dependency is matched by its constructor parameter type. Both use case definitions must
     * be resolvable in this scope, or the lookup fails before the instance exists.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder):
            PeriodicalGeoLocationUseCase.ObserveConfiguration = PeriodicalGeoLocationUseCase.ObserveConfiguration(
        periodicalGeoLocationUseCase = scope.get(qualifier = null, parameters = null),
        gpsRequestUseCase = scope.get(qualifier = null, parameters = null)
        )
}
