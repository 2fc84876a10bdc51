/*
 * Constructs a PermissionControllerImpl for Koin, resolving its two constructor dependencies from
 * the scope.
 */
package com.syvora.sdk.di

import com.syvora.sdk.device.PermissionControllerImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class PermissionControllerDefinition : Function2<Scope, ParametersHolder, PermissionControllerImpl> {
  /**
   * Both lookups must succeed, otherwise Koin's exception propagates out of this call.
   */
  public override operator fun invoke(p1: Scope, p2: ParametersHolder): PermissionControllerImpl =
      PermissionControllerImpl(p1.get(), p1.get())
}
