/*
 * Provides a WidgetConfigurationRepositoryImpl to Koin through the Function2 definition shape,
 * with nothing resolved from the scope.
 */
package com.syvora.sdk.di

import com.syvora.sdk.data.WidgetConfigurationRepositoryImpl

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class WidgetConfigurationRepositorySingle :
    Function2<Scope, ParametersHolder, WidgetConfigurationRepositoryImpl> {
    /**
     * A new instance is built per call.
     */
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder,
    ): WidgetConfigurationRepositoryImpl = WidgetConfigurationRepositoryImpl()
}
