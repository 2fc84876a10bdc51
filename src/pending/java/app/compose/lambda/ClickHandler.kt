/*
 * Dispatches a view click to one of several handlers chosen by kind, casting target and argument
 * to the types each handler expects. Kind 0 logs a how-to-play link event, then navigates from the
 * scratcher detail fragment to a web view with the state's how-to-play content. Kinds 1 and 2, and
 * any other value, pass the click and the view on to static helpers of the target's class. A wrong
 * pairing fails with ClassCastException when the view is clicked.
 */
package app.compose.lambda

import android.view.View
import app.di4.WebViewFactory
import app.games.navigation.GameNavHelpers
import app.helpers.SafeNavigation
import com.dorsalin.sdk.models.ButtonUiPayload
import com.dorsalin.sdk.view.InAppMessageRichstyleDialog
import com.syvora.sdk.presentation.GeolocationPopupViewModel
import com.syvora.sdk.system.GeolocationPopupActivity
import com.va.lottery.R
import com.va.lottery.data.api.ApiConstants
import com.va.lottery.feature.games.scratchers.ScratcherGameDetailFragment
import com.va.lottery.feature.more.MoreItemView

/**
 * Click listener shared by several views; [kind] selects the action,
 * [target] and [argument] hold the values it works on.
 */
@Suppress("ClassName")
class ClickHandler(
    val kind: Int,
    val target: Any,
    val argument: Any?,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val fragment = target as ScratcherGameDetailFragment
                // The analytics event is sent before the destination is built, so it is recorded
                // even if the navigation call does not go through.
                fragment.viewModel.sendLinkAnalytics(fragment.getString(R.string.how_to_play_title), true)
                val state = argument as ScratcherGameDetailState
                val webViewDestination = WebViewFactory.create(
                    1,
                    null,
                    ApiConstants.SITECORE_IMAGE_BASE_URL,
                    fragment.getString(R.string.how_to_play_title),
                    state.howToPlayContent,
                )
                SafeNavigation.navigateSafely(
                    GameNavHelpers.findNavController(fragment),
                    webViewDestination,
                )
            }
            1 -> MoreItemView.handleWebviewLinkClick(
                target as MoreItemView,
                argument as () -> Unit,
                view,
            )
            2 -> InAppMessageRichstyleDialog.b(
                target as InAppMessageRichstyleDialog,
                argument as ButtonUiPayload,
                view,
            )
            else -> GeolocationPopupActivity.n(
                target as GeolocationPopupActivity,
                argument as GeolocationPopupViewModel.GeolocationPopupDetails,
                view,
            )
        }
    }
}
