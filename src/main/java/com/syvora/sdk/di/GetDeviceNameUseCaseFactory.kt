/*
 * Produces SdkUseCase.GetDeviceName for Koin; the one constructor argument comes from scope.get(),
 * which infers the type to resolve.
 */
package com.syvora.sdk.di

import com.syvora.sdk.domain.SdkUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class GetDeviceNameUseCaseFactory : Function2<Scope, ParametersHolder, SdkUseCase.GetDeviceName> {
    override fun invoke(scope: Scope, parameters: ParametersHolder) =
        SdkUseCase.GetDeviceName(scope.get())
}
