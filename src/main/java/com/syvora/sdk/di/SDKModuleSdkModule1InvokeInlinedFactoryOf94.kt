/*
 * Builds a GamePerformanceMonitoringUseCase.StartFlow from four dependencies resolved out of the
 * Koin scope.
 */
package com.syvora.sdk.di

import com.syvora.sdk.domain.GamePerformanceMonitoringUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The definition of [GamePerformanceMonitoringUseCase.StartFlow].
 */
class SDKModuleSdkModule1InvokeInlinedFactoryOf94:
    (Scope, ParametersHolder) -> GamePerformanceMonitoringUseCase.StartFlow {
    /**
     * Every lookup is driven only by the type of the constructor parameter it fills, including
     * isEnabled. So a definition of that exact type must be present in the scope, with no
     * qualifier to tell alternatives apart.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder):
            GamePerformanceMonitoringUseCase.StartFlow = GamePerformanceMonitoringUseCase.StartFlow(
        firstEvent = scope.get(qualifier = null, parameters = null),
        getUrl = scope.get(qualifier = null, parameters = null),
        configuration = scope.get(qualifier = null, parameters = null),
        isEnabled = scope.get(qualifier = null, parameters = null)
        )
}
