/*
 * Koin-style factory that builds an AppEventUseCase.Observe from the widget and game event
 * repositories resolved in the given scope; the passed parameters are never read.
 */
package com.syvora.sdk.di

import com.syvora.sdk.domain.AppEventUseCase
import com.syvora.sdk.domain.GameEventRepository
import com.syvora.sdk.domain.WidgetEventRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class AppEventObserveUseCaseFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, it: ParametersHolder): Any {
        // Arguments are positional, so widget repository first, then game repository; a missing
        // registration makes scope.get throw.
        return AppEventUseCase.Observe(
            scope.get<WidgetEventRepository>(),
            scope.get<GameEventRepository>()
        )
    }
}
