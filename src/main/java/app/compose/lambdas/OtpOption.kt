package app.compose.lambdas

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.va.lottery.model.OneTimePasswordMessageType

/** One way to receive the one-time code, as a row of the player-selection list. */
data class OtpOption(
    val type: OneTimePasswordMessageType,
    @DrawableRes val icon: Int,
    @StringRes val displayText: Int,
)
