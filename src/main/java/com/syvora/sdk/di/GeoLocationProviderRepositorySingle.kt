/*
 * Creates a GeoLocationProviderRepositoryImpl for Koin with its one constructor dependency
 * resolved from the scope.
 */
package com.syvora.sdk.di

import com.syvora.sdk.data.GeoLocationProviderRepositoryImpl

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class GeoLocationProviderRepositorySingle : Function2<Scope, ParametersHolder, GeoLocationProviderRepositoryImpl> {
    /**
     * If that dependency has no definition, this call throws.
     */
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder,
    ): GeoLocationProviderRepositoryImpl = GeoLocationProviderRepositoryImpl(
        p1.get()
    )
}
