/*
 * Handles a click by sending analytics with the given button's current text, then calling the
 * fragment's launchPriroNiaFragment.
 */
package app.ui.actions

import android.view.View
import com.va.lottery.feature.games.draws.DrawGameDetailFragment
import com.va.lottery.view.LoadingButton

class PriroNiaClickListener(
    private val fragment: DrawGameDetailFragment,
    private val button: LoadingButton
) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.viewModel.sendPriroNiaAnalytics(button.buttonText)
        fragment.launchPriroNiaFragment()
    }
}
