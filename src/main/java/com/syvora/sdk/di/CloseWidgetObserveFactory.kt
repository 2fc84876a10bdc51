/*
 * Koin definition producing CloseWidgetUseCase.Observe, wiring the app-event observer and the
 * close-widget repository resolved from the calling scope.
 */
package com.syvora.sdk.di

import com.syvora.sdk.domain.AppEventUseCase
import com.syvora.sdk.domain.CloseWidgetRepository
import com.syvora.sdk.domain.CloseWidgetUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class CloseWidgetObserveFactory: Function2<Scope, ParametersHolder, Any> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
    // Each scope.get throws if its type has no definition reachable from this scope.
    return CloseWidgetUseCase.Observe(
      scope.get<AppEventUseCase.Observe>(),
      scope.get<CloseWidgetRepository>()
    )
  }
}
