/*
 * Makes UiUseCase.ShowMessage for Koin, resolving its three constructor arguments from the scope
 * by their parameter types.
 */
package com.syvora.sdk.di

import com.syvora.sdk.domain.UiUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ShowMessageUseCaseFactory : Function2<Scope, ParametersHolder, UiUseCase.ShowMessage> {
    override fun invoke(scope: Scope, parameters: ParametersHolder) =
        UiUseCase.ShowMessage(scope.get(), scope.get(), scope.get())
}
