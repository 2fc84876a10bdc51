/*
 * Provides Koin with a PermissionRequestOriginRepositoryImpl built without dependencies, matching
 * the scope-and-parameters definition shape.
 */
package com.syvora.sdk.di

import com.syvora.sdk.data.PermissionRequestOriginRepositoryImpl

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class PermissionRequestOriginRepositorySingle : Function2<Scope, ParametersHolder, PermissionRequestOriginRepositoryImpl> {
    /**
     * Each invocation constructs a separate object.
     */
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder,
    ): PermissionRequestOriginRepositoryImpl = PermissionRequestOriginRepositoryImpl()
}
