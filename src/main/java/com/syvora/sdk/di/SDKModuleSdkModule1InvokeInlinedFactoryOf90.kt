/*
 * Builds an IpChangeUseCase.Required that depends on a settings controller resolved from the Koin
 * scope.
 */
package com.syvora.sdk.di

import com.syvora.sdk.domain.IpChangeUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The definition of [IpChangeUseCase.Required].
 */
class SDKModuleSdkModule1InvokeInlinedFactoryOf90:
    (Scope, ParametersHolder) -> IpChangeUseCase.Required {
    /**
     * The settings controller is resolved by type, with a null qualifier and null parameters.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): IpChangeUseCase.Required =
        IpChangeUseCase.Required(
        settingsController = scope.get(qualifier = null, parameters = null)
    )
}
