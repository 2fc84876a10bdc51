/*
 * Constructs a GameEventRepositoryImpl for Koin through its no-argument constructor, independent
 * of any other registered definition.
 */
package com.syvora.sdk.di

import com.syvora.sdk.data.GameEventRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class GameEventRepositoryDefinition : Function2<Scope, ParametersHolder, GameEventRepositoryImpl> {
  public override operator fun invoke(p1: Scope, p2: ParametersHolder): GameEventRepositoryImpl = GameEventRepositoryImpl()
}
