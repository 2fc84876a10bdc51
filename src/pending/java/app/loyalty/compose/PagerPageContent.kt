package app.loyalty.compose

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda

// Pager page content: renders the page lambda for the page the pager asks for.
class PagerPageContent(
    val pageContent: ComposableLambda,
    private val pageIndex: MutableIntState,
) : @Composable PagerScope.(Int) -> Unit {

    @Composable
    override fun invoke(scope: PagerScope, page: Int) {
        pageContent.invoke(page, currentComposer, 0)
    }

}
