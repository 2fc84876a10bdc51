/*
 * Resolves the WidgetConfigurationRepository from the Koin scope and returns a new
 * DialogUseCase.ObserveOpening over it. The factory does nothing beyond that single lookup and
 * construction.
 */
package com.syvora.sdk.di

import com.syvora.sdk.domain.DialogUseCase
import com.syvora.sdk.domain.WidgetConfigurationRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class DialogObserveOpeningUseCaseFactory : Function2<Scope, ParametersHolder, Any?> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any? {
        val repository : WidgetConfigurationRepository = scope.get()
        return DialogUseCase.ObserveOpening(repository)
    }
}
