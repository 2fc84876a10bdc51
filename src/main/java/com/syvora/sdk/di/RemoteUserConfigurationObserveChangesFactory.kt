/*
 * Builds RemoteUserConfigurationUseCase.ObserveChanges from the scope's SettingsController,
 * UserConfigurationConverter, RemoteUserConfigurationRepository and a
 * RealtimeMessagingUseCase.Subscribe, in that constructor order. Params is unused.
 */
package com.syvora.sdk.di

import com.syvora.sdk.domain.RealtimeMessagingUseCase
import com.syvora.sdk.domain.RemoteUserConfigurationRepository
import com.syvora.sdk.domain.RemoteUserConfigurationUseCase
import com.syvora.sdk.domain.SettingsController
import com.syvora.sdk.domain.UserConfigurationConverter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class RemoteUserConfigurationObserveChangesFactory :
    Function2<Scope, ParametersHolder, RemoteUserConfigurationUseCase.ObserveChanges> {

    override fun invoke(
        scope: Scope,
        params: ParametersHolder,
    ): RemoteUserConfigurationUseCase.ObserveChanges {
        val dependency0 = scope.get<SettingsController>()
        val dependency1 = scope.get<UserConfigurationConverter>()
        val dependency2 = scope.get<RemoteUserConfigurationRepository>()
        // Of the user-configuration factories here, only this one resolves a realtime messaging
        // subscriber. InitStartFactory resolves the finished ObserveChanges.
        val dependency3 = scope.get<RealtimeMessagingUseCase.Subscribe>()
        return RemoteUserConfigurationUseCase.ObserveChanges(
            dependency0,
            dependency1,
            dependency2,
            dependency3,
        )
    }
}
