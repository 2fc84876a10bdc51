/*
 * Makes SdkUseCase.GetUserAgent for Koin by pulling its single constructor dependency out of the
 * scope; parameters are ignored.
 */
package com.syvora.sdk.di

import com.syvora.sdk.domain.SdkUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class GetUserAgentUseCaseFactory :
    Function2<Scope, ParametersHolder, SdkUseCase.GetUserAgent> {
    override fun invoke(scope: Scope, parameters: ParametersHolder) =
        SdkUseCase.GetUserAgent(scope.get())
}
