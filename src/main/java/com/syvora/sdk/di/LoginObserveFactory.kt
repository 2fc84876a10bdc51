/*
 * Koin definition building LoginUseCase.Observe from the session and required-money-mode
 * repositories, the switch-to-money game use case and the remote user configuration updater.
 */
package com.syvora.sdk.di

import com.syvora.sdk.domain.GameUseCase
import com.syvora.sdk.domain.LoginUseCase
import com.syvora.sdk.domain.RemoteUserConfigurationUseCase
import com.syvora.sdk.domain.RequiredMoneyModeRepository
import com.syvora.sdk.domain.SessionRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class LoginObserveFactory: Function2<Scope, ParametersHolder, Any> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
    // A missing definition for any of these four types makes scope.get throw, so no use case is
    // built.
    return LoginUseCase.Observe(
      scope.get<SessionRepository>(),
      scope.get<RequiredMoneyModeRepository>(),
      scope.get<GameUseCase.SwitchToMoney>(),
      scope.get<RemoteUserConfigurationUseCase.Update>()
    )
  }
}
