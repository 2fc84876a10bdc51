/*
 * Produces a WidgetControllerImpl for Koin, injecting one dependency that the scope resolves
 * through type inference.
 */
package com.syvora.sdk.di

import com.syvora.sdk.device.WidgetControllerImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class WidgetControllerDefinition : Function2<Scope, ParametersHolder, WidgetControllerImpl> {
  public override operator fun invoke(p1: Scope, p2: ParametersHolder): WidgetControllerImpl = WidgetControllerImpl(p1.get())
}
