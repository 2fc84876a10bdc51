/*
 * Koin definition creating WidgetUseCase.OpenDBG from the widget controller, the widget loading
 * start use case and the widget configuration repository, each taken from the given scope.
 */
package com.syvora.sdk.di

import com.syvora.sdk.domain.WidgetConfigurationRepository
import com.syvora.sdk.domain.WidgetController
import com.syvora.sdk.domain.WidgetLoadingUseCase
import com.syvora.sdk.domain.WidgetUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class OpenDbgFactory: Function2<Scope, ParametersHolder, Any> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
    return WidgetUseCase.OpenDBG(
      scope.get<WidgetController>(),
      scope.get<WidgetLoadingUseCase.Start>(),
      scope.get<WidgetConfigurationRepository>()
    )
  }
}
