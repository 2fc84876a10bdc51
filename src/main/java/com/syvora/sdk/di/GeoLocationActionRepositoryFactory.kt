/*
 * Koin definition body that ignores scope and parameters and builds a new
 * GeoLocationActionRepositoryImpl on every call.
 */
package com.syvora.sdk.di

import com.syvora.sdk.data.GeoLocationActionRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class GeoLocationActionRepositoryFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        return GeoLocationActionRepositoryImpl()
    }
}
