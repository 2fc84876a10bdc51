/*
 * Produces a GameUseCase.SwitchToMoney for Koin, wiring in GameUseCase.Open together with event,
 * session and repository dependencies taken from the scope.
 */
package com.syvora.sdk.di

import com.syvora.sdk.domain.GameConfigurationRepository
import com.syvora.sdk.domain.GameEventUseCase
import com.syvora.sdk.domain.GameUseCase
import com.syvora.sdk.domain.RequiredMoneyModeRepository
import com.syvora.sdk.domain.SessionUseCase
import com.syvora.sdk.domain.WidgetEventUseCase
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class SDKModuleFactoryOf72 : Lambda<Any>(2), Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        // The six positional arguments must stay in constructor order, and every call to invoke
        // returns a newly constructed object.
        return GameUseCase.SwitchToMoney(
            scope.get<GameUseCase.Open>(),
            scope.get<WidgetEventUseCase.NewEvent>(),
            scope.get<SessionUseCase.HasSession>(),
            scope.get<GameEventUseCase.NewEvent>(),
            scope.get<GameConfigurationRepository>(),
            scope.get<RequiredMoneyModeRepository>()
        )
    }
}
