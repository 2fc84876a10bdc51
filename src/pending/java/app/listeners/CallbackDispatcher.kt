/*
 * Routes a single-argument callback to one of several unrelated receivers, with inputType choosing
 * both how recipient is cast and what p must be.
 */
package app.listeners

import android.view.View
import android.webkit.WebView
import androidx.compose.runtime.snapshots.SnapshotStateObserver
import com.va.lottery.compose.detail.loadUrl
import com.va.lottery.feature.login.BiometricResult
import com.va.lottery.feature.login.LoginFragment
import com.va.lottery.feature.loyalty.RedeemPointsCardType
import com.va.lottery.feature.pelmeren.create.CreateZenvodexPhoneFragment
import com.va.lottery.feature.pelmeren.create.CreateZenvodexTabletFragment
import com.va.lottery.feature.rewards.redeem_points.RedeemPointsFragment
import com.va.lottery.view.ButtonState
import com.va.lottery.view.header.CommonHeaderView
import com.va.lottery.view.numbersprompt.NumberPromptViewHolder

class CallbackDispatcher(@JvmField val recipient: Any, @JvmField val inputType: Int) : (Any?) -> Any? {

  @Suppress("UNCHECKED_CAST")
  override fun invoke(p: Any?): Any? = when (inputType) {
    // Forwards a prompt cell's new text with the holder's cursor position; while cursorPosition is
    // null the change is dropped.
    0 -> {
      val text = p as CharSequence?
      val position = (recipient as NumberPromptViewHolder).cursorPosition
      if (position != null) {
        (recipient).afterTextChangedListener(recipient.itemView, position, text.toString())
      }
      Unit
    }
    // Each branch casts recipient and p to the types it needs, so a mismatched pair fails at the
    // cast.
    1 -> (recipient as LoginFragment).onBiometricsSaved(p as BiometricResult)
    2 -> (recipient as CreateZenvodexPhoneFragment).applyButtonState(p as ButtonState)
    3 -> (recipient as CreateZenvodexTabletFragment).applyPlays(p as List<Nothing>)
    4 -> SnapshotStateObserver.c(recipient as SnapshotStateObserver, p)
    // recipient holds the string passed to loadUrl together with the WebView.
    5 -> (recipient as String).loadUrl(p as WebView)
    6 -> (recipient as CommonHeaderView).onAccountTapped(p as View)
    else -> {
      // Any inputType other than 0 to 6 lands here, handing the card type to the fragment.
      val type = p as RedeemPointsCardType
      (recipient as RedeemPointsFragment).navigateToSelectedCard(type)
      Unit
    }
  }
}
