/*
 * Exposes the texts for a location message and reports when that message is closed. It fills the
 * preliminary message with names looked up from the configured brand id.
 */
package com.syvora.sdk.presentation

import androidx.lifecycle.ViewModel
import com.syvora.sdk.R
import com.syvora.sdk.domain.ConfigurationUseCase
import com.syvora.sdk.domain.GeoLocationUseCase
import com.syvora.sdk.domain.UiUseCase
import com.syvora.sdk.domain.invoke
import com.syvora.sdk.model.Text
import com.syvora.sdk.model.TextMessage
import com.syvora.sdk.presentation.BrandNameMapper.toBrandName
import com.syvora.sdk.presentation.BrandNameMapper.toStateName

class MessageViewModel(
    private val getTextMessage: UiUseCase.GetMessage,
    private val messageShown: GeoLocationUseCase.LocationNotificationClosed,
    private val loadConfiguration: ConfigurationUseCase.Load,
) : ViewModel() {

    val locationMessage: Text get() {
        val configuration = loadConfiguration()
        // A null configuration, a null brand id or an id missing from BrandNameMapper each give an
        // empty string instead of null; for example, id "124" gives "Alpha Games" and "Virginia".
        val brandName = configuration?.brandID?.toBrandName() ?: ""
        val stateName = configuration?.brandID?.toStateName() ?: ""

        // The state name is passed as both the first and the third format argument, on either side
        // of the brand name.
        return Text(
            R.string.preliminary_message,
            stateName,
            brandName,
            stateName
        )
    }

    val message: TextMessage? get() = getTextMessage()

    fun messageClosed() = messageShown()
}
