/*
 * Runs the login and logout flows and tracks whether the app holds a session. requestLogin builds
 * a request from the credentials, the trusted-device token and an optional challenge answer, calls
 * the login API and maps the response to one LoginState; on success it stores the session through
 * saveCredentials before emitting. loginState starts from dataStore.isLoggedIn() and is the same
 * object getSessionState returns. logout captures the token and player id, clears local and NPI
 * state, emits true, and only then calls the server. Network and storage work in both flows runs
 * on dispatcherProvider.io() through flowOn.
 */
package com.va.lottery.feature.login

import analytics.Analytics
import android.content.SharedPreferences
import android.util.Log
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.va.lottery.data.api.login.LoginApi
import com.va.lottery.data.api.login.model.LogoutApi
import com.va.lottery.feature_flags.FeatureFlagRepository
import com.va.lottery.feature_flags.FeatureFlags
import com.va.lottery.model.LoginChallengeApiModel
import com.va.lottery.model.LoginChallengeResponseOTPCodeApiModel
import com.va.lottery.model.LoginChallengeResponseTermsAndConditionsApiModel
import com.va.lottery.model.LoginErrorInfoMissingDataApiModel
import com.va.lottery.model.LoginRequestApiModel
import com.va.lottery.model.LoginResponseApiModel
import com.va.lottery.model.PlatformApiModel
import com.va.lottery.model.ServiceOperationErrorCodeApiModel
import com.va.lottery.npi.NpiSdkException
import datetime.DateUtils
import dispatchers.DispatcherProvider
import dispatchers.DispatcherProviderImpl
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import loyalty.ui.LoyaltyDataSource
import npi.NpiWrapper
import retrofit2.HttpException
import app.login.ui.PrefsChangeListener
import app.login.ui.LoginRepository
import app.util.random.DataStore
import app.util.random.NetworkMonitor
import java.io.IOException
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.time.LocalDateTime
import java.time.ZoneOffset

class LoginRepositoryImpl(
    private val loginApi: LoginApi,
    private val logoutApi: LogoutApi,
    private val dataStore: DataStore,
    private val npiWrapper: NpiWrapper,
    private val analytics: Analytics,
    private val loyaltyDataSource: LoyaltyDataSource,
    private val networkMonitor: NetworkMonitor,
    private val featureFlagRepository: FeatureFlagRepository
) : LoginRepository {
    /**
     * Supplies io() for the upstream of both flows and default() for clearing the NPI session in
     * logout.
     */
    private val dispatcherProvider: DispatcherProvider = DispatcherProviderImpl()
    /**
     * Built once per repository; used only to turn a successful response into the JSON string
     * carried by LoginStateSuccess.loginResponse.
     */
    private val loginResponseAdapter: JsonAdapter<LoginResponseApiModel> =
        Moshi.Builder().build().adapter(LoginResponseApiModel::class.java)

    /**
     * Public and mutable, and getSessionState hands out this same instance, so any holder can
     * change the value without touching dataStore.
     */
    val loginState = MutableStateFlow(dataStore.isLoggedIn())

    // Held as a field so the registered listener stays strongly referenced.
    private val sharedPreferencesListener: SharedPreferences.OnSharedPreferenceChangeListener =
        PrefsChangeListener(this)

    /**
     * Kotlin runs property initializers and init blocks in source order, so
     * sharedPreferencesListener is already set here; moving this block above that field would
     * register null.
     */
    init {
        dataStore.registerListener(sharedPreferencesListener)
        // Read again after registration, so a login change between the field initializer and
        // registration is not missed.
        loginState.value = dataStore.isLoggedIn()
    }

    /**
     * Cold flow: no request is sent until collection, and each collection sends a new one. Every
     * path shown ends in one LoginState, with thrown errors turned into LoginStateError by catch
     * below.
     */
    override fun requestLogin(
        username: String,
        password: String,
        challenge: Any?
    ): Flow<LoginState> =
        flow<LoginState> {
            // This exception is neither IOException nor HttpException, so it reaches the generic
            // branch of catch and is reported with code 0.
            if (!npiWrapper.isInitialized) {
                throw NpiSdkException()
            }

            // The flag only decides how the challenge answer is encoded; all other request fields
            // are the same in both branches.
            val useLoginV3 =
                featureFlagRepository.readFeatureFlag<Boolean>(
                    FeatureFlags.LoginVersion3FeatureFlag
                )
            // The v3 path passes any non-null challenge object straight to
            // LoginChallengeApiModel.create, whatever its type.
            val loginRequest = if (useLoginV3) {
                LoginRequestApiModel(
                    username = username,
                    password = password,
                    platform = PlatformApiModel.MOBILE_APP,
                    twoFactorAuthenticationTrustedDeviceToken = dataStore.getTrustedDeviceToken(),
                    challenges = when (challenge) {
                        // A null challenge sends no challenges field, as on a first attempt.
                        null -> null
                        else -> LoginChallengeApiModel.create(challenge)
                    }
                )
            } else {
                // The legacy path recognizes only two answer types; any other non-null challenge
                // is dropped and the request goes out without challenges.
                LoginRequestApiModel(
                    username = username,
                    password = password,
                    platform = PlatformApiModel.MOBILE_APP,
                    twoFactorAuthenticationTrustedDeviceToken = dataStore.getTrustedDeviceToken()
                ).let { existingApiModel ->
                    when (challenge) {
                        is LoginChallengeResponseTermsAndConditionsApiModel -> {
                            // A fresh model is sent with newTermsAndConditionsAccepted = true,
                            // whatever the caller's object held.
                            existingApiModel.copy(
                                challenges = LoginChallengeApiModel.create(
                                    LoginChallengeResponseTermsAndConditionsApiModel(
                                        newTermsAndConditionsAccepted = true
                                    )
                                )
                            )
                        }

                        is LoginChallengeResponseOTPCodeApiModel -> {
                            // Only oneTimePassword is copied from the caller's object into a new
                            // model.
                            existingApiModel.copy(
                                challenges = LoginChallengeApiModel.create(
                                    LoginChallengeResponseOTPCodeApiModel(
                                        oneTimePassword = challenge.oneTimePassword
                                    )
                                )
                            )
                        }

                        else -> existingApiModel
                    }
                }
            }

            // Transport failures surface as IOException and non-2xx replies as HttpException; both
            // are handled in catch.
            val response = loginApi.login(loginRequest)

            when (response.errorCode) {
                ServiceOperationErrorCodeApiModel.SUCCESS -> {
                    // A success without a player id or session token throws
                    // InvalidSessionException before anything is saved, so the caller gets a
                    // generic error state.
                    if (response.personalDetails?.playerID.isNullOrBlank()) {
                        throw InvalidSessionException()
                    }
                    if (response.sessionToken.isNullOrBlank()) {
                        throw InvalidSessionException()
                    }

                    // Both checks above passed, so the session token and player id are non-blank
                    // here and their fallbacks are not used.
                    val sessionToken =
                        response.sessionToken ?: ""
                    // A missing trusted-device token is stored as "", replacing the token that was
                    // read for this request.
                    val deviceToken =
                        response.twoFactorAuthenticationTrustedDeviceToken ?: ""
                    val playerId = response.personalDetails?.playerID ?: ""
                    val firstName = response.personalDetails?.firstName ?: ""
                    val lastName = response.personalDetails?.lastName ?: ""
                    val lastLoginTimestamp = response.personalDetails?.lastLoginDate ?: ""
                    val serverTimestamp: String = ""

                    // Runs before emit, so a collector reacting to success already finds the
                    // session in dataStore, NPI and analytics.
                    saveCredentials(
                        token = sessionToken,
                        trustedDeviceToken = deviceToken,
                        playerId = playerId,
                        firstName = firstName,
                        lastName = lastName,
                        lastLoginTimestamp = lastLoginTimestamp,
                        serverTimeStamp = serverTimestamp
                    )

                    // This comes after saveCredentials; if the BigDecimal conversion throws, catch
                    // emits an error state while the credentials stay saved.
                    response.personalDetails?.let { dataStore.setBalance(BigDecimal(it.balance)) }


                    emit(
                        LoginState.LoginStateSuccess(
                            sessionToken = response.sessionToken ?: "",
                            personalDetails = response.personalDetails,
                            isGameAccessibilityModeEnabled = response.isGameAccessibilityModeEnabled ?: false,
                            isPostLoginPopupRequired = response.isPostLoginPopupRequired,
                            accountType = response.accountType ?: 0,
                            loginResponse = loginResponseAdapter.toJson(response)
                        )
                    )
                }

                // missingData can list several items; only one challenge is emitted per response.
                ServiceOperationErrorCodeApiModel.ADDITIONAL_INFORMATION_REQUIRED -> {
                    val isNewPasswordChallenge =
                        response.errorAdditionalInfo?.missingData?.contains(
                            LoginErrorInfoMissingDataApiModel.NEW_PASSWORD
                        ) == true
                    val isTermsAndConditionsChallenge =
                        response.errorAdditionalInfo?.missingData?.contains(
                            LoginErrorInfoMissingDataApiModel.TERMS_AND_CONDITIONS
                        ) == true
                    val isOTPChallenge =
                        response.errorAdditionalInfo?.missingData?.contains(
                            LoginErrorInfoMissingDataApiModel.ONE_TIME_PASSWORD
                        ) == true

                    // Precedence is new password, then OTP, then terms: missingData
                    // [TERMS_AND_CONDITIONS, ONE_TIME_PASSWORD] yields ONE_TIME_PASSWORD, and
                    // terms come back on a later attempt. An empty or absent list throws, which
                    // catch maps to a generic error.
                    val challengeType = when {
                        isNewPasswordChallenge -> {
                            LoginErrorInfoMissingDataApiModel.NEW_PASSWORD
                        }

                        isOTPChallenge -> {
                            LoginErrorInfoMissingDataApiModel.ONE_TIME_PASSWORD
                        }

                        isTermsAndConditionsChallenge -> {
                            LoginErrorInfoMissingDataApiModel.TERMS_AND_CONDITIONS
                        }

                        else -> throw IllegalStateException("Missing data type not provided")
                    }

                    // messageProvider and phoneNumber are copied for every challenge type and are
                    // null when the server omits them.
                    emit(
                        LoginState.LoginStateChallenge(
                            type = challengeType,
                            messageProvider = response.errorAdditionalInfo?.oneTimePasswordMessageProvider,
                            phoneNumber = response.errorAdditionalInfo?.phoneNumber
                        )
                    )
                }

                else -> {
                    // Analytics gets the raw numeric value of the code, while the emitted state
                    // keeps the enum.
                    reportLoginError(
                        errorCode = response.errorCode.value,
                        errorMessage = response.errorMessage
                    )
                    emit(
                        LoginState.LoginStateError(
                            errorCode = response.errorCode,
                            errorMessage = response.errorMessage
                        )
                    )
                }
            }
        }.catch {
            // All three branches emit the same UNKNOWN code and message; only the analytics report
            // differs.
            when {
                // An IOException counts as a network error only when the monitor reports no
                // connection; while connected it falls to the last branch.
                it is IOException && !networkMonitor.isConnected() -> {
                    reportLoginError(errorCode = 0, errorMessage = "network error")
                    emit(
                        LoginState.LoginStateError(
                            errorCode = ServiceOperationErrorCodeApiModel.UNKNOWN,
                            errorMessage = "An unexpected error occurred. Please try again."
                        )
                    )
                }

                // Reports the HTTP status code and Retrofit's status message.
                it is HttpException -> {
                    reportLoginError(errorCode = it.code(), errorMessage = it.message())
                    emit(
                        LoginState.LoginStateError(
                            errorCode = ServiceOperationErrorCodeApiModel.UNKNOWN,
                            errorMessage = "An unexpected error occurred. Please try again."
                        )
                    )
                }

                else -> {
                    // Covers InvalidSessionException, NpiSdkException, the missing-data
                    // IllegalStateException and IOExceptions while connected.
                    reportLoginError(errorCode = 0, errorMessage = "")
                    emit(
                        LoginState.LoginStateError(
                            errorCode = ServiceOperationErrorCodeApiModel.UNKNOWN,
                            errorMessage = "An unexpected error occurred. Please try again."
                        )
                    )
                }
            }
        }.flowOn(dispatcherProvider.io())

    /**
     * Returns the stored epoch itself as a UTC time, with no duration added; 0 means no epoch was
     * stored and gives null.
     */
    override fun getSessionExpiry(): LocalDateTime? {
        if (dataStore.getLastLoginEpoch() == 0L) return null

        val dateTimeFormatter: SimpleDateFormat = DateUtils.slashDate

        // Reads seconds as UTC, matching how refreshSession writes them; for example, 1700000000
        // becomes 2023-11-14T22:13:20.
        return LocalDateTime.ofEpochSecond(dataStore.getLastLoginEpoch(), 0, ZoneOffset.UTC)
    }

    /**
     * Starts two independent coroutines, so their order is not fixed.
     */
    override fun refreshLoginState() {
        //Going to try to log out from the server directly.
        if (dataStore.isLoggedIn() && !npiWrapper.hasSession()) {
            // A local session with no NPI session is ended; catch { } drops errors and collect()
            // is what makes the cold flow run.
            GlobalScope.launch {
                logout().catch { }.collect()
            }
        }

        // Can run before or after the logout above clears the session, so the availability check
        // may still see the user as logged in.
        GlobalScope.launch {
            if (dataStore.isLoggedIn() && !loyaltyDataSource.isBusy()) {
                loyaltyDataSource.checkAvailability()
            }
        }
    }

    override fun getSessionState(): MutableStateFlow<Boolean> = loginState

    /**
     * Stores the current time in UTC epoch seconds, which getSessionExpiry later reads back.
     */
    override fun refreshSession() {
        val dateTimeFormatter: SimpleDateFormat = DateUtils.slashDate

        val lastLoginEpoch = LocalDateTime.now().toEpochSecond(ZoneOffset.UTC)
        dataStore.setLastLoginEpoch(lastLoginEpoch)
    }

    /**
     * Fills dataStore first, then the NPI session and the analytics user id, all from the same
     * player id and token.
     */
    override fun saveCredentials(
        token: String,
        trustedDeviceToken: String?,
        playerId: String,
        firstName: String?,
        lastName: String?,
        lastLoginTimestamp: String,
        serverTimeStamp: String
    ) {
        dataStore.setSessionToken(token)
        dataStore.setTrustedDeviceToken(trustedDeviceToken)
        dataStore.setPlayerId(playerId)
        dataStore.setFirstName(firstName)
        dataStore.setLastName(lastName)

        npiWrapper.setSession(playerId, token, firstName, lastName, lastLoginTimestamp, serverTimeStamp)
        analytics.setUserId(playerId)
    }

    override fun isLoggedIn(): Boolean = dataStore.isLoggedIn()

    override fun getSessionToken(): String? = dataStore.getSessionToken()

    /**
     * Sends one app_error event; a null errorMessage is put into the map as is.
     */
    private fun reportLoginError(
        errorCode: Int,
        errorMessage: String?
    ) {
        analytics.trackEvent("app_error", mapOf(
            "error_category" to "login error",
            "error_message" to errorMessage,
            "error_code" to errorCode.toString()
        ))
    }

    /**
     * Cold flow: nothing is cleared until it is collected.
     */
    override fun logout(): Flow<Boolean> = flow {
        val sessionToken = dataStore.getSessionToken()
        val playerId = dataStore.getPlayerId()

        // The token and the player id are read into locals before this call because clearSession
        // wipes them, and the server logout below still needs them.
        dataStore.clearSession()
        // Runs right after the local session is wiped, before the NPI session is cleared.
        loyaltyDataSource.dismissError()

        // Clear the NPI SDK session as well; a failure here does not stop the logout.
        try {
            // Runs on the default dispatcher; any exception is logged and the flow goes on.
            withContext(dispatcherProvider.default()) {
                npiWrapper.clearSession()
            }
        } catch (e: Exception) {
            Log.e("LoginRepositoryImpl", "Failed to clear NPI session: ${e.message}")
        }

        // Emit true once the local logout work is done, before the server call below.
        emit(true)

        // Runs only after true is emitted; a collector that stops at the first value never reaches
        // it, and any exception it throws goes to the collector after true. Missing values are
        // sent as "".
        logoutApi.logout(
            sessionToken = sessionToken ?: "",
            playerId = playerId ?: ""
        )
    }.flowOn(dispatcherProvider.io())
}
