/*
 * Captures the arguments of an AutoSpacedText call, namely text, size, modifier, three int options
 * and changed, so Compose can replay it from a Composer and a flags integer.
 */
package loyalty.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import com.va.lottery.feature.loyalty.LoyaltyReusableComposablesKt;

public final class TextComposableLambda implements Function2 {
    public final int changed;
    public final String text;
    public final float size;
    public final Modifier modifier;
    public final int firstOption;
    public final int secondOption;
    public final int thirdOption;

    public TextComposableLambda(String text, float size, Modifier modifier, int firstOption, int secondOption, int thirdOption, int changed) {
        this.text = text;
        this.size = size;
        this.modifier = modifier;
        this.firstOption = firstOption;
        this.secondOption = secondOption;
        this.thirdOption = thirdOption;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        ((Number) flagsArg).intValue();
        // The flags argument is discarded; only changed reaches the call, with its low bit set and
        // passed through updateChangedFlags, after the stored arguments in their constructor
        // order.
        LoyaltyReusableComposablesKt.AutoSpacedText(this.text, this.size, this.modifier, this.firstOption, this.secondOption, this.thirdOption, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
