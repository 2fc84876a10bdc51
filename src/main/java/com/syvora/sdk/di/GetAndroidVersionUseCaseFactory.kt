/*
 * Supplies Koin with a new SdkUseCase.GetAndroidVersion, fetching its sole dependency from the
 * scope; the ParametersHolder goes unused.
 */
package com.syvora.sdk.di

import com.syvora.sdk.domain.SdkUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class GetAndroidVersionUseCaseFactory :
    Function2<Scope, ParametersHolder, SdkUseCase.GetAndroidVersion> {
    override fun invoke(scope: Scope, parameters: ParametersHolder) =
        SdkUseCase.GetAndroidVersion(scope.get())
}
