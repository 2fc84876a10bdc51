/*
 * Builds a new BrandConfigurationConverter on every call and asks the Koin scope for no other
 * dependencies.
 */
package com.syvora.sdk.di

import com.syvora.sdk.domain.BrandConfigurationConverter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class BrandConfigurationConverterFactory : Function2<Scope, ParametersHolder, Any?> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any? {
        return BrandConfigurationConverter()
    }
}
