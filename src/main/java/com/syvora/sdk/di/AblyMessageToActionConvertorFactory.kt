/*
 * Builds a new AblyMessageToActionConvertor on every call and asks the Koin scope for no other
 * dependencies.
 */
package com.syvora.sdk.di

import com.syvora.sdk.domain.AblyMessageToActionConvertor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class AblyMessageToActionConvertorFactory : Function2<Scope, ParametersHolder, Any?> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any? {
        return AblyMessageToActionConvertor()
    }
}
