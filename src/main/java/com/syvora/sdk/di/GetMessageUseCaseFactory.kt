/*
 * Creates UiUseCase.GetMessage for Koin, taking its only dependency from the scope; call
 * parameters are not read.
 */
package com.syvora.sdk.di

import com.syvora.sdk.domain.UiUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class GetMessageUseCaseFactory : Function2<Scope, ParametersHolder, UiUseCase.GetMessage> {
    override fun invoke(scope: Scope, parameters: ParametersHolder) =
        UiUseCase.GetMessage(scope.get())
}
