/*
 * Koin definition that takes the Android Context registered in the scope and wraps it in a new
 * VibrationControllerImpl.
 */
package com.syvora.sdk.di

import android.content.Context
import com.syvora.sdk.device.VibrationControllerImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class VibrationControllerFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        val context: Context = scope.get()
        return VibrationControllerImpl(context)
    }
}
