/*
 * Supplies Koin with a SessionUseCase.Store. It fetches a SessionRepository, a
 * KeepAliveUseCase.Start and a RealtimeMessagingUseCase.Subscribe from the calling scope and
 * passes them to the constructor in that order.
 */
package com.syvora.sdk.di

import com.syvora.sdk.domain.KeepAliveUseCase
import com.syvora.sdk.domain.RealtimeMessagingUseCase
import com.syvora.sdk.domain.SessionRepository
import com.syvora.sdk.domain.SessionUseCase
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Reflection
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * A two-argument lambda, as the arity 2 passed to Lambda states, with the Scope and
 * ParametersHolder shape Koin expects of a definition.
 */
class SDKModuleSdkModule1InvokeInlinedFactoryOf27 : Lambda<SessionUseCase.Store>(2), Function2<Scope, ParametersHolder, SessionUseCase.Store> {
  /**
   * Each get has a null qualifier and null parameters, so it resolves only an unqualified
   * registration of that exact type. The ParametersHolder is unused, and each call constructs a
   * new Store.
   */
  public override fun invoke(factory: Scope, it: ParametersHolder): SessionUseCase.Store =
      com.syvora.sdk.domain.SessionUseCase.Store(factory.get<SessionRepository>(Reflection.getOrCreateKotlinClass(SessionRepository::class.java),
      null, null), factory.get<KeepAliveUseCase.Start>(Reflection.getOrCreateKotlinClass(KeepAliveUseCase.Start::class.java), null, null), factory.get<RealtimeMessagingUseCase.Subscribe>(Reflection.getOrCreateKotlinClass(RealtimeMessagingUseCase.Subscribe::class.java),
      null, null))
}
