/*
 * Provides a GameUseCase.Replay built on GameUseCase.Start and the game configuration repository,
 * both resolved from the Koin scope.
 */
package com.syvora.sdk.di

import com.syvora.sdk.domain.GameConfigurationRepository
import com.syvora.sdk.domain.GameUseCase
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class SDKModuleFactoryOf75 : Lambda<Any>(2), Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        // GameUseCase.Start is resolved through the scope here, just as StartInMoneyMode resolves
        // it.
        return GameUseCase.Replay(
            scope.get<GameUseCase.Start>(),
            scope.get<GameConfigurationRepository>()
        )
    }
}
