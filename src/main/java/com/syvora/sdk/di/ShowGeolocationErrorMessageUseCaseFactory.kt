/*
 * Creates UiUseCase.ShowGeolocationErrorMessage for Koin; all three constructor arguments come
 * from scope.get(), so each type must be resolvable there.
 */
package com.syvora.sdk.di

import com.syvora.sdk.domain.UiUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ShowGeolocationErrorMessageUseCaseFactory :
    Function2<Scope, ParametersHolder, UiUseCase.ShowGeolocationErrorMessage> {
    override fun invoke(scope: Scope, parameters: ParametersHolder) =
        UiUseCase.ShowGeolocationErrorMessage(scope.get(), scope.get(), scope.get())
}
