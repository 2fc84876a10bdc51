/*
 * Koin definition giving CloseWidgetUseCase.SkipClosing the close-widget repository from the
 * scope; it ignores the parameters holder.
 */
package com.syvora.sdk.di

import com.syvora.sdk.domain.CloseWidgetRepository
import com.syvora.sdk.domain.CloseWidgetUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class SkipClosingFactory: Function2<Scope, ParametersHolder, Any> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
    return CloseWidgetUseCase.SkipClosing(
      scope.get<CloseWidgetRepository>()
    )
  }
}
