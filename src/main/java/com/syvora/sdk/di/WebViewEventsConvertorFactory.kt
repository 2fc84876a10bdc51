/*
 * Builds a new WebViewEventsConvertor on every call and asks the Koin scope for no other
 * dependencies.
 */
package com.syvora.sdk.di

import com.syvora.sdk.domain.WebViewEventsConvertor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class WebViewEventsConvertorFactory : Function2<Scope, ParametersHolder, Any?> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any? {
        return WebViewEventsConvertor()
    }
}
