/*
 * Resolves a SettingsController and a ShoppingStatusCartConverter from the Koin scope and builds a
 * ShoppingCartStatusUseCase.Load from them, controller first. The Store factory takes the same two
 * dependencies in the same order.
 */
package com.syvora.sdk.di

import com.syvora.sdk.domain.SettingsController
import com.syvora.sdk.domain.ShoppingCartStatusUseCase
import com.syvora.sdk.domain.ShoppingStatusCartConverter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ShoppingCartLoadUseCaseFactory : Function2<Scope, ParametersHolder, Any?> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any? {
        val controller : SettingsController = scope.get()
        val converter : ShoppingStatusCartConverter = scope.get()
        return ShoppingCartStatusUseCase.Load(controller,converter)
    }
}
