/*
 * Creates KeepAliveUseCase.Start for Koin, taking both of its constructor dependencies from the
 * scope and ignoring parameters.
 */
package com.syvora.sdk.di

import com.syvora.sdk.domain.KeepAliveUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class StartKeepAliveUseCaseFactory : Function2<Scope, ParametersHolder, KeepAliveUseCase.Start> {
    override fun invoke(scope: Scope, parameters: ParametersHolder) =
        KeepAliveUseCase.Start(scope.get(), scope.get())
}
