/*
 * Supplies Koin with a SessionUseCase.Clear and gathers its eight collaborators from the invoking
 * scope. These are the session repository, the web view controller, the stop actions for
 * keep-alive, periodic geolocation and IP-change, the realtime unsubscribe action, and the
 * geolocation-state and logout repositories. They reach the constructor in that order.
 */
package com.syvora.sdk.di

import com.syvora.sdk.domain.GeoLocationStateRepository
import com.syvora.sdk.domain.IpChangeUseCase
import com.syvora.sdk.domain.KeepAliveUseCase
import com.syvora.sdk.domain.LogoutRepository
import com.syvora.sdk.domain.PeriodicalGeoLocationUseCase
import com.syvora.sdk.domain.RealtimeMessagingUseCase
import com.syvora.sdk.domain.SessionRepository
import com.syvora.sdk.domain.SessionUseCase
import com.syvora.sdk.domain.WebViewController
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Reflection
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The arity 2 matches the Scope and ParametersHolder arguments of invoke, which is the definition
 * signature Koin calls.
 */
class SDKModuleSdkModule1InvokeInlinedFactoryOf30 : Lambda<SessionUseCase.Clear>(2), Function2<Scope, ParametersHolder, SessionUseCase.Clear> {
  /**
   * Kotlin evaluates the arguments left to right, so the scope resolves the dependencies in
   * constructor order. If one lookup throws, nothing after it is fetched and no Clear is built.
   * Every get passes null for qualifier and parameters, so each type needs an unqualified
   * registration. The ParametersHolder is unused, and each invocation returns a new Clear.
   */
  public override fun invoke(factory: Scope, it: ParametersHolder): SessionUseCase.Clear =
      com.syvora.sdk.domain.SessionUseCase.Clear(factory.get<SessionRepository>(Reflection.getOrCreateKotlinClass(SessionRepository::class.java),
      null, null), factory.get<WebViewController>(Reflection.getOrCreateKotlinClass(WebViewController::class.java),
      null, null), factory.get<KeepAliveUseCase.Stop>(Reflection.getOrCreateKotlinClass(KeepAliveUseCase.Stop::class.java),
      null, null), factory.get<PeriodicalGeoLocationUseCase.Stop>(Reflection.getOrCreateKotlinClass(PeriodicalGeoLocationUseCase.Stop::class.java),
      null, null), factory.get<IpChangeUseCase.Stop>(Reflection.getOrCreateKotlinClass(IpChangeUseCase.Stop::class.java),
      null, null), factory.get<RealtimeMessagingUseCase.Unsubscribe>(Reflection.getOrCreateKotlinClass(RealtimeMessagingUseCase.Unsubscribe::class.java),
      null, null), factory.get<GeoLocationStateRepository>(Reflection.getOrCreateKotlinClass(GeoLocationStateRepository::class.java),
      null, null), factory.get<LogoutRepository>(Reflection.getOrCreateKotlinClass(LogoutRepository::class.java),
      null, null))
}
