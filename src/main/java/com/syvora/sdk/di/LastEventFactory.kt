/*
 * Builds PerformanceMonitoringUseCase.LastEvent for Koin from the scope's Event and Send use
 * cases, which PerformanceEventFactory and PerformanceSendFactory construct when they are
 * registered as those definitions.
 */
package com.syvora.sdk.di

import com.syvora.sdk.domain.PerformanceMonitoringUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class LastEventFactory :
    Function2<Scope, ParametersHolder, PerformanceMonitoringUseCase.LastEvent> {

    override fun invoke(
        scope: Scope,
        params: ParametersHolder,
    ): PerformanceMonitoringUseCase.LastEvent {
        // Both values come from the scope alone, and params is unused.
        val dependency0 = scope.get<PerformanceMonitoringUseCase.Event>()
        val dependency1 = scope.get<PerformanceMonitoringUseCase.Send>()
        return PerformanceMonitoringUseCase.LastEvent(
            dependency0,
            dependency1,
        )
    }
}
