/*
 * Builds a GameEventUseCase.NewEvent around the GameEventRepository taken from the scope;
 * construction needs nothing else and ignores parameters.
 */
package com.syvora.sdk.di

import com.syvora.sdk.domain.GameEventRepository
import com.syvora.sdk.domain.GameEventUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class GameEventNewEventUseCaseFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, it: ParametersHolder): Any {
        return GameEventUseCase.NewEvent(scope.get<GameEventRepository>())
    }
}
