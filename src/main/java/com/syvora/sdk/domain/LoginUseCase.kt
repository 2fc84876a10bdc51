/*
 * Checks a login answer received as JSON, stores the session it carries and may open a post-login
 * popup widget. It also watches the session stream and reacts once each time a session appears
 * where there was none. The stored money-mode flag from RequiredMoneyModeRepository steers both
 * paths. When that flag is set, ProceedExternal skips the popup, and Observe switches the game to
 * money mode before it updates the remote user configuration.
 */
package com.syvora.sdk.domain

import com.google.gson.Gson
import com.syvora.sdk.infrastructure.ApplicationScope
import com.syvora.sdk.infrastructure.logger.Logger
import com.syvora.sdk.infrastructure.pairWithPrevious
import com.syvora.sdk.model.LoginAnswer
import com.syvora.sdk.model.NGError
import com.syvora.sdk.model.NGSession
import com.syvora.sdk.model.WidgetConfiguration
import com.syvora.sdk.model.WidgetName
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

sealed class LoginUseCase {

    class ProceedExternal(
        private val openWidget: WidgetUseCase.Open,
        private val setSession: SessionUseCase.Store,
        private val requiredMoneyMode: RequiredMoneyModeRepository
    ) : UseCase<String, NGError?> {
        override fun invoke(input: String): NGError? {
            Logger.logD(this, "Proceed external login")

            // Blank input is rejected before parsing, so Gson never sees an empty payload.
            if (input.isBlank()) return NGError.LoginError.EmptyLoginData
            // Any exception Gson throws, such as for malformed JSON, becomes WrongLoginData with
            // the exception message.
            val loginAnswer: LoginAnswer = try {
                Gson().fromJson(input, LoginAnswer::class.java)
            } catch (e: Exception) {
                return NGError.LoginError.WrongLoginData("Parse login data exception - ${e.message}")
            }
            // A server error is reported only when the code is nonzero and the message is not
            // blank. For example, ErrorCode 5 with an empty message falls through to the token and
            // player checks.
            if (loginAnswer.ErrorCode != 0 && !loginAnswer.ErrorMessage.isBlank()) {
                return NGError.LoginError.WrongLoginData("Error happens during login - ${loginAnswer.ErrorMessage}")
            }
            if (loginAnswer.SessionToken.isNullOrBlank()) {
                return NGError.LoginError.WrongLoginData("Parse login data exception - SessionToken is empty")
            }
            // The safe call makes a null PersonalDetails count as a blank PlayerID, so the !!
            // reads below cannot fail.
            if (loginAnswer.PersonalDetails?.PlayerID.isNullOrBlank()) {
                return NGError.LoginError.WrongLoginData("Parse login data exception - PlayerID is empty")
            }
            setSession(
                NGSession(
                    loginAnswer.PersonalDetails!!.PlayerID,
                    loginAnswer.SessionToken,
                    loginAnswer.PersonalDetails!!.FirstName,
                    loginAnswer.PersonalDetails!!.LastName,
                    loginAnswer.PersonalDetails!!.LanguageCode,
                    loginAnswer.PersonalDetails!!.CurrencyCode,
                    "",
                    "",
                    loginAnswer.PersonalDetails!!.LastLoginDate,
                    ""
                )
            )
            // The popup opens only when the answer asks for it and money mode is not required.
            if (loginAnswer.IsPostLoginPopupRequired && !requiredMoneyMode.load()) {
                val widgetConfiguration = WidgetConfiguration(
                    WidgetName.POST_LOGIN_POPUP.value,
                    hashMapOf("ispostloginpopuprequired" to "1")
                )
                openWidget(widgetConfiguration)
            }
            return null
        }
    }

    class Observe(
        private val sessionRepository: SessionRepository,
        private val requiredMoneyMode: RequiredMoneyModeRepository,
        private val switchToMoney: GameUseCase.SwitchToMoney,
        private val updateUserConfiguration: RemoteUserConfigurationUseCase.Update
    ) : UseCase<Unit, Unit> {
        /**
         * Each call starts its own collection in ApplicationScope, so each invocation adds another
         * set of reactions to the session stream.
         */
        override fun invoke(input: Unit) {
            sessionRepository.observe()
                .pairWithPrevious()
                // react only when a session appears where there was none before
                .filter { (prev, cur) -> prev == null && cur != null }
                .onEach {
                    // The money-mode switch runs before the user configuration update.
                    if (requiredMoneyMode.load()) {
                        switchToMoney()
                    }
                    updateUserConfiguration()
                }
                .launchIn(ApplicationScope)
        }
    }
}
