/*
 * Supplies Koin with a PerformanceMonitoringRepositoryImpl, which needs no dependencies, through
 * the definition function shape.
 */
package com.syvora.sdk.di

import com.syvora.sdk.data.PerformanceMonitoringRepositoryImpl

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class PerformanceMonitoringRepositorySingle : Function2<Scope, ParametersHolder, PerformanceMonitoringRepositoryImpl> {
    /**
     * A new instance is returned per call.
     */
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder
    ): PerformanceMonitoringRepositoryImpl = PerformanceMonitoringRepositoryImpl()
}
