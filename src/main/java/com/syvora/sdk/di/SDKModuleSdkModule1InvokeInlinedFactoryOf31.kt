/*
 * Supplies Koin with a SessionUseCase.HasSession backed by the SessionRepository resolved from the
 * invoking scope.
 */
package com.syvora.sdk.di

import com.syvora.sdk.domain.SessionRepository
import com.syvora.sdk.domain.SessionUseCase
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Reflection
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class SDKModuleSdkModule1InvokeInlinedFactoryOf31 : Lambda<SessionUseCase.HasSession>(2), Function2<Scope, ParametersHolder, SessionUseCase.HasSession> {
  /**
   * The repository is looked up by type alone, with null qualifier and parameters. The
   * ParametersHolder goes unused, and every call constructs a separate HasSession.
   */
  public override fun invoke(factory: Scope, it: ParametersHolder): SessionUseCase.HasSession =
      com.syvora.sdk.domain.SessionUseCase.HasSession(factory.get<SessionRepository>(Reflection.getOrCreateKotlinClass(SessionRepository::class.java),
      null, null))
}
