/*
 * Supplies a BalanceUpdateRepositoryImpl to Koin through the scope-and-parameters function shape
 * that Koin definitions take.
 */
package com.syvora.sdk.di

import com.syvora.sdk.data.BalanceUpdateRepositoryImpl

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class BalanceUpdateRepositorySingle : Function2<Scope, ParametersHolder, BalanceUpdateRepositoryImpl> {
    /**
     * Each call builds a fresh instance.
     */
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder,
    ): BalanceUpdateRepositoryImpl = BalanceUpdateRepositoryImpl()
}
