/*
 * Provides a WidgetOpenUseCase.Store built on a repository that is resolved from the given Koin
 * scope.
 */
package com.syvora.sdk.di

import com.syvora.sdk.domain.WidgetOpenUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The definition of [WidgetOpenUseCase.Store].
 */
class SDKModuleSdkModule1InvokeInlinedFactoryOf9:
    (Scope, ParametersHolder) -> WidgetOpenUseCase.Store {
    /**
     * The repository is looked up by type only. Neither a qualifier nor the caller's parameters
     * are passed on.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): WidgetOpenUseCase.Store =
        WidgetOpenUseCase.Store(
        repository = scope.get(qualifier = null, parameters = null)
    )
}
