/*
 * Builds a GamePerformanceMonitoringUseCase.EndFlow from two dependencies, lastEvent and
 * isEnabled, both resolved from the Koin scope.
 */
package com.syvora.sdk.di

import com.syvora.sdk.domain.GamePerformanceMonitoringUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The definition of [GamePerformanceMonitoringUseCase.EndFlow].
 */
class SDKModuleSdkModule1InvokeInlinedFactoryOf95:
    (Scope, ParametersHolder) -> GamePerformanceMonitoringUseCase.EndFlow {
    /**
     * Both lookups use the parameter's declared type with no qualifier or parameters, so each type
     * needs one unambiguous definition in the scope.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder):
            GamePerformanceMonitoringUseCase.EndFlow = GamePerformanceMonitoringUseCase.EndFlow(
        lastEvent = scope.get(qualifier = null, parameters = null),
        isEnabled = scope.get(qualifier = null, parameters = null)
    )
}
