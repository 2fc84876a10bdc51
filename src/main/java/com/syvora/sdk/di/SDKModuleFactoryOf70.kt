/*
 * Supplies Koin with a GameUseCase.IsMoneyMode built from the game configuration repository
 * resolved in the given scope.
 */
package com.syvora.sdk.di

import com.syvora.sdk.domain.GameConfigurationRepository
import com.syvora.sdk.domain.GameUseCase
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class SDKModuleFactoryOf70 : Lambda<Any>(2), Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        // Construction fails if the scope holds no GameConfigurationRepository definition.
        return GameUseCase.IsMoneyMode(scope.get<GameConfigurationRepository>())
    }
}
