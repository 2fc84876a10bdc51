/*
 * Builds a WidgetUseCase.GetUrl for Koin by resolving its four collaborators from the calling
 * scope and passing them positionally into its constructor.
 */
package com.syvora.sdk.di

import com.syvora.sdk.domain.AppUseCase
import com.syvora.sdk.domain.ConfigurationUseCase
import com.syvora.sdk.domain.SessionUseCase
import com.syvora.sdk.domain.WidgetConfigurationRepository
import com.syvora.sdk.domain.WidgetUseCase
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The arity of 2 given to Lambda matches the scope and parameters arguments of Function2.
 */
class SDKModuleFactoryOf7 : Lambda<Any>(2), Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        // The arguments must stay in constructor parameter order, and each invoke returns a newly
        // constructed object.
        return WidgetUseCase.GetUrl(
            scope.get<WidgetConfigurationRepository>(),
            scope.get<ConfigurationUseCase.Load>(),
            scope.get<AppUseCase.GetAppVersion>(),
            scope.get<SessionUseCase.Load>()
        )
    }
}
