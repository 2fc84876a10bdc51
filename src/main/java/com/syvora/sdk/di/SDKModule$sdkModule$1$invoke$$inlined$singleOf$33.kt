/*
 * Builds a PictureControllerImpl for Koin around one dependency that the scope resolves by the
 * parameter's type.
 */
package com.syvora.sdk.di

import com.syvora.sdk.device.PictureControllerImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class PictureControllerDefinition : Function2<Scope, ParametersHolder, PictureControllerImpl> {
  public override operator fun invoke(p1: Scope, p2: ParametersHolder): PictureControllerImpl =
      PictureControllerImpl(p1.get())
}
