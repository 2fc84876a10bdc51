/*
 * Assembles a VelveTecControllerImpl for Koin from five dependencies, all resolved from the same
 * scope.
 */
package com.syvora.sdk.di

import com.syvora.sdk.device.VelveTecControllerImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class VelveTecControllerDefinition : Function2<Scope, ParametersHolder, VelveTecControllerImpl> {
  /**
   * If any one of the five lookups fails, Koin's exception aborts the whole construction.
   */
  public override operator fun invoke(p1: Scope, p2: ParametersHolder): VelveTecControllerImpl =
      VelveTecControllerImpl(p1.get(), p1.get(), p1.get(), p1.get(), p1.get())
}
