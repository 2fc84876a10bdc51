/*
 * Draws one tier-reward row for a lazy list: it folds whether scope and index changed into dirty,
 * skips the row when the composer allows, and otherwise shows TierRewardItem with the item's
 * resolved text.
 */
package com.va.lottery.feature.loyalty.tiers

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.graphics.Color
import rewards.LocalizedStringResource

private class ItemsIndexedItemContent(
    private val items: List<LocalizedStringResource>,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int,
    ) {
        var dirty = changed
        // The composer compares scope only when the caller left these bits clear; index is handled
        // the same way with 32 and 16.
        if ((changed and 6) == 0) {
            dirty = dirty or (if (composer.changed(scope)) 4 else 2)
        }
        if ((changed and 48) == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        // Example: changed 0 with both inputs unchanged gives dirty 18; 18 and 147 is 18, not 146,
        // so the row still draws.
        if (composer.shouldExecute((dirty and 147) != 146, dirty and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(-1091073711, dirty, -1, "androidx.compose.foundation.lazy.itemsIndexed.<anonymous> (LazyDsl.kt:214)")
            }

            // Throws if index is outside items.
            val item = items[index]

            composer.startReplaceGroup(-411205876)
            // Even rows get a light background, odd rows stay transparent
            TierRewardItem(
                item.resolve(composer),
                null,
                if (index % 2 == 0) Color(0xFFF9F9F9) else Color.Transparent,
                composer,
                0
            )
            composer.endReplaceGroup()

            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
