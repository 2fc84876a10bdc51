/*
 * Builds GamePerformanceMonitoringUseCase.IsEnabled for Koin, taking its single dependency from
 * the scope.
 */
package com.syvora.sdk.di

import com.syvora.sdk.domain.GamePerformanceMonitoringUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class GamePerformanceMonitoringIsEnabledFactory: Function2<Scope, ParametersHolder, GamePerformanceMonitoringUseCase.IsEnabled> {
    /**
     * The type fetched by p1.get() is inferred from the IsEnabled constructor parameter.
     */
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder,
    ): GamePerformanceMonitoringUseCase.IsEnabled = GamePerformanceMonitoringUseCase.IsEnabled(p1.get())
}
