/*
 * Builds an InjectJsUseCase.Clear over the JsInjectionRepository resolved in the scope; no
 * construction parameters are read.
 */
package com.syvora.sdk.di

import com.syvora.sdk.domain.InjectJsUseCase
import com.syvora.sdk.domain.JsInjectionRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class InjectJsClearUseCaseFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, it: ParametersHolder): Any {
        return InjectJsUseCase.Clear(scope.get<JsInjectionRepository>())
    }
}
