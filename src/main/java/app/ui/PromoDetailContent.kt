/*
 * Fills a DynamicContentBuilder with the promos list body: a top spacer, then either shimmer
 * placeholders or one card per entry, then the past-promos button. The loading flag and entries
 * are read from their State holders each time invoke runs, so the built content matches those
 * values at that moment.
 */
package app.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.State
import androidx.compose.ui.platform.ComposeView
import app.feature.sortandfilter.DynamicContentBuilder
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.ui.Modifier
import app.helpers.promosUrl
import com.va.lottery.R
import com.va.lottery.feature.promos.PromosFragment

class PromoDetailContent(val paddingValues: PaddingValues, val isLoading: State<Boolean>, val isEnabled: Boolean, val entries: State<List<PromosListElementUIModel>>, val promosFragment: PromosFragment, val composeView: ComposeView): Function1<DynamicContentBuilder, Unit> {
    override fun invoke(dynamicContent: DynamicContentBuilder) {
        // A full-width spacer as tall as the top padding pushes the first card below whatever that
        // padding reserves.
        dynamicContent.addContent(fullWidth = true) { Spacer(Modifier.height(paddingValues.calculateTopPadding())) }
        if(isLoading.value) {
            // While loading, four placeholder cards stand in for the real entries.
            for (index in 0 until 4) {
                dynamicContent.addContent { PromoCardShimmer(enabled = isEnabled) }
            }
        } else {
            entries.value.forEach {
                // Each card's click passes that element's id to the fragment.
                promosElement -> dynamicContent.addContent { PromoCard(promo = promosElement, onClick = { promosFragment.onPromoClick(it.id) }, enabled = isEnabled) }
            }
        }
        // The past-promos row is added only once loading has finished; its label comes from a
        // string resource and it opens promosUrl in the fragment's web view.
        dynamicContent.addContentIf(!isLoading.value, fullWidth = true) {
            promosFragment.PastPromosButtonRow { promosFragment.navigateToWebView(composeView.resources.getString(R.string.promos_button_past_promos), promosUrl) }
        }
    }
}
