/*
 * Builds a FrameworkPreferencesUseCase.Get from three collaborators resolved in the scope:
 * configuration loading, SDK version lookup and app id lookup.
 */
package com.syvora.sdk.di

import com.syvora.sdk.domain.AppUseCase
import com.syvora.sdk.domain.ConfigurationUseCase
import com.syvora.sdk.domain.FrameworkPreferencesUseCase
import com.syvora.sdk.domain.SdkUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class FrameworkPreferencesGetUseCaseFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, it: ParametersHolder): Any {
        // Every invoke constructs a new Get and ignores the parameters holder; resolution fails if
        // any of the three types is unregistered.
        return FrameworkPreferencesUseCase.Get(
            scope.get<ConfigurationUseCase.Load>(),
            scope.get<SdkUseCase.GetSdkVersion>(),
            scope.get<AppUseCase.GetAppId>()
        )
    }
}
