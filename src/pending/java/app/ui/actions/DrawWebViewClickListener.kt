/*
 * Handles the how-to-play click: it sends web-view analytics with that button's text, then
 * navigates to directions built from the model.
 */
package app.ui.actions

import android.view.View
import androidx.navigation.fragment.findNavController
import app.helpers.SafeNavigation
import com.va.lottery.R
import com.va.lottery.data.api.ApiConstants
import com.va.lottery.feature.games.draws.DrawGameDetailFragment
import com.va.lottery.feature.games.draws.DrawGameDetailUiModel

class DrawWebViewClickListener(
    private val fragment: DrawGameDetailFragment,
    private val uiModel: DrawGameDetailUiModel
) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.viewModel.sendWebViewAnalytics(fragment.binding.drawGameHowToPlayButton.buttonText)
        // The directions combine the image base URL, the draw_how_to_play_page string and the
        // model's HTML, and navigateSafely on the fragment's NavController carries out the
        // navigation.
        val directions = RequestFactory.create(
            1,
            null,
            ApiConstants.SITECORE_IMAGE_BASE_URL,
            fragment.getString(R.string.draw_how_to_play_page),
            uiModel.html
        )
        SafeNavigation.navigateSafely(fragment.findNavController(), directions)
    }

}
