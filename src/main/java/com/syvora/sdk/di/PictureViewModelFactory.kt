/*
 * Resolves the picture-selection store, permission check and request use cases, plus the
 * request-origin update, and combines them into a PictureViewModel.
 */
package com.syvora.sdk.di

import androidx.lifecycle.ViewModel
import com.syvora.sdk.domain.PermissionRequestOriginUseCase
import com.syvora.sdk.domain.PermissionUseCase
import com.syvora.sdk.domain.PictureUseCase
import com.syvora.sdk.presentation.PictureViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class PictureViewModelFactory : Function2<Scope, ParametersHolder, ViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ViewModel {
        val selection: PictureUseCase.StoreSelection = scope.get()
        val check: PermissionUseCase.Check = scope.get()
        val request: PermissionUseCase.Request = scope.get()
        val update: PermissionRequestOriginUseCase.Update = scope.get()
        // All four dependencies come from the same scope; a missing definition for any of them
        // makes Koin throw here.
        return PictureViewModel(selection, check, request, update)
    }
}
