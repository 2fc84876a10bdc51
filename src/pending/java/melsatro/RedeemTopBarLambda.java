/*
 * Draws the top app bar of the redeem transaction screen as a composable content lambda. It shows
 * the captured amount formatted as whole currency, the count, and a back action built from
 * onToggle. invoke may skip its whole body when Compose reports that nothing changed. Otherwise it
 * remembers the back action across recompositions and passes the bar whether the scroll state can
 * scroll backward.
 */
package melsatro;

import androidx.compose.foundation.ScrollState;
import androidx.compose.material3.TopAppBarScrollBehavior;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.ui.actions.TaskDispatcher;
import app.helpers.CurrencyFormatter;

import com.va.lottery.feature.loyalty.LoyaltyReusableComposablesKt;

import java.math.BigDecimal;
import java.text.NumberFormat;

public final class RedeemTopBarLambda implements kotlin.jvm.functions.Function2 {

    public final TopAppBarScrollBehavior scrollBehavior;
    public final BigDecimal amount;
    public final kotlin.jvm.functions.Function1<Boolean, kotlin.Unit> onToggle;
    public final int count;
    public final ScrollState scrollState;

    public RedeemTopBarLambda(TopAppBarScrollBehavior topAppBarScrollBehavior, BigDecimal amount, kotlin.jvm.functions.Function1<? super Boolean, kotlin.Unit> onToggle, int count, ScrollState scrollState) {
        this.scrollBehavior = topAppBarScrollBehavior;
        this.amount = amount;
        this.onToggle = (kotlin.jvm.functions.Function1<Boolean, kotlin.Unit>) onToggle;
        this.count = count;
        this.scrollState = scrollState;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int intValue = ((Number) changedArg).intValue();
        // The body is skipped when the low two bits equal 2 and the composer is skipping. For
        // example, 2 & 3 = 2 can skip, while 3 & 3 = 3 always runs the body.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The trace start and end are paired inside this branch, so an early return between
            // them would leave the trace open.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-2108748517, intValue, -1, "com.va.lottery.feature.rewards.redeem_points.redeem_points_transaction.RedeemPointsTransactionComposable.<anonymous> (RedeemPointsTransactionComposable.kt:116)");
            }
            TopAppBarScrollBehavior topAppBarScrollBehavior = this.scrollBehavior;
            NumberFormat wholeCurrencyFormat = CurrencyFormatter.wholeCurrencyFormat;
            BigDecimal bigDecimal = this.amount;
            // The amount is formatted as a whole value, with false as the second argument, to
            // produce the bar's title text.
            String formattedAmount = CurrencyFormatter.formatWhole(bigDecimal, false);
            // This replace group has to be closed by the endReplaceGroup below before the bar is
            // emitted, or the composer's group structure goes out of balance.
            composer.startReplaceGroup(-1171482702);
            boolean changed = composer.changed(this.onToggle);
            Object value = composer.rememberedValue();
            // A new TaskDispatcher is built when onToggle differs from last time or nothing is
            // stored yet. Otherwise the remembered instance is reused, so the back action stays
            // the same object across recompositions.
            if (changed || value == Composer.Companion_2.getEmpty()) {
                kotlin.jvm.functions.Function1<Boolean, kotlin.Unit> toggleCallback = this.onToggle;
                value = new TaskDispatcher(toggleCallback, 7);
                composer.updateRememberedValue(value);
            }
            M4.a_2 onBack = (M4.a_2) value;
            composer.endReplaceGroup();
            // count is boxed because the bar takes an Integer. canScrollBackward is read from the
            // scroll state on each run, so the bar's appearance follows scrolling.
            LoyaltyReusableComposablesKt.LoyaltyBackButtonTopAppBar(topAppBarScrollBehavior, formattedAmount, onBack, Integer.valueOf(this.count), true, this.scrollState.getCanScrollBackward(), composer, 24576, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
