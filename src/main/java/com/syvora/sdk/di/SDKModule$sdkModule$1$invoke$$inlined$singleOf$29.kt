/*
 * Constructs an AblyRealtimeMessagingControllerImpl for Koin, taking its one constructor argument
 * from the scope it is invoked with.
 */
package com.syvora.sdk.di

import com.syvora.sdk.device.AblyRealtimeMessagingControllerImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class AblyRealtimeMessagingControllerDefinition : Function2<Scope, ParametersHolder,
    AblyRealtimeMessagingControllerImpl> {
  /**
   * Type inference on the constructor parameter decides which definition get() looks up.
   */
  public override operator fun invoke(p1: Scope, p2: ParametersHolder): AblyRealtimeMessagingControllerImpl
      = AblyRealtimeMessagingControllerImpl(p1.get())
}
