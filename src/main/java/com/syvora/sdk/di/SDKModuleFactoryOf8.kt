/*
 * Supplies a WidgetOpenUseCase.Load backed by the WidgetOpenRepository resolved from the Koin
 * scope.
 */
package com.syvora.sdk.di

import com.syvora.sdk.domain.WidgetOpenRepository
import com.syvora.sdk.domain.WidgetOpenUseCase
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class SDKModuleFactoryOf8 : Lambda<Any>(2), Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        // Construction fails if the scope holds no WidgetOpenRepository definition.
        return WidgetOpenUseCase.Load(scope.get<WidgetOpenRepository>())
    }
}
