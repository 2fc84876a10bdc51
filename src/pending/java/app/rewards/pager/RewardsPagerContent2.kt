/*
 * Renders one pager page by looking up its content lambda by page index and invoking it in the
 * shared ColumnScope.
 */
package app.rewards.pager

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composer

class RewardsPagerContent2(
    private val pages: List<Function3<ColumnScope, Composer, Int, Unit>>,
    private val columnScope: ColumnScopeInstance
) : Function4<PagerScope, Int, Composer, Int, Unit> {
    override fun invoke(scope: PagerScope, page: Int, composer: Composer, flags: Int) {
        // Throws IndexOutOfBoundsException if the pager asks for a page beyond the list.
        val pageContent = pages[page]
        // Passes 0 as changed flags, so the page gets no stability information from the pager.
        pageContent.invoke(columnScope, composer, 0)
    }
}
