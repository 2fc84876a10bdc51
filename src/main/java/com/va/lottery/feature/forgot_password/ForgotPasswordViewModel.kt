/*
 * Holds the state of the forgotten-password screen and sends the reset request. The activity
 * writes email on every edit, calls updateButtonState, and later calls submitForgotPassword. The
 * request runs in viewModelScope and sets LOADING and loading=true while it is in flight. Outcomes
 * leave as events: successEvent on success, and errorEvent with a title and message otherwise.
 */
package com.va.lottery.feature.forgot_password

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.va.lottery.R

import javax.inject.Inject

import kotlinx.coroutines.launch

import app.events.SingleLiveEvent

import analytics.Analytics2

import resources.StringResources

import analytics.Analytics

import com.va.lottery.view.ButtonState

class ForgotPasswordViewModel @Inject constructor(
    private val forgotPasswordRepository: ForgotPasswordRepository,
    val analytics: Analytics,
    private val stringResources: StringResources,
) : ViewModel() {
    /**
     * Null until the first edit; a submit while it is null sends an empty string.
     */
    var email: String? = null

    private val _buttonState: MutableLiveData<ButtonState> = MutableLiveData()
    val buttonState get() = _buttonState

    private val _loading: MutableLiveData<Boolean> = MutableLiveData()
    val loading get() = _loading

    private val _errorEvent: SingleLiveEvent<ErrorMessage?> = SingleLiveEvent()
    val errorEvent get() = _errorEvent

    private val _successEvent: SingleLiveEvent<Boolean> = SingleLiveEvent()
    val successEvent get() = _successEvent

    init {
        _buttonState.value = ButtonState.DISABLED
        _loading.value = false
        _errorEvent.value = null
        _successEvent.value = false
    }

    fun updateButtonState() {
        // While a request is in flight the button stays LOADING, and edits cannot overwrite that
        // state until the request ends.
        if (_loading.value == true) return

        // Whitespace-only text such as "  " counts as blank and keeps the button DISABLED.
        val isNullOrBlank = email.isNullOrBlank()

        if (isNullOrBlank) {
            _buttonState.value = ButtonState.DISABLED
        } else {
            _buttonState.value = ButtonState.ENABLED
        }
    }

    fun submitForgotPassword() {
        // create error dialog
        fun alertError() {
            _errorEvent.value =
                ErrorMessage(
                    title = stringResources.getString(R.string.auth_dialog_title_something_not_right),
                    message = stringResources.getString(R.string.auth_dialog_message_something_not_right),
                )
        }

        viewModelScope.launch {
            _buttonState.value = ButtonState.LOADING
            _loading.value = true

            val result = forgotPasswordRepository.forgotPassword(email ?: "")
            when (result) {
                is LotteryApiResponse.Success -> {
                    _successEvent.value = true
                }
                is LotteryApiResponse.ApiError -> {
                    // Only the first error key is used. A missing or empty list gives null, which
                    // leads to the generic alert.
                    val errorCode = result.errorKeys?.firstOrNull()
                    val errorArgs = result.errorArgs?.let { Array(1) { "$email" } }
                    val errorResource = errorCode?.let { RemoteConfig.errorResource(
                        it,
                        "forgot_password_message"
                    )}
                    // A key with no mapped resource leaves errorMessage null, and the generic
                    // message is shown instead.
                    var errorMessage: String? = null
                    errorResource?.let { errorMessage = stringResources.getString(it, *(errorArgs ?: emptyArray()))}
                    if(errorMessage == null){
                        alertError()
                    }else{
                        _errorEvent.value =
                            ErrorMessage(
                                title = stringResources.getString(R.string.auth_dialog_title_something_not_right),
                                message = errorMessage.toString()
                            )
                    }
                }
                else -> {
                    alertError()
                }
            }

            // Runs after every outcome, including success, so the button and the field become
            // usable again.
            _buttonState.value = ButtonState.ENABLED
            _loading.value = false
        }
    }
    fun sendNPIAnalytics(buttonText: String){
        val event = mutableMapOf<String, String>()
        val linkTapped = "Contact"
        event.put( "link_tapped", linkTapped.lowercase())
        event.put("link_tapped_text", buttonText)
        event.put("link_type", "npi widget")
        // The same tap is logged twice: to analytics with the lowercase "contact" and the label,
        // and to Analytics2 under "Contact".
        analytics.trackEvent("tap_link", event)
        Analytics2.logEvent(linkTapped)
    }
}
