/*
 * Holds three untyped arguments and a kind; invoke casts them to the parameter types of the
 * composable that kind selects and calls it with the Composer. Types are checked only at invoke,
 * so objects that don't match kind throw ClassCastException then, not at construction.
 */
package loyalty.ui;

import androidx.compose.material3.TopAppBarScrollBehavior;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextStyle;
import androidx.lifecycle.compose.LifecycleEffectKt;
import androidx.lifecycle.compose.LifecycleStartStopEffectScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

import com.va.lottery.feature.loyalty.LoyaltyReusableComposablesKt;

public final class MultiTargetComposableLambda implements Function2 {
    public final Object second;
    public final Object third;
    /**
     * first, second and third have no fixed type; what they must hold depends on kind.
     */
    public final Object first;
    public final int changed;
    public final int kind;

    public MultiTargetComposableLambda(Object first, Object second, Object third, int changed, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        int target = this.kind;
        Object firstArg = this.first;
        Composer composer = (Composer) composerArg;
        int intValue = ((Number) flagsArg).intValue();
        int changedFlags = this.changed;
        switch (target) {
            case 0:
                // kind 0 expects annotated text, a text style and a modifier, and sets changed's
                // low bit before updateChangedFlags.
                LoyaltyReusableComposablesKt.LoyaltyCollapsingAnnotatedText((AnnotatedString) firstArg, (TextStyle) this.second, (Modifier.Companion) this.third, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
            case 1:
                // kind 1 expects a scroll behavior, a no-argument callback and a Boolean, with
                // changed adjusted as in kind 0.
                LoyaltyReusableComposablesKt.SimpleBackButtonTopAppBar((TopAppBarScrollBehavior) firstArg, (Function0) this.second, (Boolean) this.third, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
            default:
                // Any other kind hands the three objects, the raw changed value and the flags
                // argument to LifecycleEffectKt.m and returns its result.
                return LifecycleEffectKt.m((androidx.lifecycle.u) firstArg, (LifecycleStartStopEffectScope) this.second, (Function1) this.third, changedFlags, composer, intValue);
        }
    }
}
