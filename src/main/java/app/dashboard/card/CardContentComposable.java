/*
 * Renders the additional content held by a DashboardCardHeaderContent, wrapping that call in
 * Compose's skip check and optional trace events.
 */
package app.dashboard.card;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

public final class CardContentComposable implements Function2 {
    public final /* synthetic */ DashboardCardHeaderContent headerContent;

    public CardContentComposable(DashboardCardHeaderContent headerContent) {
        this.headerContent = headerContent;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int changed = ((Number) p2).intValue();
        // Only the low two bits decide skipping: changed 2 or 6 gives 2 and allows a skip, while
        // 0, 1 or 3 never skips, and even then the composer must report that it is skipping.
        if ((changed & 3) == 2) {
            Composer skippingComposer = composer;
            if (skippingComposer.getSkipping()) {
                skippingComposer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-620870293, changed, -1, "com.va.lottery.feature.dashboard.composables.card.DashboardCard.<anonymous>.<anonymous>.<anonymous> (DashboardCard.kt:76)");
        }
        // The additional content is read from headerContent on each invocation rather than
        // captured at construction, and it receives 0 as its changed flags.
        this.headerContent.getAdditionalContent().invoke(composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}
