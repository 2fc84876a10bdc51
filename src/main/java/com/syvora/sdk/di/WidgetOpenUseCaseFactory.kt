/*
 * Builds the WidgetUseCase.Open use case from five scope-resolved collaborators: the widget
 * controller, loading start, widget configuration repository, session check and widget event
 * creation.
 */
package com.syvora.sdk.di

import com.syvora.sdk.domain.SessionUseCase
import com.syvora.sdk.domain.WidgetConfigurationRepository
import com.syvora.sdk.domain.WidgetController
import com.syvora.sdk.domain.WidgetEventUseCase
import com.syvora.sdk.domain.WidgetLoadingUseCase
import com.syvora.sdk.domain.WidgetUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class WidgetOpenUseCaseFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, it: ParametersHolder): Any {
        // The five arguments are positional and must keep this order; a failure to resolve any one
        // of them aborts construction.
        return WidgetUseCase.Open(
            scope.get<WidgetController>(),
            scope.get<WidgetLoadingUseCase.Start>(),
            scope.get<WidgetConfigurationRepository>(),
            scope.get<SessionUseCase.HasSession>(),
            scope.get<WidgetEventUseCase.NewEvent>()
        )
    }
}
