/*
 * Supplies Koin with a WidgetOpenUseCase.Observe that wraps the scope's WidgetOpenRepository. Like
 * the other factories, it ignores params and fails through get if the repository has no
 * definition.
 */
package com.syvora.sdk.di

import com.syvora.sdk.domain.WidgetOpenRepository
import com.syvora.sdk.domain.WidgetOpenUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class WidgetOpenObserveFactory : Function2<Scope, ParametersHolder, WidgetOpenUseCase.Observe> {

    override fun invoke(scope: Scope, params: ParametersHolder): WidgetOpenUseCase.Observe =
        WidgetOpenUseCase.Observe(
            scope.get<WidgetOpenRepository>(),
        )
}
