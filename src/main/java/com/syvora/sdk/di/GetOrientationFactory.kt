/*
 * Koin definition wrapping the scope's ScreenController in a ScreenUseCase.GetOrientation; the
 * parameters argument goes unused.
 */
package com.syvora.sdk.di

import com.syvora.sdk.domain.ScreenController
import com.syvora.sdk.domain.ScreenUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class GetOrientationFactory: Function2<Scope, ParametersHolder, Any> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
    return ScreenUseCase.GetOrientation(
      scope.get<ScreenController>()
    )
  }
}
