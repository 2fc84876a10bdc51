/*
 * Supplies a RemotePerformanceMonitoringRepositoryImpl to Koin, built with no arguments, in the
 * Function2 shape that Koin definitions use.
 */
package com.syvora.sdk.di

import com.syvora.sdk.data.RemotePerformanceMonitoringRepositoryImpl

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class RemotePerformanceMonitoringRepositorySingle :
    Function2<Scope, ParametersHolder, RemotePerformanceMonitoringRepositoryImpl> {
    /**
     * Returns a new instance per call.
     */
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder
    ): RemotePerformanceMonitoringRepositoryImpl = RemotePerformanceMonitoringRepositoryImpl()
}
