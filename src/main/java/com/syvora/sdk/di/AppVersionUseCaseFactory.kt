/*
 * Resolves the AppController from the given Koin scope and returns a new AppUseCase.GetAppVersion
 * built around it, typed as Any?.
 */
package com.syvora.sdk.di

import com.syvora.sdk.domain.AppController
import com.syvora.sdk.domain.AppUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class AppVersionUseCaseFactory : Function2<Scope, ParametersHolder, Any?> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any? {
        val controller : AppController = scope.get()
        return AppUseCase.GetAppVersion(controller)
    }
}
