/*
 * Assembles an IpChangeUseCase.Observe from three other use cases and two repositories, all
 * resolved from the Koin scope.
 */
package com.syvora.sdk.di

import com.syvora.sdk.domain.IpChangeUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The definition of [IpChangeUseCase.Observe].
 */
class SDKModuleSdkModule1InvokeInlinedFactoryOf89:
    (Scope, ParametersHolder) -> IpChangeUseCase.Observe {
    /**
     * Each of the five lookups is matched by the constructor parameter's type alone. Because some
     * of them are use cases, their own definitions are resolved in turn before this Observe is
     * built.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): IpChangeUseCase.Observe =
        IpChangeUseCase.Observe(
        useCase = scope.get(qualifier = null, parameters = null),
        gpsRequestUseCase = scope.get(qualifier = null, parameters = null),
        requiredUseCase = scope.get(qualifier = null, parameters = null),
        locationRepository = scope.get(qualifier = null, parameters = null),
        ipChangeRepository = scope.get(qualifier = null, parameters = null)
        )
}
