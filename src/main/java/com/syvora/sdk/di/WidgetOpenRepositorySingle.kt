/*
 * Supplies Koin with a WidgetOpenRepositoryImpl that needs no dependencies.
 */
package com.syvora.sdk.di

import com.syvora.sdk.data.WidgetOpenRepositoryImpl

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class WidgetOpenRepositorySingle : Function2<Scope, ParametersHolder, WidgetOpenRepositoryImpl> {
    /**
     * Each invocation builds a new instance.
     */
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder
    ): WidgetOpenRepositoryImpl = WidgetOpenRepositoryImpl()
}
