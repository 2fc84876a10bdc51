/*
 * Builds SdkUseCase.GetSdkVersion for Koin; resolving fails if the scope holds no definition for
 * its one dependency.
 */
package com.syvora.sdk.di

import com.syvora.sdk.domain.SdkUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class GetSdkVersionUseCaseFactory :
    Function2<Scope, ParametersHolder, SdkUseCase.GetSdkVersion> {
    override fun invoke(scope: Scope, parameters: ParametersHolder) =
        SdkUseCase.GetSdkVersion(scope.get())
}
