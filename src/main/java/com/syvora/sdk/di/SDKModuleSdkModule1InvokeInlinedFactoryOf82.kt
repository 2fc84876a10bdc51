/*
 * Builds a WidgetLoadingUseCase.Stop for the Koin container by resolving its one repository
 * dependency from the scope it is given.
 */
package com.syvora.sdk.di

import com.syvora.sdk.domain.WidgetLoadingUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The definition of [WidgetLoadingUseCase.Stop].
 */
class SDKModuleSdkModule1InvokeInlinedFactoryOf82:
    (Scope, ParametersHolder) -> WidgetLoadingUseCase.Stop {
    /**
     * The repository is found by its declared type alone, since no qualifier or parameters are
     * passed to the lookup.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): WidgetLoadingUseCase.Stop =
        WidgetLoadingUseCase.Stop(
        repository = scope.get(qualifier = null, parameters = null)
        )
}
