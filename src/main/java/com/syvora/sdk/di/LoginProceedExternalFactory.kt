/*
 * Koin definition building LoginUseCase.ProceedExternal from the widget opener, the session store
 * use case and the required-money-mode repository, all fetched from the scope passed in.
 */
package com.syvora.sdk.di

import com.syvora.sdk.domain.LoginUseCase
import com.syvora.sdk.domain.RequiredMoneyModeRepository
import com.syvora.sdk.domain.SessionUseCase
import com.syvora.sdk.domain.WidgetUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class LoginProceedExternalFactory: Function2<Scope, ParametersHolder, Any> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
    return LoginUseCase.ProceedExternal(
      scope.get<WidgetUseCase.Open>(),
      scope.get<SessionUseCase.Store>(),
      scope.get<RequiredMoneyModeRepository>()
    )
  }
}
