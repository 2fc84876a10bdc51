/*
 * Builds a GamePerformanceMonitoringUseCase.FlowEvent from two dependencies, event and isEnabled,
 * resolved from the Koin scope.
 */
package com.syvora.sdk.di

import com.syvora.sdk.domain.GamePerformanceMonitoringUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The definition of [GamePerformanceMonitoringUseCase.FlowEvent].
 */
class SDKModuleSdkModule1InvokeInlinedFactoryOf96:
    (Scope, ParametersHolder) -> GamePerformanceMonitoringUseCase.FlowEvent {
    /**
     * The event and isEnabled values are each found by type alone. The parameters handed to invoke
     * are not passed on to either lookup.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder):
            GamePerformanceMonitoringUseCase.FlowEvent = GamePerformanceMonitoringUseCase.FlowEvent(
        event = scope.get(qualifier = null, parameters = null),
        isEnabled = scope.get(qualifier = null, parameters = null)
    )
}
