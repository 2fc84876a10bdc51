/*
 * Produces a MessageControllerImpl for Koin, resolving its one constructor dependency through the
 * scope when the instance is created.
 */
package com.syvora.sdk.di

import com.syvora.sdk.device.MessageControllerImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class MessageControllerDefinition : Function2<Scope, ParametersHolder, MessageControllerImpl> {
  public override operator fun invoke(p1: Scope, p2: ParametersHolder): MessageControllerImpl =
      MessageControllerImpl(p1.get())
}
