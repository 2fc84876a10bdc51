/*
 * Creates a RemoteBalanceRepositoryImpl for Koin, resolving its four constructor dependencies from
 * the scope.
 */
package com.syvora.sdk.di

import com.syvora.sdk.data.RemoteBalanceRepositoryImpl

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class RemoteBalanceRepositorySingle : Function2<Scope, ParametersHolder, RemoteBalanceRepositoryImpl> {
    /**
     * Each p1.get() takes its type from the argument position it fills.
     */
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder,
    ): RemoteBalanceRepositoryImpl = RemoteBalanceRepositoryImpl(
        p1.get(),
        p1.get(),
        p1.get(),
        p1.get()
    )
}
