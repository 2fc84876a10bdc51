/*
 * Supplies the texts and button actions for a geolocation popup and passes the user's choices to
 * domain use cases. The message property reads the current location state and picks one of two
 * text sets. It wires their buttons to contactSupport, which opens a widget, and to
 * viewGeolocationFAQ, which emits an open-page event.
 */
package com.syvora.sdk.presentation

import androidx.annotation.StringRes
import androidx.lifecycle.ViewModel
import com.syvora.sdk.R
import com.syvora.sdk.domain.GeoLocationUseCase
import com.syvora.sdk.domain.WidgetEventUseCase
import com.syvora.sdk.domain.WidgetUseCase
import com.syvora.sdk.domain.invoke
import com.syvora.sdk.model.GeoLocation
import com.syvora.sdk.model.WidgetConfiguration
import com.syvora.sdk.model.events.NGEvent
import com.syvora.sdk.model.events.OpenPageEventData

class GeolocationPopupViewModel(
    private val newEvent: WidgetEventUseCase.NewEvent,
    private val loadState: GeoLocationUseCase.LoadState,

    private val openWidget: WidgetUseCase.Open
) : ViewModel() {

    /**
     * Opens the widget with a configuration named "contact"; both popup variants use this as their
     * bottom button action.
     */
    fun contactSupport() = openWidget(WidgetConfiguration("contact"))
    /**
     * Emits an OpenPage event for page "FAQ" under "GeoLocation", with metadata wrapping a new
     * empty object.
     */
    fun viewGeolocationFAQ() = newEvent(
        NGEvent.OpenPage(
            OpenPageEventData("GeoLocation", "FAQ", OpenPageEventData.MetaData(Any()))
        )
    )

    /**
     * This is a getter, not stored state: each read calls loadState again, so the result follows
     * the latest location state.
     */
    val message: GeolocationPopupDetails get() {
        val locationState: GeoLocation = loadState()

        // Only the Error state gets the FAQ top button; every other state falls through to the
        // second branch.
        return if (locationState is GeoLocation.Error) {
            GeolocationPopupDetails(
                titleResId = R.string.alberta_geo_error_popup_title,
                messageResId = R.string.alberta_geo_error_popup_message,
                topButtonTextResId = R.string.alberta_geo_error_popup_top_button_text,
                topButtonAction = this::viewGeolocationFAQ,
                bottomButtonTextResId = R.string.alberta_geo_error_popup_bottom_button_text,
                bottomButtonAction = this::contactSupport
            )
        } else {
            // Here the top button has text but no action, and closeIconAction stays null in both
            // branches.
            GeolocationPopupDetails(
                titleResId = R.string.alberta_verified_not_ok_popup_title,
                messageResId = R.string.alberta_verified_not_ok_popup_message,
                topButtonTextResId = R.string.alberta_verified_not_ok_popup_top_button_text,
                topButtonAction = null,
                bottomButtonTextResId = R.string.alberta_verified_not_ok_popup_bottom_button_text,
                bottomButtonAction = this::contactSupport
            )
        }
    }

    /**
     * Holds string resource ids plus optional callbacks; a null action leaves that control without
     * a handler in this model.
     */
    data class GeolocationPopupDetails(
        @StringRes val titleResId: Int,
        @StringRes val messageResId: Int,

        @StringRes val topButtonTextResId: Int,
        val topButtonAction: (() -> Unit)? = null,

        @StringRes val bottomButtonTextResId: Int,
        val bottomButtonAction: (() -> Unit)?,

        val closeIconAction: (() -> Unit)? = null,
    )
}
