/*
 * Creates PerformanceMonitoringUseCase.Send from two repositories resolved in the scope,
 * PerformanceMonitoringRepository and RemotePerformanceMonitoringRepository, in constructor order.
 */
package com.syvora.sdk.di

import com.syvora.sdk.domain.PerformanceMonitoringRepository
import com.syvora.sdk.domain.PerformanceMonitoringUseCase
import com.syvora.sdk.domain.RemotePerformanceMonitoringRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class PerformanceSendFactory : Function2<Scope, ParametersHolder, PerformanceMonitoringUseCase.Send> {

    override fun invoke(scope: Scope, params: ParametersHolder): PerformanceMonitoringUseCase.Send {
        // If either lookup fails, get throws and no Send is built. LastEventFactory depends on
        // this result.
        val dependency0 = scope.get<PerformanceMonitoringRepository>()
        val dependency1 = scope.get<RemotePerformanceMonitoringRepository>()
        return PerformanceMonitoringUseCase.Send(
            dependency0,
            dependency1,
        )
    }
}
