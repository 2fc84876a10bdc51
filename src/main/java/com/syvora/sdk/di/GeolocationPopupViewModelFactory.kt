/*
 * Resolves the widget event, geolocation state and widget-open use cases from the Koin scope and
 * hands them to a new GeolocationPopupViewModel.
 */
package com.syvora.sdk.di

import androidx.lifecycle.ViewModel
import com.syvora.sdk.domain.GeoLocationUseCase
import com.syvora.sdk.domain.WidgetEventUseCase
import com.syvora.sdk.domain.WidgetUseCase
import com.syvora.sdk.presentation.GeolocationPopupViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class GeolocationPopupViewModelFactory : Function2<Scope, ParametersHolder, ViewModel> {
    /**
     * Returning ViewModel rather than Any lets this serve as a view-model definition; each
     * scope.get throws if its type is unregistered.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): ViewModel {
        val event: WidgetEventUseCase.NewEvent = scope.get()
        val state: GeoLocationUseCase.LoadState = scope.get()
        val open: WidgetUseCase.Open = scope.get()
        return GeolocationPopupViewModel(event, state, open)
    }
}
