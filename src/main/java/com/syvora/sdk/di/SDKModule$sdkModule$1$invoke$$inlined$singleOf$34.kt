/*
 * Creates a ScreenControllerImpl for Koin, obtaining its single constructor argument from the
 * scope during invocation.
 */
package com.syvora.sdk.di

import com.syvora.sdk.device.ScreenControllerImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class ScreenControllerDefinition : Function2<Scope, ParametersHolder, ScreenControllerImpl> {
  public override operator fun invoke(p1: Scope, p2: ParametersHolder): ScreenControllerImpl = ScreenControllerImpl(p1.get())
}
