/*
 * Builds a FrameworkPreferencesUseCase.Inject on top of the Get use case and the JavaScript inject
 * use case.
 */
package com.syvora.sdk.di

import com.syvora.sdk.domain.FrameworkPreferencesUseCase
import com.syvora.sdk.domain.InjectJsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class FrameworkPreferencesInjectUseCaseFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, it: ParametersHolder): Any {
        // Each of those two must itself be registered, so their factories' dependencies must
        // resolve too.
        return FrameworkPreferencesUseCase.Inject(
            scope.get<FrameworkPreferencesUseCase.Get>(),
            scope.get<InjectJsUseCase.Inject>()
        )
    }
}
