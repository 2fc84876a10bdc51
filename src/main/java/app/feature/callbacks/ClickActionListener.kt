/*
 * Routes a view click by type code. Code 0 treats the listener as a PrintNPlayGameDetailFragment,
 * sends link analytics with the share button's text, and navigates to a web view for the item's
 * banner URL. Any other code passes the listener, the data and the clicked view to
 * InAppMessageDialog.c.
 */
package app.feature.callbacks

import android.view.View
import app.games.navigation.GameNavHelpers.Companion.findNavController
import app.helpers.SafeNavigation
import app.di4.ActionToValWebView
import com.dorsalin.sdk.models.InAppMessagePayloadButton
import com.dorsalin.sdk.view.InAppMessageDialog
import com.va.lottery.R
import com.va.lottery.data.api.ApiConstants
import com.va.lottery.feature.games.printnplay.PrintNPlayGameDetailFragment

class ClickActionListener(
    private val listener: View.OnCreateContextMenuListener?,
    private val data: Any?,
    private val type: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                // These unchecked casts depend on the type code chosen at construction, so a
                // mismatched listener or data value fails with ClassCastException only when the
                // view is clicked.
                val fragment = listener as PrintNPlayGameDetailFragment
                fragment.viewModel.sendLinkAnalytics(
                    fragment.binding.shareButton.getButtonText(),
                    true
                )

                val model = data as PrintNPlayGameItem
                val action = ActionToValWebView(
                    null,
                    ApiConstants.SITECORE_IMAGE_BASE_URL,
                    fragment.getString(R.string.how_to_play),
                    model.bannerUrl,
                )

                SafeNavigation.navigateSafely(
                    fragment.findNavController(),
                    action,
                )
            }

            else -> InAppMessageDialog.c(
                listener as InAppMessageDialog,
                data as InAppMessagePayloadButton,
                v,
            )
        }
    }
}
