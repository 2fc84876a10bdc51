/*
 * Opens an SDK widget or game by name, or after login hands login data to the SDK, logging any
 * error the SDK reports.
 */
package npi

import android.util.Log
import com.syvora.sdk.NGCore
import java.util.HashMap

fun openWidget2(
    widgetName: String? = null,
    isPostLogin: Boolean = false,
    gameProperties: HashMap<String, Any>? = null,
    loginData: String? = null,
) {
    if (isPostLogin) {
        if (loginData != null) {
            try {
                NGCore.getInstance().processLoginData(loginData)
            } catch (e: Exception) {
                Log.e("NpiUtils", "Error opening post login popup via NPI SDK", e)
            }
        }
        // The post-login path never opens a widget. A null loginData does nothing, and exceptions
        // are logged, not rethrown.
        return
    }

    if (widgetName == null) {
        throw IllegalStateException("Widget name not passed in Intent. Use static start method to create this activity")
    }
    val error =
        if (gameProperties != null) {
            // These two names use dedicated calls only when properties are given. Without
            // properties they go to the generic openWidget.
            when (widgetName) {
                "InstantsGame" -> NGCore.getInstance().openInstantGame(gameProperties)
                "DBGGame" -> NGCore.getInstance().openDbgGame(gameProperties)
                else -> {
                    NGCore.getInstance().openWidget(widgetName, gameProperties)
                }
            }
        } else {
            NGCore.getInstance().openWidget(widgetName)
        }
    error?.let {
        Log.e("NpiUtils", "NPI error for opening the widget: " + it.description)
    }
}
