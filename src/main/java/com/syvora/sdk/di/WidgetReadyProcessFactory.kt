/*
 * Koin definition creating WidgetReadyUseCase.Process from InjectJsUseCase.Inject, the permission
 * check use case and the widget configuration repository, each resolved in the calling scope when
 * invoke runs.
 */
package com.syvora.sdk.di

import com.syvora.sdk.domain.InjectJsUseCase
import com.syvora.sdk.domain.PermissionUseCase
import com.syvora.sdk.domain.WidgetConfigurationRepository
import com.syvora.sdk.domain.WidgetReadyUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class WidgetReadyProcessFactory: Function2<Scope, ParametersHolder, Any> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
    return WidgetReadyUseCase.Process(
      scope.get<InjectJsUseCase.Inject>(),
      scope.get<PermissionUseCase.Check>(),
      scope.get<WidgetConfigurationRepository>()
    )
  }
}
