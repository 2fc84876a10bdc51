/*
 * Koin definition body that ignores scope and parameters and builds a new
 * GeoLocationStateRepositoryImpl on every call.
 */
package com.syvora.sdk.di

import com.syvora.sdk.data.GeoLocationStateRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class GeoLocationStateRepositoryFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        return GeoLocationStateRepositoryImpl()
    }
}
