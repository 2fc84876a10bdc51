/*
 * Koin definition creating GameUseCase.Open from the money-mode starter and check, the game
 * configuration repository, the performance-monitoring flow starter and the game start use case,
 * all taken from the given scope.
 */
package com.syvora.sdk.di

import com.syvora.sdk.domain.GameConfigurationRepository
import com.syvora.sdk.domain.GamePerformanceMonitoringUseCase
import com.syvora.sdk.domain.GameUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class GameOpenFactory: Function2<Scope, ParametersHolder, Any> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
    return GameUseCase.Open(
      scope.get<GameUseCase.StartInMoneyMode>(),
      scope.get<GameConfigurationRepository>(),
      scope.get<GamePerformanceMonitoringUseCase.StartFlow>(),
      scope.get<GameUseCase.IsMoneyMode>(),
      scope.get<GameUseCase.Start>()
    )
  }
}
