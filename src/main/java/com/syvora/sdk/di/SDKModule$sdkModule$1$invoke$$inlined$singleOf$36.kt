/*
 * Constructs a UserActionControllerImpl for Koin, passing in one dependency that the scope
 * resolves by its declared type.
 */
package com.syvora.sdk.di

import com.syvora.sdk.device.UserActionControllerImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class UserActionControllerDefinition : Function2<Scope, ParametersHolder, UserActionControllerImpl> {
  public override operator fun invoke(p1: Scope, p2: ParametersHolder): UserActionControllerImpl =
      UserActionControllerImpl(p1.get())
}
