/*
 * Resolves the message, location-notification-closed and configuration-load use cases from the
 * Koin scope and constructs a MessageViewModel with them, returned as a ViewModel.
 */
package com.syvora.sdk.di

import androidx.lifecycle.ViewModel
import com.syvora.sdk.domain.ConfigurationUseCase
import com.syvora.sdk.domain.GeoLocationUseCase
import com.syvora.sdk.domain.UiUseCase
import com.syvora.sdk.presentation.MessageViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class MessageViewModelFactory : Function2<Scope, ParametersHolder, ViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ViewModel {
        val message: UiUseCase.GetMessage = scope.get()
        val closed: GeoLocationUseCase.LocationNotificationClosed = scope.get()
        val load: ConfigurationUseCase.Load = scope.get()
        // Argument order must match the MessageViewModel constructor: message, closed, load.
        return MessageViewModel(message, closed, load)
    }
}
