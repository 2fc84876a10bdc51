/*
 * Supplies Koin with a CloseWidgetRepositoryImpl, built with no dependencies, through the
 * definition function shape.
 */
package com.syvora.sdk.di

import com.syvora.sdk.data.CloseWidgetRepositoryImpl

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class CloseWidgetRepositorySingle : Function2<Scope, ParametersHolder, CloseWidgetRepositoryImpl> {
    /**
     * Every invocation returns a new object.
     */
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder
    ): CloseWidgetRepositoryImpl = CloseWidgetRepositoryImpl()
}
