/*
 * Draws a 52 dp icon whose content description is "Play " followed by the game name, inside
 * Compose's usual skip check and optional tracing.
 */
package app.dashboard.card;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.unit.Dp;

public final class FeaturedGameIconComposable implements Function2 {
    public final /* synthetic */ String gameName;

    public FeaturedGameIconComposable(String gameName) {
        this.gameName = gameName;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int changed = ((Number) p2).intValue();
        // The icon is skipped only when the low two bits of changed equal 2, for example 2 or 10,
        // and the composer is currently skipping; a value of 3 always draws.
        if ((changed & 3) == 2) {
            Composer skippingComposer = composer;
            if (skippingComposer.getSkipping()) {
                skippingComposer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1707912962, changed, -1, "com.va.lottery.feature.dashboard.composables.card.DashboardFeaturedGameCard.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (DashboardFeaturedGameCard.kt:161)");
        }
        // The description is built from gameName on every draw, so a null name yields "Play null";
        // the painter id and flag constants go straight to the Material3 Icon call.
        IconKt.Icon_ww6aTOc(PainterResources_androidKt.painterResource(2131231016, composer, 6), "Play " + this.gameName, SizeKt.size_3ABfNKs(Modifier.Companion, Dp.constructor_impl(52)), 0L, composer, 384, 8);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}
