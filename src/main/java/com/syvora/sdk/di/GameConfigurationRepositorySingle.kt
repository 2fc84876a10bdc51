/*
 * Creates a GameConfigurationRepositoryImpl for Koin; the class is a Function2 matching a Koin
 * definition of scope and parameters.
 */
package com.syvora.sdk.di

import com.syvora.sdk.data.GameConfigurationRepositoryImpl

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class GameConfigurationRepositorySingle :
    Function2<Scope, ParametersHolder, GameConfigurationRepositoryImpl> {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder
    ): GameConfigurationRepositoryImpl = GameConfigurationRepositoryImpl()
}
