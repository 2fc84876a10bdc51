/*
 * Supplies Koin with a SessionUseCase.Observe whose only dependency is the SessionRepository found
 * in the invoking scope.
 */
package com.syvora.sdk.di

import com.syvora.sdk.domain.SessionRepository
import com.syvora.sdk.domain.SessionUseCase
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Reflection
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class SDKModuleSdkModule1InvokeInlinedFactoryOf29 : Lambda<SessionUseCase.Observe>(2), Function2<Scope, ParametersHolder, SessionUseCase.Observe> {
  /**
   * It resolves the repository by its bare type, with null qualifier and parameters. It ignores
   * the ParametersHolder and returns a new Observe on every call.
   */
  public override fun invoke(factory: Scope, it: ParametersHolder): SessionUseCase.Observe =
      com.syvora.sdk.domain.SessionUseCase.Observe(factory.get<SessionRepository>(Reflection.getOrCreateKotlinClass(SessionRepository::class.java),
      null, null))
}
