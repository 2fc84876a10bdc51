/*
 * Captures the arguments of a LoyaltyExpiryDateString call so Compose can re-run it as a
 * two-argument function taking a Composer and a flags integer.
 */
package loyalty.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import com.va.lottery.feature.loyalty.LoyaltyReusableComposablesKt;

import java.util.Date;

public final class DateComposableLambda implements Function2 {
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final java.util.Date date;
    public final Modifier.Companion modifier;
    public final int changed;

    public DateComposableLambda(boolean firstFlag, boolean secondFlag, java.util.Date date, Modifier.Companion modifier, int changed) {
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.date = date;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        ((Number) flagsArg).intValue();
        // The flags argument is unboxed but unused; instead the stored changed value gets its low
        // bit set, e.g. 6 becomes 7, and goes through updateChangedFlags.
        LoyaltyReusableComposablesKt.LoyaltyExpiryDateString(this.firstFlag, this.secondFlag, this.date, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
