/*
 * Koin definition assembling EventHandlingUseCase.Game from nine use cases, covering game event
 * observing, widget and dialog opening, session checks and clearing, closing everything,
 * money-mode switching, ending the performance flow, and vibration. Each dependency is looked up
 * in the given scope whenever invoke runs, and the holder's parameters are never read.
 */
package com.syvora.sdk.di

import com.syvora.sdk.domain.CloseUseCase
import com.syvora.sdk.domain.DialogUseCase
import com.syvora.sdk.domain.EventHandlingUseCase
import com.syvora.sdk.domain.GameEventUseCase
import com.syvora.sdk.domain.GamePerformanceMonitoringUseCase
import com.syvora.sdk.domain.GameUseCase
import com.syvora.sdk.domain.SessionUseCase
import com.syvora.sdk.domain.VibrationUseCase
import com.syvora.sdk.domain.WidgetUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class GameEventHandlingFactory: Function2<Scope, ParametersHolder, Any> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
    // Arguments are positional, so their order must follow the constructor's parameter list.
    return EventHandlingUseCase.Game(
      scope.get<GameEventUseCase.Observe>(),
      scope.get<WidgetUseCase.Open>(),
      scope.get<DialogUseCase.Open>(),
      scope.get<SessionUseCase.HasSession>(),
      scope.get<SessionUseCase.Clear>(),
      scope.get<CloseUseCase.CloseAll>(),
      scope.get<GameUseCase.SwitchToMoney>(),
      scope.get<GamePerformanceMonitoringUseCase.EndFlow>(),
      scope.get<VibrationUseCase.Vibrate>(),
    )
  }
}
