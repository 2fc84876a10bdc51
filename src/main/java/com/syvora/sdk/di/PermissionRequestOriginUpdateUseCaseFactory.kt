/*
 * Resolves the PermissionRequestOriginRepository from the Koin scope and returns a new
 * PermissionRequestOriginUseCase.Update over it. The Load and Observe factories resolve the same
 * repository type.
 */
package com.syvora.sdk.di

import com.syvora.sdk.domain.PermissionRequestOriginRepository
import com.syvora.sdk.domain.PermissionRequestOriginUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class PermissionRequestOriginUpdateUseCaseFactory : Function2<Scope, ParametersHolder, Any?> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any? {
        val repository : PermissionRequestOriginRepository = scope.get()
        return PermissionRequestOriginUseCase.Update(repository)
    }
}
