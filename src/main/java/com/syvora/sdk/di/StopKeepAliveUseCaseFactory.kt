/*
 * Builds KeepAliveUseCase.Stop for Koin with a single dependency resolved from the scope; the
 * passed parameters are unused.
 */
package com.syvora.sdk.di

import com.syvora.sdk.domain.KeepAliveUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class StopKeepAliveUseCaseFactory : Function2<Scope, ParametersHolder, KeepAliveUseCase.Stop> {
    override fun invoke(scope: Scope, parameters: ParametersHolder) =
        KeepAliveUseCase.Stop(scope.get())
}
