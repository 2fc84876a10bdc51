/*
 * Captures the arguments of a LoyaltyCheckbox call so Compose can replay it from a Composer and a
 * flags integer.
 */
package loyalty.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import com.va.lottery.feature.loyalty.LoyaltyReusableComposablesKt;

public final class ToggleComposableLambda implements Function2 {
    public final boolean checked;
    public final Function1 onCheckedChange;
    public final Modifier modifier;
    public final boolean enabled;
    public final int changed;

    public ToggleComposableLambda(boolean checked, Function1 onCheckedChange, Modifier modifier, boolean enabled, int changed) {
        this.checked = checked;
        this.onCheckedChange = onCheckedChange;
        this.modifier = modifier;
        this.enabled = enabled;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        ((Number) flagsArg).intValue();
        // checked, onCheckedChange, modifier and enabled are passed through unchanged; the flags
        // argument is ignored, and changed gets its low bit set, e.g. 4 becomes 5, before
        // updateChangedFlags.
        LoyaltyReusableComposablesKt.LoyaltyCheckbox(this.checked, this.onCheckedChange, this.modifier, this.enabled, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
