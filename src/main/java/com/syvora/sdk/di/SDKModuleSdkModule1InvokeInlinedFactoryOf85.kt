/*
 * Produces a GeoLocationUseCase.LoadState whose only dependency, the state repository, comes from
 * the Koin scope.
 */
package com.syvora.sdk.di

import com.syvora.sdk.domain.GeoLocationUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The definition of [GeoLocationUseCase.LoadState].
 */
class SDKModuleSdkModule1InvokeInlinedFactoryOf85:
    (Scope, ParametersHolder) -> GeoLocationUseCase.LoadState {
    /**
     * The dependency is resolved by type, with no qualifier and no parameters forwarded from the
     * caller.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): GeoLocationUseCase.LoadState =
        GeoLocationUseCase.LoadState(
        stateRepository = scope.get(qualifier = null, parameters = null)
        )
}
