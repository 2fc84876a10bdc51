/*
 * Stores the arguments for one of two composables. The constructor used fixes kind, and invoke
 * casts the three untyped fields back and calls the matching function with the Composer.
 */
package loyalty.ui;

import androidx.compose.material3.SheetState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

import com.va.lottery.feature.loyalty.LoyaltyReusableComposablesKt;

import rewards.MyBadgesCardKt;

public final class SheetComposableLambda implements Function2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final boolean flag;
    public final int changed;

    /**
     * kind 0: first, second and third hold the sheet state, callback and composable content for
     * LoyaltyBottomSheet.
     */
    public SheetComposableLambda(boolean flag, SheetState sheetState, Function1 function1, androidx.compose.runtime.internal.ComposableLambda composableLambda, int changed) {
        this.kind = 0;
        this.flag = flag;
        this.first = sheetState;
        this.second = function1;
        this.third = composableLambda;
        this.changed = changed;
    }

    /**
     * kind 1: first, second and third hold the callback and two strings for
     * RewardsInitialBadgeQuiz.
     */
    public SheetComposableLambda(Function0 noArgFunction, String firstText, String secondText, boolean flag, int changed) {
        this.kind = 1;
        this.first = noArgFunction;
        this.second = firstText;
        this.third = secondText;
        this.flag = flag;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        // Only the two constructors set kind, so it is always 0 or 1, and the default branch
        // handles 1.
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Number) flagsArg).intValue();
                // In both branches the flags argument is unboxed and ignored, and changed gets its
                // low bit set, e.g. 2 becomes 3, before updateChangedFlags.
                LoyaltyReusableComposablesKt.LoyaltyBottomSheet(this.flag, (SheetState) this.first, (Function1) this.second, (androidx.compose.runtime.internal.ComposableLambda) this.third, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                Composer otherComposer = (Composer) composerArg;
                ((Number) flagsArg).intValue();
                MyBadgesCardKt.RewardsInitialBadgeQuiz((Function0) this.first, (String) this.second, (String) this.third, this.flag, otherComposer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
