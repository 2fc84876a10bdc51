/*
 * Creates an AppControllerImpl for Koin, resolving its one constructor argument from the scope by
 * type.
 */
package com.syvora.sdk.di

import com.syvora.sdk.device.AppControllerImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class AppControllerDefinition : Function2<Scope, ParametersHolder, AppControllerImpl> {
  public override operator fun invoke(p1: Scope, p2: ParametersHolder): AppControllerImpl = AppControllerImpl(p1.get())
}
