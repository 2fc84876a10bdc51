/*
 * Creates a GameControllerImpl for Koin, fetching its only dependency from the scope by type.
 */
package com.syvora.sdk.di

import com.syvora.sdk.device.GameControllerImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class GameControllerDefinition : Function2<Scope, ParametersHolder, GameControllerImpl> {
  public override operator fun invoke(p1: Scope, p2: ParametersHolder): GameControllerImpl = GameControllerImpl(p1.get())
}
