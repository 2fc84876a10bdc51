/*
 * Constructs a GeolocationPopupControllerImpl for Koin, resolving its only constructor argument
 * from the scope, which must already hold a matching definition.
 */
package com.syvora.sdk.di

import com.syvora.sdk.device.GeolocationPopupControllerImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class GeolocationPopupControllerDefinition : Function2<Scope, ParametersHolder,
    GeolocationPopupControllerImpl> {
  public override operator fun invoke(p1: Scope, p2: ParametersHolder): GeolocationPopupControllerImpl =
      GeolocationPopupControllerImpl(p1.get())
}
