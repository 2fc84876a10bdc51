/*
 * Builds a WidgetEventUseCase.NewRawEvent combining the widget NewEvent use case with a
 * WebViewEventsConvertor, both taken from the scope.
 */
package com.syvora.sdk.di

import com.syvora.sdk.domain.WebViewEventsConvertor
import com.syvora.sdk.domain.WidgetEventUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class WidgetEventNewRawEventUseCaseFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, it: ParametersHolder): Any {
        // Resolving NewEvent pulls in its WidgetEventRepository, which must also be registered.
        return WidgetEventUseCase.NewRawEvent(
            scope.get<WidgetEventUseCase.NewEvent>(),
            scope.get<WebViewEventsConvertor>()
        )
    }
}
