package com.syvora.sdk.domain

import com.syvora.sdk.infrastructure.ApplicationScope
import com.syvora.sdk.model.UserConfigurationDepot
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

sealed class RemoteUserConfigurationUseCase {

    class Update(
        private val repository: RemoteUserConfigurationRepository
    ) : UseCase<Unit, Unit> {
        override fun invoke(input: Unit) = repository.request()
    }

    class Observe(
        private val converter: UserConfigurationConverter,
        private val repository: RemoteUserConfigurationRepository
    ) : UseCase<Unit, Flow<UserConfigurationDepot?>> {
        override fun invoke(input: Unit): Flow<UserConfigurationDepot?> =
            repository.observe().map { remote -> remote?.let { converter.toDomain(it) } }
    }

    /**
     * Keeps each fetched player configuration in the settings and subscribes to the realtime
     * notifications it may enable.
     */
    class ObserveChanges(
        private val settings: SettingsController,
        private val converter: UserConfigurationConverter,
        private val repository: RemoteUserConfigurationRepository,
        private val subscribe: RealtimeMessagingUseCase.Subscribe
    ) : UseCase<Unit, Unit> {
        override fun invoke(input: Unit) {
            repository.observe()
                .filterNotNull()
                .onEach { remote ->
                    settings.setUserConfiguration(converter.toDomain(remote))
                    subscribe()
                }.launchIn(ApplicationScope)
        }
    }
}
