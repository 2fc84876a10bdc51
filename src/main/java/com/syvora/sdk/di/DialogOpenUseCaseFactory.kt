/*
 * Resolves a WidgetConfigurationRepository and a ConfigurationRepository from the Koin scope, then
 * passes them positionally to a new DialogUseCase.Open, widget repository first. Koin's get()
 * throws if either definition is missing.
 */
package com.syvora.sdk.di

import com.syvora.sdk.domain.ConfigurationRepository
import com.syvora.sdk.domain.DialogUseCase
import com.syvora.sdk.domain.WidgetConfigurationRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class DialogOpenUseCaseFactory : Function2<Scope, ParametersHolder, Any?> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any? {
        val widgetRepository : WidgetConfigurationRepository = scope.get()
        val configurationRepository : ConfigurationRepository = scope.get()
        return DialogUseCase.Open(widgetRepository,configurationRepository)
    }
}
