/*
 * Builds a PermissionViewModel for Koin from two use cases, one reading the last permission
 * request and one updating it.
 */
package com.syvora.sdk.di

import androidx.lifecycle.ViewModel
import com.syvora.sdk.domain.PermissionUseCase
import com.syvora.sdk.presentation.PermissionViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class PermissionViewModelFactory : Function2<Scope, ParametersHolder, ViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ViewModel {
        val request: PermissionUseCase.GetLastRequest = scope.get()
        val update: PermissionUseCase.Update = scope.get()
        // Order matters here: request first, then update.
        return PermissionViewModel(request, update)
    }
}
