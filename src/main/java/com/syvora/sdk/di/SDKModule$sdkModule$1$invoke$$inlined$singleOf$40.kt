/*
 * Builds a SettingsControllerImpl for Koin, taking its single constructor dependency from the
 * scope it is invoked with.
 */
package com.syvora.sdk.di

import com.syvora.sdk.device.SettingsControllerImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class SettingsControllerDefinition : Function2<Scope, ParametersHolder, SettingsControllerImpl> {
  public override operator fun invoke(p1: Scope, p2: ParametersHolder): SettingsControllerImpl =
      SettingsControllerImpl(p1.get())
}
