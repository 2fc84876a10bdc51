/*
 * Drives a login screen: the form fields and button states live in one LoginUiState flow, and
 * login requests run through LoginRepository, whose results are sorted into success, challenge
 * (one-time code) and error handling. The biometric flow runs in two halves. The view model emits
 * a Cipher for the UI to show a system prompt, and the UI passes the outcome back through
 * onSaveBiometricsPrompt or onBiometricsPromptForDecryption. For a challenge,
 * handleChallengeResponse stores the answer and then sends the login again, so requestLogin
 * carries it. While loginState is Loading, edits to the username and password are ignored.
 */
package com.va.lottery.feature.login

import android.os.CountDownTimer
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import analytics.Analytics
import biometrics.BiometricsRepository
import app.login.ui.LoginDialogUiModel
import app.login.ui.LoginUiState
import app.login.ui.LoginRepository
import com.va.lottery.R
import com.va.lottery.biometrics.BiometricsAvailabilityResult
import com.va.lottery.biometrics.BiometricsRepoException
import com.va.lottery.biometrics.CredentialResult
import com.va.lottery.model.LoginChallengeResponseOTPCodeApiModel
import com.va.lottery.model.ServiceOperationErrorCodeApiModel
import com.va.lottery.view.ButtonState
import java.security.GeneralSecurityException
import java.time.Duration
import java.time.LocalDateTime
import javax.crypto.Cipher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import resources.StringResources
import loyalty.ui.LoyaltyDataSource

class LoginViewModel(
    private val loginRepository: LoginRepository,
    internal val biometricsRepository: BiometricsRepository,
    private val loyaltyRepository: LoyaltyDataSource,
    private val analytics: Analytics,
    internal val stringResources: StringResources,
) : ViewModel(){


    /**
     * Holds the form values, button states, OTP attempt count and resend flag. Almost every method
     * reads it or copies it with update. Each public flow below is a read-only view of the mutable
     * flow just above it.
     */
    internal val _uiState = MutableStateFlow(LoginUiState())
    val uiState: StateFlow<LoginUiState> = _uiState.asStateFlow()

    /**
     * Two other methods depend on this state. Loading blocks field edits in updatePassword and
     * updateUsername. Challenge changes how login treats passcode errors and keeps login from
     * switching to Loading.
     */
    internal val _loginState = MutableStateFlow<LoginState>(LoginState.LoginStateInitial)
    val loginState: StateFlow<LoginState> = _loginState.asStateFlow()

    /**
     * The answer to a login challenge, of any type, that is passed to requestLogin. It stays null
     * until handleChallengeResponse sets it and goes back to null in resetLoginState. Its runtime
     * type decides whether updateOtpCodeRequestAttempts counts or resets.
     */
    private val _challengeResponse = MutableStateFlow<Any?>(null)
    val challengeResponse: StateFlow<Any?> = _challengeResponse.asStateFlow()

    /**
     * A shared flow with no replay, so emit drops the value when no collector is subscribed. The
     * init emission of false therefore reaches only collectors that are already active.
     */
    private val _loggedInEvent = MutableSharedFlow<Boolean>()
    val loggedInEvent: SharedFlow<Boolean> = _loggedInEvent.asSharedFlow()

    /**
     * Set only when a successful login requires the post-login popup. As a StateFlow it keeps the
     * last response for later collectors.
     */
    private val _loginResponseEvent = MutableStateFlow<String?>(null)
    val loginResponseEvent: StateFlow<String?> = _loginResponseEvent.asStateFlow()

    /**
     * A non-null value asks the UI to show an error dialog. resetLoginDialogErrorEvent sets it
     * back to null.
     */
    private val _loginDialogEvent = MutableStateFlow<LoginDialogUiModel?>(null)
    val loginDialogEvent: StateFlow<LoginDialogUiModel?> = _loginDialogEvent.asStateFlow()

    /**
     * Carries the cipher the UI must unlock with a biometric prompt before credentials are
     * encrypted. The result comes back through onSaveBiometricsPrompt.
     */
    private val _promptToSaveBiometricsEvent = MutableSharedFlow<Cipher>()
    val promptToSaveBiometricsEvent: SharedFlow<Cipher> = _promptToSaveBiometricsEvent.asSharedFlow()

    /**
     * Carries the cipher for decrypting stored credentials. The prompt result comes back through
     * onBiometricsPromptForDecryption.
     */
    private val _promptToDecryptWithBiometricsEvent = MutableSharedFlow<Cipher>()
    val promptToDecryptWithBiometricsEvent: SharedFlow<Cipher> = _promptToDecryptWithBiometricsEvent.asSharedFlow()

    internal val _loginFromBiometricsEvent = MutableSharedFlow<CredentialResult.Success>()
    val loginFromBiometricsEvent: SharedFlow<CredentialResult.Success> = _loginFromBiometricsEvent.asSharedFlow()

    internal val _notifyUserOfBiometricsEvent = MutableSharedFlow<String>()
    val notifyUserOfBiometricsEvent: SharedFlow<String> = _notifyUserOfBiometricsEvent.asSharedFlow()



    /**
     * Only one countdown is kept. createCountdownTimer cancels the previous one, and onCleared
     * cancels the last.
     */
    private var timer: CountDownTimer? = null
    init{
        // Picks the first password-field button from the biometric availability and enabled flag
        // before any input arrives.
        updatePasswordFieldButton()
        viewModelScope.launch {
            _loggedInEvent.emit(false)
        }
    }

    /**
     * Clears stored biometric data, which also refreshes the password-field button, and then emits
     * the account-changed message to the UI.
     */
    internal fun clearBiometricsAndNotifyUser(){
        clearBiometricsInfo()
        viewModelScope.launch { _notifyUserOfBiometricsEvent.emit(stringResources.getString(R.string.biometrics_account_changed)) }
    }

    internal fun clearBiometricsInfo(){
        biometricsRepository.clearBiometricInfo()
        updatePasswordFieldButton()
    }


    /**
     * Cancels any running timer before creating a new one, so two countdowns never both re-enable
     * resend. Ticks come every 1000 ms and only log. For example, 40000 ms gives about 40 ticks,
     * and then onFinish sets isResendCodeActive to true.
     */
    private fun createCountdownTimer(millisecondsRemaining:Long):CountDownTimer{
        timer?.cancel()
        return object:CountDownTimer(millisecondsRemaining,1000){
            override fun onTick(millisUntilFinished: Long) {
                Log.d("Countdown Timer", "Time remaining ${millisUntilFinished/1000}")
            }

            override fun onFinish() {
                _uiState.update { it.copy(isResendCodeActive = true) }
            }
        }
    }

    private fun generateLoginErrorUiModel(loginState: LoginState.LoginStateError): LoginDialogUiModel{
        val title = stringResources.getString(R.string.login_error_title)
        // Without a server message, fall back to the message for the error code
        val message = loginState.errorMessage.ifEmpty {
            val loginError = when (loginState.errorCode) {
                // Only an error state that carries SUCCESS and an empty message reaches this
                // throw.
                ServiceOperationErrorCodeApiModel.SUCCESS -> throw IllegalArgumentException("LoginError should not be initialized with a success code.")
                ServiceOperationErrorCodeApiModel.TEMPORARY_ERROR -> LoginError.GENERIC
                ServiceOperationErrorCodeApiModel.SYSTEM_MAINTENANCE -> LoginError.SERVER_MAINTENANCE
                ServiceOperationErrorCodeApiModel.ACCOUNT_INACCESSIBLE -> LoginError.ACCOUNT_INACCESSIBLE
                ServiceOperationErrorCodeApiModel.ACCOUNT_DISABLED,
                ServiceOperationErrorCodeApiModel.ACCOUNT_DISABLED_UNTIL_DATE -> LoginError.ACCOUNT_DISABLED
                ServiceOperationErrorCodeApiModel.UNABLE_TO_VERIFY_INFORMATION -> LoginError.CANNOT_VERIFY_PERSONAL_INFORMATION
                ServiceOperationErrorCodeApiModel.ADDITIONAL_INFORMATION_REQUIRED -> LoginError.ADDITIONAL_INFORMATION_REQUIRED
                ServiceOperationErrorCodeApiModel.MAX_CODE_REQUESTS_REACHED -> LoginError.MAX_CODE_REQUESTS_REACHED
                ServiceOperationErrorCodeApiModel.INCORRECT_PASSCODE -> LoginError.INCORRECT_PASSCODE
                ServiceOperationErrorCodeApiModel.PASSCODE_EXPIRED -> LoginError.PASSCODE_EXPIRED
                ServiceOperationErrorCodeApiModel.INCORRECT_CREDENTIALS -> LoginError.INCORRECT_CREDENTIALS
                ServiceOperationErrorCodeApiModel.ACCOUNT_LOCKED -> LoginError.ACCOUNT_LOCKED
                ServiceOperationErrorCodeApiModel.PASSWORD_MUST_BE_DIFFERENT -> LoginError.PASSWORD_MUST_BE_DIFFERENT
                ServiceOperationErrorCodeApiModel.PASSWORD_COMPLEXITY_POLICY -> LoginError.PASSWORD_COMPLEXITY_POLICY
                ServiceOperationErrorCodeApiModel.UNKNOWN -> LoginError.GENERIC
            }
            stringResources.getString(loginError.resourceId)
        }
        return LoginDialogUiModel(title,message)
    }

    /**
     * The returned string becomes the "method" parameter in both login analytics events.
     */
    private fun getAnalyticsLoginType(fromBiometric: Boolean):String{
        return if(fromBiometric){
            "biometric"
        } else{
            "standard"
        }
    }

    /**
     * True only for an error result whose code is PASSCODE_EXPIRED or INCORRECT_PASSCODE. Any
     * other state or code gives false.
     */
    internal fun isPasscodeError(loginResult: LoginState):Boolean{
        return loginResult is LoginState.LoginStateError &&
            listOf(
                ServiceOperationErrorCodeApiModel.PASSCODE_EXPIRED,
                ServiceOperationErrorCodeApiModel.INCORRECT_PASSCODE
            ).contains(loginResult.errorCode)
    }

    internal fun processFailedLoginResult(loginState: LoginState.LoginStateError){
        // Re-validating moves the login button out of LOADING into ENABLED or DISABLED, based on
        // the current fields.
        validateCredentials()
        _loginDialogEvent.value = generateLoginErrorUiModel(loginState)
    }

    internal fun processLoginChallengeResult(loginState: LoginState.LoginStateChallenge){
        // Stored before the UI fields change, so later login calls see Challenge and keep the
        // challenge screen instead of switching to Loading.
        _loginState.value = loginState
        validateCredentials()
        // Takes at most the last four characters of the phone number. "5551234567" gives "4567",
        // "12" gives "12" because minOf caps the count, and a null number leaves
        // lastFourPhoneDigits null.
        val digits = loginState.phoneNumber?.let { number ->
            val desiredCharCount = 4
            val totalCharCount = number.length
            val lastFourDigits = number.substring(totalCharCount - minOf(desiredCharCount, totalCharCount))
            lastFourDigits
        }
        _uiState.update { it.copy(otpMessageProvider = loginState.messageProvider, lastFourPhoneDigits = digits) }
        updateOtpCodeRequestAttempts()
    }
    /**
     * Order of steps: the success analytics are sent first, then the popup flag is set, then
     * either the biometric save prompt or the logged-in event follows. The loyalty availability
     * check is launched in every case.
     */
    internal fun processSuccessfulLoginResult(loginState: LoginState.LoginStateSuccess,fromBiometric: Boolean){
        val loginType = getAnalyticsLoginType(fromBiometric)
        // A missing personalDetails or playerID becomes an empty string in the analytics
        // parameters.
        val playerId = loginState.personalDetails?.playerID?.let{ it }?:""

        sendLoginSuccessAnalytics(loginType,playerId)
        if(loginState.isPostLoginPopupRequired){
            _uiState.update { it.copy(showPostLoginPopup = true) }
            _loginResponseEvent.value = loginState.loginResponse
        }
        // When the save prompt is taken, the logged-in event is not sent here.
        // onSaveBiometricsPrompt sends it after the UI returns the prompt result.
        if(shouldPromptBiometricsOnLoginSuccess()){
            promptToSaveBiometrics()
        }else{
            viewModelScope.launch { _loggedInEvent.emit(true) }
        }
        viewModelScope.launch {
            loyaltyRepository.checkAvailability()
        }
    }

    /**
     * Funnel step 2. Step 1 is the screen load and step 3 is success, all under the same
     * "player_login" event name.
     */
    private fun sendLoginAttemptAnalytics(loginType:String){
        val params = mapOf(
            "method" to loginType,
            "response" to "attempt",
            "funnel" to "login",
            "funnel_step" to "2",
            "funnel_step_name" to "login attempt"
        )

        analytics.trackEvent("player_login", params)
    }

    private fun sendLoginSuccessAnalytics(loginType:String, playerId:String){
        val params = mapOf(
            "method" to loginType,
            "response" to "success",
            "funnel" to "login",
            "funnel_step" to "3",
            "funnel_step_name" to "login success",
            "PlayerID" to playerId
        )

        analytics.trackEvent("player_login", params)
    }

    /**
     * Decryption needs biometrics to be available and enabled. The save prompt below needs them
     * available but not enabled, so the two checks never both pass.
     */
    private fun shouldDecryptWithBiometrics(): Boolean =
        biometricsRepository.getAvailability() == BiometricsAvailabilityResult.BIOMETRICS_AVAILABLE
                && biometricsRepository.isEnabled()

    private fun shouldPromptBiometricsOnLoginSuccess(): Boolean =
        biometricsRepository.getAvailability() == BiometricsAvailabilityResult.BIOMETRICS_AVAILABLE
                && !biometricsRepository.isEnabled()
                && biometricsRepository.canPromptToSave()

    /**
     * If creating the cipher throws, the exception is turned into a BiometricFailure and handled
     * as a failed prompt. Exceptions other than the two mapped types are rethrown inside the
     * coroutine.
     */
    private fun showBiometricPromptForDecryption() {
        viewModelScope.launch {
            try {
                val cipher = biometricsRepository.createDecryptCipher()
                _promptToDecryptWithBiometricsEvent.emit(cipher)
            } catch (e: Throwable) {
                onBiometricsPromptForDecryption(
                    BiometricResult.BiometricFailure(
                        getBiometricsErrorStateForException(
                            e
                        )
                    )
                )
            }
        }
    }

    /**
     * Resets the attempt count to 0 unless the stored challenge response is an OTP code or an
     * increment is forced. For example, after an OTP code has been submitted, each new challenge
     * result raises the count by one, and so does each dismissed error dialog.
     */
    private fun updateOtpCodeRequestAttempts(forceAttemptIncrement:Boolean = false){
        if(challengeResponse.value !is LoginChallengeResponseOTPCodeApiModel && forceAttemptIncrement != true){
            _uiState.update { it.copy(loginChallengeOtpCodeAttempt = 0) }
        }else{
            _uiState.update { it.copy(loginChallengeOtpCodeAttempt = it.loginChallengeOtpCodeAttempt + 1) }
        }
    }

    /**
     * Priority order: a non-blank password shows the visibility toggle. Otherwise the biometrics
     * button shows if biometrics are available and enabled. Otherwise the button is hidden.
     */
    private fun updatePasswordFieldButton(){
        _uiState.update { it.copy(passwordFieldType =
        if(uiState.value.password.isNotBlank()){
            PasswordFieldButtonType.VISIBILITY_TOGGLE
        } else if(biometricsRepository.getAvailability() == BiometricsAvailabilityResult.BIOMETRICS_AVAILABLE && biometricsRepository.isEnabled()){
            PasswordFieldButtonType.BIOMETRICS
        }
        else{
            PasswordFieldButtonType.HIDDEN
        }
        ) }
    }

    /**
     * The button is disabled when either the username or the password is blank, and enabled only
     * when both have non-whitespace text.
     */
    private fun validateCredentials(){
        val conditions = listOf(_uiState.value.username.isBlank(), _uiState.value.password.isBlank())
        _uiState.update { it.copy(loginButtonState = if(conditions.any{cond -> cond }) ButtonState.DISABLED else ButtonState.ENABLED) }
    }

    /**
     * Emits true only when the repository reports a session. Otherwise nothing is emitted.
     */
    fun checkIfUserIsLoggedIn(){
        if(loginRepository.isLoggedIn()){
            viewModelScope.launch {
                _loggedInEvent.emit(true)
            }
        }
    }

    /**
     * Maps the two expected exception types to error states. Any other throwable is rethrown to
     * the caller.
     */
    fun getBiometricsErrorStateForException(t: Throwable) : BiometricsErrorState =
        when (t) {
            is GeneralSecurityException -> BiometricsErrorState.SecurityError
            is BiometricsRepoException -> BiometricsErrorState.RepositoryError
            else -> throw t
        }

    /**
     * Runs one login request and routes each emitted LoginState to the matching handler. The
     * button is set to LOADING first, and each handler later moves it back through
     * validateCredentials.
     */
    fun login(fromBiometric: Boolean = false){
        viewModelScope.launch {
            // During a challenge the state stays Challenge, so the UI keeps the code-entry screen
            // instead of switching to loading.
            if(loginState.value !is LoginState.LoginStateChallenge){
                _loginState.value = LoginState.LoginStateLoading
            }
            sendLoginAttemptAnalytics(getAnalyticsLoginType(fromBiometric))
            _uiState.update { it.copy(loginButtonState = ButtonState.LOADING, wasBiometric = fromBiometric,isChallengeLoading = true) }
            loginRepository.requestLogin(uiState.value.username,uiState.value.password,challengeResponse.value)
                .onCompletion {
                    _uiState.update { it.copy(isChallengeLoading = false) }
                }
                .collect {
                        fromResult ->
                    if (loginState.value !is LoginState.LoginStateChallenge || !isPasscodeError(fromResult)) {
                        _loginState.value = fromResult
                    }
                    if(fromResult is LoginState.LoginStateSuccess) {
                        processSuccessfulLoginResult(fromResult,fromBiometric)
                    }else if(fromResult is LoginState.LoginStateChallenge){
                        processLoginChallengeResult(fromResult)
                    }else if(fromResult is LoginState.LoginStateError){
                        processFailedLoginResult(fromResult)
                    }
                }
        }
    }

    /**
     * A successful prompt unlocks the stored credentials from the first emission of
     * unlockCredentials. A failed prompt is passed on as a Failure. Only a lockout, a repository
     * error or a security error produces a user message. The last two also clear the stored
     * biometric data.
     */
    fun onBiometricsPromptForDecryption(
        biometricsPromptResult: BiometricResult
    ) {
        viewModelScope.launch {
            val credentialResult: CredentialResult = when (biometricsPromptResult) {
                is BiometricResult.BiometricSuccess -> biometricsRepository.unlockCredentials(biometricsPromptResult.unlockedCipher).first()
                is BiometricResult.BiometricFailure -> CredentialResult.Failure(biometricsPromptResult.error)
            }

            when (credentialResult) {
                is CredentialResult.Success -> viewModelScope.launch { _loginFromBiometricsEvent.emit(credentialResult) }
                is CredentialResult.Failure -> when (credentialResult.error) {
                    is BiometricsErrorState.Cancelled -> {
                    }

                    is BiometricsErrorState.LockedOut -> {
                        _notifyUserOfBiometricsEvent.emit(stringResources.getString(R.string.biometrics_system_locked))
                    }

                    is BiometricsErrorState.RepositoryError -> {
                        clearBiometricsAndNotifyUser()
                    }

                    is BiometricsErrorState.SecurityError -> {
                        clearBiometricsAndNotifyUser()
                    }

                    is BiometricsErrorState.HardwareUnavailable -> {
                    }

                    is BiometricsErrorState.Unhandled -> {
                    }
                    is BiometricsErrorState.OptedOut -> {
                        // do nothing
                    }
                }
            }
        }
    }

    /**
     * Cancelling here stops a running countdown from updating the UI state after the view model is
     * cleared.
     */
    override fun onCleared() {
        super.onCleared()
        timer?.cancel()
    }

    /**
     * Does nothing when either field is blank. Otherwise the logged-in event is launched in its
     * own coroutine, so it is not ordered after the encrypt-and-save result. An OptedOut failure
     * turns biometrics off, and every other failure clears the stored data.
     */
    fun onSaveBiometricsPrompt(
        biometricsPromptResult: BiometricResult
    ) {
        if (uiState.value.username.isNotBlank() && uiState.value.password.isNotBlank()) {
            viewModelScope.launch {
                val credentialResult: CredentialResult = when (biometricsPromptResult) {
                    is BiometricResult.BiometricSuccess -> biometricsRepository.encryptAndSave(
                        uiState.value.username,
                        uiState.value.password,
                        biometricsPromptResult.unlockedCipher,
                    )
                        .first()

                    is BiometricResult.BiometricFailure -> CredentialResult.Failure(biometricsPromptResult.error)
                }

                when (credentialResult) {
                    is CredentialResult.Success -> {}
                    is CredentialResult.Failure -> {

                        when (credentialResult.error) {
                            is BiometricsErrorState.OptedOut -> {
                                optOutOfBiometrics()
                            }

                            else -> {
                                clearBiometricsInfo()
                            }
                        }
                    }
                }
            }
            viewModelScope.launch { _loggedInEvent.emit(true) }
        }
    }

    fun optOutOfBiometrics(){
        biometricsRepository.setEnabled(false)
    }

    /**
     * If creating the save cipher throws, the error goes through onSaveBiometricsPrompt as a
     * failure. That path clears the stored data and still emits the logged-in event.
     */
    fun promptToSaveBiometrics(){
        if (uiState.value.username.isNotBlank() && uiState.value.password.isNotBlank()) {
            viewModelScope.launch {
                try {
                    val cipher = biometricsRepository.createSaveCipher()
                    _promptToSaveBiometricsEvent.emit(cipher)
                } catch (e: Throwable) {
                    onSaveBiometricsPrompt(
                        BiometricResult.BiometricFailure(
                            getBiometricsErrorStateForException(
                                e
                            )
                        )
                    )
                }
            }
        }
    }

    /**
     * Dismissing the dialog also forces the OTP attempt count up by one.
     */
    fun resetLoginDialogErrorEvent(){
        _loginDialogEvent.value = null
        updateOtpCodeRequestAttempts(true)
    }

    /**
     * Clears the challenge response as well, so the next login is sent without one.
     */
    fun resetLoginState(){
        _loginState.value = LoginState.LoginStateInitial
        _challengeResponse.value = null
    }

    /**
     * Funnel step 1 of the "player_login" funnel. It has no method parameter.
     */
    fun sendLoginScreenLoadedAnalytics(){
        val analyticsParams = mapOf(
            "funnel" to "login",
            "funnel_step" to "1",
            "funnel_step_name" to "load login screen"
        )
        analytics.trackEvent("player_login", analyticsParams)
    }

    fun sendTapForgotPasswordAnalytics(buttonText: String){
        val analyticsParams = mapOf(
            "link_tapped" to "forgot password",
            "link_tapped_text" to buttonText,
            "link_type" to "link"
        )
        analytics.trackEvent("tap_link", analyticsParams)
    }

    fun logAnalytics(pageName: String) {
        analytics.trackScreen(pageName, "login")
    }

    fun sendTapRegistrationAnalytics(buttonText: String) {
        val analyticsParams = mapOf(
            "link_tapped" to "reg".lowercase(),
            "link_tapped_text" to buttonText,
            "link_type" to "npi widget"
        )
        analytics.trackEvent("tap_link", analyticsParams)
    }

    /**
     * The response is stored before login runs, because login reads challengeResponse when it
     * builds the request. The stored wasBiometric flag keeps the analytics method the same as the
     * first attempt.
     */
    fun handleChallengeResponse(challengeResponse: Any?){
        _challengeResponse.value = challengeResponse
        login(_uiState.value.wasBiometric)
    }

    /**
     * Does nothing unless biometrics are available and enabled.
     */
    fun tryToUseBiometricsForLogin(){
        if(shouldDecryptWithBiometrics()){
            showBiometricPromptForDecryption()
        }
    }

    /**
     * login launches its own coroutine, so the login request is not awaited before the timer logic
     * below. A null session expiry counts as 0 seconds.
     */
    fun resendOtpCode(shouldDisableSend:Boolean = true){
        viewModelScope.launch {
            login(_uiState.value.wasBiometric)
            val sessionExpiry = loginRepository.getSessionExpiry()
            val now = LocalDateTime.now()
            val secondsSinceExpiration = sessionExpiry?.let {
                // Positive when the expiry is in the past. For example, an expiry 20 s ago gives
                // 20.
                Duration.between(it, now).seconds
            } ?: 0

            val isRequestingNewCode = shouldDisableSend
            // The session counts as active when the expiry is more than 60 s past or unknown (0),
            // and no new code is requested.
            val isSessionActive = (secondsSinceExpiration > 60 || secondsSinceExpiration == 0L) && !isRequestingNewCode
            // Past 60 seconds the countdown starts over from a full minute
            val durationInMillis = (60 - (if (secondsSinceExpiration <= 60) secondsSinceExpiration else 0)) * 1000
            // Requesting a new code always restarts the countdown and refreshes the session.
            // Otherwise the countdown starts only when the session is not active, and nothing is
            // refreshed.
            if (isRequestingNewCode) {
                _uiState.update { it.copy(isResendCodeActive = false) }
                timer = createCountdownTimer(durationInMillis).start()
                loginRepository.refreshSession()
            } else if (!isSessionActive) {
                _uiState.update { it.copy(isResendCodeActive = false) }
                timer = createCountdownTimer(durationInMillis).start()
            }
        }
    }

    /**
     * Ignored while loading, so input cannot change during a request. A null value is stored as an
     * empty string, which hides the visibility toggle.
     */
    fun updatePassword(password:String?){
        if(loginState.value !is LoginState.LoginStateLoading) {
            _uiState.update { it.copy(password = password ?: "") }
            updatePasswordFieldButton()
            validateCredentials()
        }
    }
    /**
     * Ignored while loading, like updatePassword. The password-field button is not recomputed
     * because it depends only on the password and biometrics.
     */
    fun updateUsername(email:String?){
        if(loginState.value !is LoginState.LoginStateLoading) {
            _uiState.update { it.copy(username = email ?: "") }
            validateCredentials()
        }
    }

    fun updateWasBiometric(wasBiometric: Boolean){
        _uiState.update { it.copy(wasBiometric = wasBiometric) }
    }

    companion object{
        const val IS_BIOMETRIC_KEY = "LOGIN_IS_BIOMETRIC"
        const val USERNAME_KEY = "LOGIN_USERNAME"
        const val PASSWORD_KEY = "LOGIN_PASSWORD"
    }
}
