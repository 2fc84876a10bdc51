/*
 * Creates KeepAliveUseCase.HandleKeepAlive for Koin; its three constructor arguments are each
 * resolved separately from the scope by their declared types.
 */
package com.syvora.sdk.di

import com.syvora.sdk.domain.KeepAliveUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class HandleKeepAliveUseCaseFactory :
    Function2<Scope, ParametersHolder, KeepAliveUseCase.HandleKeepAlive> {
    override fun invoke(scope: Scope, parameters: ParametersHolder) =
        KeepAliveUseCase.HandleKeepAlive(scope.get(), scope.get(), scope.get())
}
