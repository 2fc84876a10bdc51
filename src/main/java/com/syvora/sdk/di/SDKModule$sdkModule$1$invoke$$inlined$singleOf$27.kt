/*
 * Produces a NativeGeoLocationControllerImpl for Koin, resolving both of its constructor arguments
 * from the given scope.
 */
package com.syvora.sdk.di

import com.syvora.sdk.device.NativeGeoLocationControllerImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class NativeGeoLocationControllerDefinition : Function2<Scope, ParametersHolder,
    NativeGeoLocationControllerImpl> {
  /**
   * Kotlin evaluates the two lookups left to right, and each resolves the type its parameter
   * position expects.
   */
  public override operator fun invoke(p1: Scope, p2: ParametersHolder): NativeGeoLocationControllerImpl =
      NativeGeoLocationControllerImpl(p1.get(), p1.get())
}
