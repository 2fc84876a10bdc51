/*
 * Builds a CloseUseCase.CloseAll from the game and widget event emitters and the session clearer,
 * all resolved from the Koin scope.
 */
package com.syvora.sdk.di

import com.syvora.sdk.domain.CloseUseCase
import com.syvora.sdk.domain.GameEventUseCase
import com.syvora.sdk.domain.SessionUseCase
import com.syvora.sdk.domain.WidgetEventUseCase
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class SDKModuleFactoryOf80 : Lambda<Any>(2), Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        // The three positional arguments must follow constructor order, and a missing definition
        // for any of them aborts construction.
        return CloseUseCase.CloseAll(
            scope.get<GameEventUseCase.NewEvent>(),
            scope.get<WidgetEventUseCase.NewEvent>(),
            scope.get<SessionUseCase.Clear>()
        )
    }
}
