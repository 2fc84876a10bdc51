/*
 * Wraps NavController navigation so that an action which is not valid from the current destination
 * is skipped instead of crashing. It also exposes the wrapper as a static method for Java.
 */
package app.helpers

import androidx.navigation.NavController
import androidx.navigation.NavDirections
import com.va.lottery.R

val viewIds = intArrayOf(
    R.id.policyConsentPage,
    R.id.mobileBarcode,
    R.id.settings,
    R.id.permissionsNotGrantedDialog,
    R.id.otpPage,
    R.id.phoneNumberMenuAction,
    R.id.emailAddressMenuAction,
    R.id.passwordMenuAction,
    R.id.passcodeMenuAction,
    R.id.biometricsMenuAction,
    R.id.convertAnonymousAccount,
    R.id.doneAction,
    R.id.historicalInboxItem,
    R.id.createNewPassword,
    R.id.additionalContentWebView,
    R.id.forgotPassword,
    R.id.decisionPrimer,
    R.id.creditClaimFlow,
    R.id.barcodeScan
)

fun NavController.navigateSafely(directions: NavDirections) {
    try {
        // Check if current destination has the action we're trying to navigate to
        currentDestination?.getAction(directions.actionId)
        // NavController.navigate throws IllegalArgumentException when the action cannot be
        // resolved from the current destination, and the catch below turns that into a no-op.
        navigate(directions, null)
    } catch (e: IllegalArgumentException) {
        "safeNavigate failed with error: $e"
    }
}

/** Java and the callers that name the helper write SafeNavigation.navigateSafely(controller, directions). */
object SafeNavigation {
    @JvmStatic
    fun navigateSafely(navController: NavController, directions: NavDirections) = navController.navigateSafely(directions)
}
