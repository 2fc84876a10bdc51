/*
 * Creates a WebViewCompatibilityUseCase.Check for Koin; its one dependency is looked up in the
 * scope by the constructor's parameter type.
 */
package com.syvora.sdk.di

import com.syvora.sdk.domain.WebViewCompatibilityUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class CheckWebViewCompatibilityUseCaseFactory :
    Function2<Scope, ParametersHolder, WebViewCompatibilityUseCase.Check> {
    override fun invoke(scope: Scope, parameters: ParametersHolder) =
        WebViewCompatibilityUseCase.Check(scope.get())
}
