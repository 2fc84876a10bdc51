/*
 * Koin definition creating GameUseCase.Start from the game controller and the balance-clearing use
 * case, both resolved from the supplied scope.
 */
package com.syvora.sdk.di

import com.syvora.sdk.domain.BalanceUseCase
import com.syvora.sdk.domain.GameController
import com.syvora.sdk.domain.GameUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class GameStartFactory: Function2<Scope, ParametersHolder, Any> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
    return GameUseCase.Start(
      scope.get<GameController>(),
      scope.get<BalanceUseCase.Clear>()
    )
  }
}
