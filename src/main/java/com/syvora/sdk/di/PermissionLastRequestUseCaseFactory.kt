/*
 * Builds a PermissionUseCase.GetLastRequest around the PermissionController resolved from the
 * scope; the parameters holder is not consulted.
 */
package com.syvora.sdk.di

import com.syvora.sdk.domain.PermissionController
import com.syvora.sdk.domain.PermissionUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class PermissionLastRequestUseCaseFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, it: ParametersHolder): Any {
        return PermissionUseCase.GetLastRequest(scope.get<PermissionController>())
    }
}
