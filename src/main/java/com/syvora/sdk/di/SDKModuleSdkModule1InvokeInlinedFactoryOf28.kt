/*
 * Supplies Koin with a SessionUseCase.Load built around the SessionRepository resolved from the
 * scope that invokes it.
 */
package com.syvora.sdk.di

import com.syvora.sdk.domain.SessionRepository
import com.syvora.sdk.domain.SessionUseCase
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Reflection
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class SDKModuleSdkModule1InvokeInlinedFactoryOf28 : Lambda<SessionUseCase.Load>(2), Function2<Scope, ParametersHolder, SessionUseCase.Load> {
  /**
   * The lookup uses no qualifier and no parameters. The ParametersHolder argument is ignored, and
   * every invocation constructs a fresh Load.
   */
  public override fun invoke(factory: Scope, it: ParametersHolder): SessionUseCase.Load =
      com.syvora.sdk.domain.SessionUseCase.Load(factory.get<SessionRepository>(Reflection.getOrCreateKotlinClass(SessionRepository::class.java),
      null, null))
}
