/*
 * Creates a LogoutRepositoryImpl for Koin, resolving its three constructor arguments from the
 * scope.
 */
package com.syvora.sdk.di

import com.syvora.sdk.data.LogoutRepositoryImpl

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class LogoutRepositorySingle : Function2<Scope, ParametersHolder, LogoutRepositoryImpl> {
    /**
     * Each get() takes its type from its argument position.
     */
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder,
    ): LogoutRepositoryImpl = LogoutRepositoryImpl(
        p1.get(),
        p1.get(),
        p1.get()
    )
}
