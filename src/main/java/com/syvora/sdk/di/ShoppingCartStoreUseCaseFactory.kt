/*
 * Resolves a SettingsController and a ShoppingStatusCartConverter from the Koin scope and builds a
 * ShoppingCartStatusUseCase.Store from them, controller first. The Load factory uses the identical
 * pair.
 */
package com.syvora.sdk.di

import com.syvora.sdk.domain.SettingsController
import com.syvora.sdk.domain.ShoppingCartStatusUseCase
import com.syvora.sdk.domain.ShoppingStatusCartConverter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ShoppingCartStoreUseCaseFactory : Function2<Scope, ParametersHolder, Any?> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any? {
        val controller : SettingsController = scope.get()
        val converter : ShoppingStatusCartConverter = scope.get()
        return ShoppingCartStatusUseCase.Store(controller,converter)
    }
}
