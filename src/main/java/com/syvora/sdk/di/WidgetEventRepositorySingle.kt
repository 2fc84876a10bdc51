/*
 * Supplies Koin with a WidgetEventRepositoryImpl, constructed without dependencies.
 */
package com.syvora.sdk.di

import com.syvora.sdk.data.WidgetEventRepositoryImpl

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class WidgetEventRepositorySingle : Function2<Scope, ParametersHolder, WidgetEventRepositoryImpl> {
    /**
     * Each call constructs and returns a new instance.
     */
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder,
    ): WidgetEventRepositoryImpl = WidgetEventRepositoryImpl()
}
