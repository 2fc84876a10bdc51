/*
 * Provides a GameUseCase.OpenFromWidget by composing the GameUseCase.Open use case with the widget
 * event emitter, both taken from the Koin scope.
 */
package com.syvora.sdk.di

import com.syvora.sdk.domain.GameUseCase
import com.syvora.sdk.domain.WidgetEventUseCase
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class SDKModuleFactoryOf74 : Lambda<Any>(2), Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        // GameUseCase.Open must itself be resolvable here, or construction fails.
        return GameUseCase.OpenFromWidget(
            scope.get<GameUseCase.Open>(),
            scope.get<WidgetEventUseCase.NewEvent>()
        )
    }
}
