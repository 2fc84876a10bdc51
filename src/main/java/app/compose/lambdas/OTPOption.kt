/*
 * Pairs a OneTimePasswordMessageType value with annotated drawable and string resource ids used to
 * display it as an option.
 */
package app.compose.lambdas

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.va.lottery.model.OneTimePasswordMessageType

internal data class OTPOption(
    val type: OneTimePasswordMessageType,
    @DrawableRes val icon: Int,
    @StringRes val displayText: Int
)
