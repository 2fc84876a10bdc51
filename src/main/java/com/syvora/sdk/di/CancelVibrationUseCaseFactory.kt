/*
 * Builds a VibrationUseCase.Cancel for Koin by resolving its single constructor argument from the
 * given scope, ignoring parameters.
 */
package com.syvora.sdk.di

import com.syvora.sdk.domain.VibrationUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class CancelVibrationUseCaseFactory : Function2<Scope, ParametersHolder, VibrationUseCase.Cancel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder) =
        VibrationUseCase.Cancel(scope.get())
}
