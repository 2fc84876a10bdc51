/*
 * Resolves the PermissionRequestOriginRepository from the Koin scope and returns a new
 * PermissionRequestOriginUseCase.Load over it. Koin's get() throws if no repository is registered.
 */
package com.syvora.sdk.di

import com.syvora.sdk.domain.PermissionRequestOriginRepository
import com.syvora.sdk.domain.PermissionRequestOriginUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class PermissionRequestOriginLoadUseCaseFactory : Function2<Scope, ParametersHolder, Any?> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any? {
        val repository : PermissionRequestOriginRepository = scope.get()
        return PermissionRequestOriginUseCase.Load(repository)
    }
}
