/*
 * Produces VibrationUseCase.Vibrate for Koin; its one constructor argument is resolved from the
 * scope by inferred type.
 */
package com.syvora.sdk.di

import com.syvora.sdk.domain.VibrationUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class VibrateUseCaseFactory : Function2<Scope, ParametersHolder, VibrationUseCase.Vibrate> {
    override fun invoke(scope: Scope, parameters: ParametersHolder) =
        VibrationUseCase.Vibrate(scope.get())
}
