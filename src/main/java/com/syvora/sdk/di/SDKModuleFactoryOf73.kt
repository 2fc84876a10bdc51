/*
 * Builds a GameUseCase.GetUrl from the game configuration repository and the same configuration,
 * app version and session loaders that WidgetUseCase.GetUrl takes.
 */
package com.syvora.sdk.di

import com.syvora.sdk.domain.AppUseCase
import com.syvora.sdk.domain.ConfigurationUseCase
import com.syvora.sdk.domain.GameConfigurationRepository
import com.syvora.sdk.domain.GameUseCase
import com.syvora.sdk.domain.SessionUseCase
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class SDKModuleFactoryOf73 : Lambda<Any>(2), Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        // Only the first argument differs from the widget counterpart; the other three resolve to
        // whatever definitions the scope holds for those types.
        return GameUseCase.GetUrl(
            scope.get<GameConfigurationRepository>(),
            scope.get<ConfigurationUseCase.Load>(),
            scope.get<AppUseCase.GetAppVersion>(),
            scope.get<SessionUseCase.Load>()
        )
    }
}
