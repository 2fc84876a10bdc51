/*
 * Wraps the scope's PerformanceMonitoringRepository in a PerformanceMonitoringUseCase.Event.
 * Params is ignored, and a missing repository definition makes get throw before the use case is
 * built.
 */
package com.syvora.sdk.di

import com.syvora.sdk.domain.PerformanceMonitoringRepository
import com.syvora.sdk.domain.PerformanceMonitoringUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class PerformanceEventFactory : Function2<Scope, ParametersHolder, PerformanceMonitoringUseCase.Event> {

    override fun invoke(scope: Scope, params: ParametersHolder): PerformanceMonitoringUseCase.Event =
        PerformanceMonitoringUseCase.Event(
            scope.get<PerformanceMonitoringRepository>(),
        )
}
