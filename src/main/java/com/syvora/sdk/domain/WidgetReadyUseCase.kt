/*
 * Once the widget is ready, Process injects up to three scripts into the widget view, in this
 * order. First comes a script that reads the display balance and sends it as an
 * 'mwc.onBalanceUpdated' event through NativeAppInterface. Next comes an alert filter, only when
 * foreground location permission is granted. Last comes a login call, only when the stored widget
 * configuration carries a JWT parameter. The script texts and the escaping of the token live in
 * the private companion.
 */
package com.syvora.sdk.domain

import com.syvora.sdk.model.JsInjection
import com.syvora.sdk.model.Permission
import com.syvora.sdk.model.PermissionStatus
import com.syvora.sdk.model.ViewType

sealed class WidgetReadyUseCase {

    class Process(
        private val injectJs: InjectJsUseCase.Inject,
        private val checkPermission: PermissionUseCase.Check,
        private val widgetConfiguration: WidgetConfigurationRepository
    ) : UseCase<Unit, Unit> {

        override fun invoke(input: Unit) {
            injectJs(
                JsInjection(
                    viewType = ViewType.WIDGET,
                    script = induceBalanceEventScript
                )
            )

            if (checkPermission(listOf(Permission.FOREGROUND_LOCATION)) is PermissionStatus.Granted) {
                injectJs(
                    JsInjection(
                        viewType = ViewType.WIDGET,
                        script = suppressLocationWarningScript
                    )
                )
            }

            // Nothing is injected here when there is no stored configuration, its params are null,
            // or the key is absent. The configuration is loaded a second time to read the token
            // value.
            widgetConfiguration.load()?.params?.let { params ->
                if (JWT_KEY in params) {
                    widgetConfiguration.load()?.params?.get(JWT_KEY)?.let {
                        injectJs(
                            JsInjection(
                                viewType = ViewType.WIDGET,
                                script = jwtLoginScript(it)
                            )
                        )
                    }
                }
            }
        }
    }

    private companion object {
        private const val induceBalanceEventScript =
            "(function() { var newBal = window.ng_fw.getDisplayBalance(); NativeAppInterface.sendEvent(JSON.stringify({eventName: 'mwc.onBalanceUpdated',eventData: newBal})); })();"

        private const val JWT_KEY = "jwt_token_key"

        // The token is placed inside a single-quoted JS string literal, so backslashes and quotes are escaped
        private fun jwtLoginScript(jwt: String): String {
            // Backslashes are escaped before quotes, so the backslashes added in front of quotes
            // are not doubled again; for example, a'b\c becomes a\'b\\c.
            val escapedJwt = jwt.replace("\\", "\\\\").replace("'", "\\'")
            return "(function() { ng_fw.loginRegister('$escapedJwt'); })();"
        }

        /**
         * Replaces window.alert with a wrapper that drops any alert whose text contains 'located'
         * and passes every other alert to the original function.
         */
        private const val suppressLocationWarningScript =
            "(function() { const alertFn = window.alert; window.alert = function(text) { if(text && text.toString && text.toString().includes('located')) { return; } alertFn(text); } })()"
    }
}
