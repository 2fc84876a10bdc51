/*
 * Constructs SdkUseCase.GetBrandName for Koin, resolving its single argument from the scope and
 * ignoring the passed parameters.
 */
package com.syvora.sdk.di

import com.syvora.sdk.domain.SdkUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class GetBrandNameUseCaseFactory : Function2<Scope, ParametersHolder, SdkUseCase.GetBrandName> {
    override fun invoke(scope: Scope, parameters: ParametersHolder) =
        SdkUseCase.GetBrandName(scope.get())
}
