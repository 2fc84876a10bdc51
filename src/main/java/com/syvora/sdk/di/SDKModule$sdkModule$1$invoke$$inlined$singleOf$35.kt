/*
 * Produces an SdkControllerImpl for Koin with no constructor arguments, so creating it depends on
 * no other registered definition.
 */
package com.syvora.sdk.di

import com.syvora.sdk.device.SdkControllerImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class SdkControllerDefinition : Function2<Scope, ParametersHolder, SdkControllerImpl> {
  public override operator fun invoke(p1: Scope, p2: ParametersHolder): SdkControllerImpl = SdkControllerImpl()
}
