/*
 * Builds GamePerformanceMonitoringUseCase.Error for Koin from two dependencies resolved from the
 * scope.
 */
package com.syvora.sdk.di

import com.syvora.sdk.domain.GamePerformanceMonitoringUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class GamePerformanceMonitoringErrorFactory :
    Function2<Scope, ParametersHolder, GamePerformanceMonitoringUseCase.Error> {
    /**
     * Each p1.get() resolves the type its argument slot requires, and Koin throws if nothing is
     * defined for that type.
     */
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder,
    ): GamePerformanceMonitoringUseCase.Error = GamePerformanceMonitoringUseCase.Error(
        p1.get(),
        p1.get()
    )
}
