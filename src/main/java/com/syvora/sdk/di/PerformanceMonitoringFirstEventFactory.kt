/*
 * Builds PerformanceMonitoringUseCase.FirstEvent for Koin, filling all five constructor arguments
 * from the scope.
 */
package com.syvora.sdk.di

import com.syvora.sdk.domain.PerformanceMonitoringUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class PerformanceMonitoringFirstEventFactory :
    Function2<Scope, ParametersHolder, PerformanceMonitoringUseCase.FirstEvent> {
    /**
     * Kotlin infers the type of each p1.get() from its slot, so reordering the constructor
     * parameters needs no change here.
     */
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder
    ): PerformanceMonitoringUseCase.FirstEvent = PerformanceMonitoringUseCase.FirstEvent(
        p1.get(),
        p1.get(),
        p1.get(),
        p1.get(),
        p1.get()
    )
}
