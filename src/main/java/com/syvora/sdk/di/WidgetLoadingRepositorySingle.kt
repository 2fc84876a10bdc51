/*
 * Creates a WidgetLoadingRepositoryImpl for Koin, taking its one dependency from the scope.
 */
package com.syvora.sdk.di

import com.syvora.sdk.data.WidgetLoadingRepositoryImpl

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class WidgetLoadingRepositorySingle : Function2<Scope, ParametersHolder, WidgetLoadingRepositoryImpl> {
    /**
     * The type p1.get() fetches comes from the constructor parameter, and the call throws if that
     * type has no definition.
     */
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder
    ): WidgetLoadingRepositoryImpl = WidgetLoadingRepositoryImpl(p1.get())
}
