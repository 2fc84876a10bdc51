/*
 * Builds a GameEventUseCase.NewRawEvent that wraps the NewEvent use case together with a
 * WebViewEventsConvertor, both resolved from the same scope.
 */
package com.syvora.sdk.di

import com.syvora.sdk.domain.GameEventUseCase
import com.syvora.sdk.domain.WebViewEventsConvertor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class GameEventNewRawEventUseCaseFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, it: ParametersHolder): Any {
        // NewEvent is resolved here, so its repository must be registered as well.
        return GameEventUseCase.NewRawEvent(
            scope.get<GameEventUseCase.NewEvent>(),
            scope.get<WebViewEventsConvertor>()
        )
    }
}
