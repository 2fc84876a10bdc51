/*
 * A no-argument callback whose behaviour is chosen by kind, with first and second holding that
 * case's inputs: kind 0 handles an error on the pelmeren screen, kind 1 opens the promos web view,
 * and any other kind applies a scanner mode and returns its result. The two values are cast per
 * case, so wrong types for a kind fail with ClassCastException when invoked.
 */
package app.pelmeren.ui

import androidx.compose.ui.platform.ComposeView
import app.helpers.promosUrl
import com.va.lottery.feature.pelmeren.PelmerenFragment
import com.va.lottery.feature.promos.PromosFragment
import com.va.lottery.feature.ticket_scanner.PriroNiaFragment
import com.va.lottery.view.errors.ErrorViewType

class ActionCallback(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?
) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val errorViewType = ErrorViewType.NO_PELMEREN
                val uiError = this.first as ErrorViewType
                val zenvodexFragment = this.second as PelmerenFragment

                // With no pelmeren yet a new one is started; any other error sends screen
                // analytics and reloads.
                if (uiError == errorViewType) {
                    zenvodexFragment.createZenvodex()
                } else {
                    zenvodexFragment.viewModel.sendScreenAnalytics()
                    zenvodexFragment.viewModel.refresh()
                }

                return Unit
            }
            1 -> {
                // The ComposeView serves only as a source of resources for the title.
                val title = (this.second as ComposeView).resources.getString(2132018155)
                val url = promosUrl
                (this.first as PromosFragment).navigateToWebView(title, url)
                return Unit
            }
            else -> return PriroNiaFragment.applyScannerMode(
                this.first as PriroNiaFragment,
                this.second as PriroNiaFragment.ScannerMode
            )
        }
    }
}
