/*
 * Builds JavaScript source for the widget page and injects it. Get reads the configuration, SDK
 * version and app id on every call and writes them into a script. The script defines
 * window.getFrameworkPreferences and a helper, onInstantGameLaunch, that forwards instant-game
 * actions to NativeAppInterface.sendEvent. Inject checks the page URL first and runs Get only when
 * the URL contains the native host page path.
 */
package com.syvora.sdk.domain

import com.syvora.sdk.model.Configuration
import com.syvora.sdk.model.JsInjection
import com.syvora.sdk.model.ViewType

/**
 * Generates window.getFrameworkPreferences
 */
sealed class FrameworkPreferencesUseCase {

    /**
     * This class is used to generate JavaScript code containing framework preferences.
     */
    class Get(
        private val sdkConfiguration: ConfigurationUseCase.Load,
        private val sdkVersion: SdkUseCase.GetSdkVersion,
        private val getApplicationID: AppUseCase.GetAppId
    ) : UseCase<Unit, String> {

        /**
         * Generates a JavaScript code containing framework preferences.
         * The preferences include language, currency, spinner background color and URL,
         * external modules configuration, and other necessary metadata.
         */
        override operator fun invoke(input: Unit): String {
            // The configuration can be null, and then every value below is null. String templates
            // render null as the text null, so the script gets, for example, "Language": "null"
            // and not an empty or missing field.
            val configuration: Configuration? = sdkConfiguration()
            val brandId = configuration?.brandID
            val language = configuration?.languageCode
            val currency = configuration?.currencyCode
            val spinnerBackgroundColor = configuration?.spinnerBackgroundColor
            val spinnerUrl = configuration?.spinnerUrl

            // Both values are read fresh on each invoke, so every injection reflects the current
            // version and app id.
            val sdkVersion = sdkVersion()
            val appId = getApplicationID()

            return """
                window.getFrameworkPreferences = function () {
                    var frameworkPreferencesData = {
                        "IsGameStandaloneMode": false,
                        "BrandID": "$brandId",
                        "Language": "$language",
                        "Currency": "$currency",
                        "Platform": "A",
                        "URLParams": location.search.substr(1),
                        "BackgroundColor": "$spinnerBackgroundColor",
                        "BackgroundProcessingSpinnerUrl": "$spinnerUrl",
                        "IsExternalReloadOnConnectionError": true,
                        "NativePlatform": "android",
                        "NGSDK": "$sdkVersion"
                    };

                    frameworkPreferencesData.ExternalModules = {
                        instantGame: onInstantGameLaunch,
                        payments: {
                            trustlyMetaData: () => {
                                return {
                                    urlScheme: "ng.popup-bridge.$appId://trustly",
                                    integrationContext: "InAppBrowser"
                                }
                            }
                        }
                    };
                    
                    return frameworkPreferencesData;
                };

                function onInstantGameLaunch(action, config) {
                    const mapActionToEvent = {
                        'openGame': 'mwc.onInstantGameOpenFromWidgets',
                        'locationVerificationFailed': 'mwc.onLocationVerificationFail'
                    };

                    NativeAppInterface.sendEvent(JSON.stringify({
                        eventName: mapActionToEvent[action],
                        eventData: config
                    }));
                }        
                """.trimIndent()
        }
    }

    /**
     * Use case class for injecting JavaScript code containing framework preferences into the widget view.
     */
    class Inject(
        private val getPreferences: Get,
        private val injectJs: InjectJsUseCase.Inject
    ) : UseCase<String?, Unit> {

        companion object {
            /**
             * The path is matched as a substring anywhere in the URL, so any URL containing it
             * qualifies, with any host, prefix or query.
             */
            private const val URL_PATH = "/MWC/native-app/native-app-host.html"
        }

        /**
         * Injects the framework preferences script into the widget
         * when the given URL contains the native app host page path.
         */
        override operator fun invoke(input: String?) {
            // The safe call yields null for a null URL, and comparing with true turns that into
            // false. So a null URL, or one without the path, injects nothing.
            if (input?.contains(URL_PATH) == true) {
                // Preferences are built here only after the URL check passes, so the configuration
                // is not loaded for pages that do not match.
                injectJs(JsInjection(ViewType.WIDGET, getPreferences()))
            }
        }
    }
}
