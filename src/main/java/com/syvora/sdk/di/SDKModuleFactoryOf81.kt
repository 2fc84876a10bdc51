/*
 * Supplies a WidgetLoadingUseCase.Start backed by the WidgetLoadingRepository resolved from the
 * Koin scope.
 */
package com.syvora.sdk.di

import com.syvora.sdk.domain.WidgetLoadingRepository
import com.syvora.sdk.domain.WidgetLoadingUseCase
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class SDKModuleFactoryOf81 : Lambda<Any>(2), Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        // A new Start is built on each invoke, and it fails if the repository has no definition.
        return WidgetLoadingUseCase.Start(scope.get<WidgetLoadingRepository>())
    }
}
