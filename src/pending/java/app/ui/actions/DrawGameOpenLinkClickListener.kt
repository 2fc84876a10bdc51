/*
 * Handles the odds-and-prizes click: it first sends web-view analytics with that button's text,
 * then opens the model's URL after appendAppUserParam processes it.
 */
package app.ui.actions

import android.view.View
import app.helpers.openUrl
import app.helpers.appendAppUserParam
import com.va.lottery.feature.games.draws.DrawGameDetailFragment
import com.va.lottery.feature.games.draws.DrawGameDetailUiModel

class DrawGameOpenLinkClickListener(
    private val fragment: DrawGameDetailFragment,
    private val uiModel: DrawGameDetailUiModel
) : View.OnClickListener {

    override fun onClick(v: View?) {
        fragment.viewModel.sendWebViewAnalytics(fragment.binding.oddsAndPrizesButton.buttonText)
        val context = fragment.requireContext()
        openUrl(context, appendAppUserParam(uiModel.url))
    }

}
