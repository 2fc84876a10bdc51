/*
 * Builds an OverrideUrlUseCase.Check around the UserActionController resolved in the scope;
 * construction ignores any passed parameters.
 */
package com.syvora.sdk.di

import com.syvora.sdk.domain.OverrideUrlUseCase
import com.syvora.sdk.domain.UserActionController
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class OverrideUrlCheckUseCaseFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, it: ParametersHolder): Any {
        return OverrideUrlUseCase.Check(scope.get<UserActionController>())
    }
}
