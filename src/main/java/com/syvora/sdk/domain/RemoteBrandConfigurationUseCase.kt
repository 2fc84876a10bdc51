package com.syvora.sdk.domain

import com.syvora.sdk.infrastructure.ApplicationScope
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

sealed class RemoteBrandConfigurationUseCase {

    /**
     * Fetches the brand configuration and keeps each answer in the settings.
     */
    class Update(
        private val repository: RemoteBrandConfigurationRepository,
        private val settings: SettingsController,
        private val converter: BrandConfigurationConverter,
        private val updateProvider: UpdateProvider,
        private val performanceRepository: RemotePerformanceMonitoringRepository
    ) : UseCase<Unit, Unit> {
        override fun invoke(input: Unit) {
            repository.observe()
                .filterNotNull()
                .onEach { remote ->
                    settings.setBrandConfiguration(converter.toDomain(remote))
                    updateProvider()
                }.launchIn(ApplicationScope)
            repository.request()
        }
    }

    /**
     * Chooses the performance events provider that the brand configuration names.
     */
    class UpdateProvider(
        private val settings: SettingsController,
        private val performanceRepository: RemotePerformanceMonitoringRepository
    ) : UseCase<Unit, Unit> {
        override fun invoke(input: Unit) {
            settings.getBrandConfiguration()?.performanceMonitoringConfiguration?.let {
                performanceRepository.setProvider(if (it.IsEnabled) it.ProviderName else "")
            }
        }
    }
}
