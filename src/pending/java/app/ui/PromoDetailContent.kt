package app.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.State
import androidx.compose.ui.platform.ComposeView
import app.feature.sortandfilter.DynamicContentBuilder
import com.va.lottery.feature.promos.EmptyPromosLambda
import com.va.lottery.feature.promos.PastPromosButtonRowLambda
import com.va.lottery.feature.promos.PromoListLambda
import com.va.lottery.feature.promos.PromosFragment
import com.va.lottery.feature.promos.SpacerLambda

/**
 * Reads isLoading and entries each time it is invoked, so the rows it builds match the state at
 * that call.
 */
class PromoDetailContent(val paddingValues: PaddingValues, val isLoading: State<Boolean>, val isEnabled: Boolean, val entries: State<List<PromosListElementUIModel>>, val promosFragment: PromosFragment, val composeView: ComposeView): Function1<DynamicContentBuilder, Unit> {
    override fun invoke(dynamicContent: DynamicContentBuilder) {
        dynamicContent.addContent(SpacerLambda(paddingValues), 2)
        if(isLoading.value) {
            // While loading, four EmptyPromosLambda placeholders stand in for the real entries.
            for (index in 0 until 4) {
                dynamicContent.addContent(EmptyPromosLambda(isEnabled), 3)
            }
        } else {
            entries.value.forEach {
                promosElement -> dynamicContent.addContent(PromoListLambda(promosElement, promosFragment, isEnabled), 3)
            }
        }
        // The past promos button row is added only once loading has finished.
        dynamicContent.addContentIf(!isLoading.value, PastPromosButtonRowLambda(promosFragment, composeView), 4)
    }
}
