/*
 * Koin definition body that ignores scope and parameters and creates a new
 * JsInjectionRepositoryImpl per call.
 */
package com.syvora.sdk.di

import com.syvora.sdk.data.JsInjectionRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class JsInjectionRepositoryFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        return JsInjectionRepositoryImpl()
    }
}
