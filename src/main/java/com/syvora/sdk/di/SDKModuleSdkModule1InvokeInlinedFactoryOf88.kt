/*
 * Creates an IpChangeUseCase.Stop from a single dependency resolved out of the Koin scope.
 */
package com.syvora.sdk.di

import com.syvora.sdk.domain.IpChangeUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The definition of [IpChangeUseCase.Stop].
 */
class SDKModuleSdkModule1InvokeInlinedFactoryOf88: (Scope, ParametersHolder) -> IpChangeUseCase.Stop
        {
    // The argument is passed by position, so its type, and so the lookup, follow Stop's first
    // constructor parameter.
    override fun invoke(scope: Scope, parameters: ParametersHolder): IpChangeUseCase.Stop =
        IpChangeUseCase.Stop(
        scope.get(qualifier = null, parameters = null)
    )
}
