/*
 * Top bar content: unless Compose skips it, it draws LoyaltyBackButtonTopAppBar with f$0 formatted
 * by CurrencyFormatter.formatWhole, the callback f$3, f$4 boxed, and whether f$1 can scroll
 * backward.
 */
package app.ui.redeem;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import app.helpers.CurrencyFormatter;

import androidx.compose.foundation.ScrollState;
import androidx.compose.material3.TopAppBarScrollBehavior;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.va.lottery.feature.loyalty.LoyaltyReusableComposablesKt;

import java.math.BigDecimal;
import java.text.NumberFormat;

import kotlin.Unit;

public final class RedeemTopBarContent implements Function2 {
    public final BigDecimal f$0;
    public final ScrollState f$1;
    public final TopAppBarScrollBehavior f$2;
    public final Function0<Unit> f$3;
    public final int f$4;

    public RedeemTopBarContent(BigDecimal bigDecimal, ScrollState scrollState, TopAppBarScrollBehavior topAppBarScrollBehavior, Function0<Unit> noArgFunction, int value) {
        this.f$0 = bigDecimal;
        this.f$1 = scrollState;
        this.f$2 = topAppBarScrollBehavior;
        this.f$3 = noArgFunction;
        this.f$4 = value;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        int changed = ((Number) changedObject).intValue();
        // When changed & 3 is 2 and the composer reports skipping, the body is skipped with
        // skipToGroupEnd. For example, changed 6 gives 2 and can skip, while changed 3 gives 3 and
        // always runs.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Trace events wrap the call only while a trace is in progress, so each start has a
            // matching end.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-2060971537, changed, -1, "com.va.lottery.feature.rewards.redeem_points.redeem_points_list.RedeemPointsListComposable.<anonymous> (RedeemPointsListComposable.kt:98)");
            }
            // reads the shared number format; the value itself is unused
            NumberFormat numberFormat = CurrencyFormatter.numberFormat;
            // getCanScrollBackward is read each time this body runs, so the bar gets the scroll
            // state of that moment; the fifth argument is always true.
            LoyaltyReusableComposablesKt.LoyaltyBackButtonTopAppBar(this.f$2, CurrencyFormatter.formatWhole(this.f$0, false), this.f$3, Integer.valueOf(this.f$4), true, Boolean.valueOf(this.f$1.getCanScrollBackward()), composer, 24576, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
