/*
 * Creates a SessionRepositoryImpl for Koin, with no dependencies, as a scope-and-parameters
 * definition function.
 */
package com.syvora.sdk.di

import com.syvora.sdk.data.SessionRepositoryImpl

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class SessionRepositorySingle : Function2<Scope, ParametersHolder, SessionRepositoryImpl> {
    /**
     * Each call returns a new object.
     */
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder
    ): SessionRepositoryImpl = SessionRepositoryImpl()
}
