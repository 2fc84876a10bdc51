/*
 * Builds a WidgetEventUseCase.Observe over the WidgetEventRepository resolved from the scope; the
 * parameters holder is never read.
 */
package com.syvora.sdk.di

import com.syvora.sdk.domain.WidgetEventRepository
import com.syvora.sdk.domain.WidgetEventUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class WidgetEventObserveUseCaseFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, it: ParametersHolder): Any {
        return WidgetEventUseCase.Observe(scope.get<WidgetEventRepository>())
    }
}
