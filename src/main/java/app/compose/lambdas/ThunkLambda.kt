/*
 * Runs one of three parameterless actions, chosen by kind each time it is invoked, using the two
 * captured values cast to whatever that kind expects. Kind 0 builds a terms-and-conditions model
 * from a boolean state and hands it to a callback, and kind 1 reacts to an error state on the
 * activity. Any other kind forwards both values to the scanner-mode handler and returns its
 * result. A kind paired with values of the wrong types fails with ClassCastException.
 */
package app.compose.lambdas

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.helpers.AppHelper
import com.va.lottery.feature.main.MainActivity
import com.va.lottery.feature.ticket_scanner.PriroNiaFragment
import com.va.lottery.model.LoginChallengeResponseTermsAndConditionsApiModel
import com.va.lottery.view.errors.ErrorViewType

// No-argument lambda whose body is selected by kind; first and second hold the captured values.
class ThunkLambda(val kind: Int, val first: Any?, val second: Any?) : () -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                // The state's value is read when the lambda runs, not when it is built, so the
                // model carries the latest toggle.
                val model = LoginChallengeResponseTermsAndConditionsApiModel(
                    (second as MutableState<Boolean>).value
                )
                (first as (LoginChallengeResponseTermsAndConditionsApiModel) -> Any?)(model)
                return Unit
            }

            1 -> {
                val errorViewType = (second as State<ErrorViewType?>).value
                val activity = first as MainActivity
                // A forced update opens the Play Store; every other error type, including null,
                // retries by reloading the config.
                when (errorViewType) {
                    ErrorViewType.FORCED_UPDATE -> AppHelper.openPlayStore(activity.applicationContext)
                    else -> activity.viewModel.loadConfig()
                }
                return Unit
            }

            else -> return PriroNiaFragment.onScannerModeSelected(
                first as PriroNiaFragment,
                second as PriroNiaFragment.ScannerMode
            )
        }
    }
}
