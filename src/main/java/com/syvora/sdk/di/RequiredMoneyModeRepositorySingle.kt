/*
 * Provides a RequiredMoneyModeRepositoryImpl to Koin as a definition function; the repository
 * takes no dependencies.
 */
package com.syvora.sdk.di

import com.syvora.sdk.data.RequiredMoneyModeRepositoryImpl

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class RequiredMoneyModeRepositorySingle : Function2<Scope, ParametersHolder, RequiredMoneyModeRepositoryImpl> {
    /**
     * Each call builds a new one.
     */
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder
    ): RequiredMoneyModeRepositoryImpl = RequiredMoneyModeRepositoryImpl()
}
