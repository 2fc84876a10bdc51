/*
 * Builds UiUseCase.ShowLocationNotification for Koin from three dependencies, each looked up in
 * the scope by type; parameters are ignored.
 */
package com.syvora.sdk.di

import com.syvora.sdk.domain.UiUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ShowLocationNotificationUseCaseFactory :
    Function2<Scope, ParametersHolder, UiUseCase.ShowLocationNotification> {
    override fun invoke(scope: Scope, parameters: ParametersHolder) =
        UiUseCase.ShowLocationNotification(scope.get(), scope.get(), scope.get())
}
