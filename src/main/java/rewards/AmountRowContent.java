/*
 * Holds the arguments of one LoyaltyRewardsCard call so the card can be drawn again later through
 * Function2.invoke. The constructor stores each value in the field of the same position. invoke
 * takes the composer and a changed Integer, which must not be null, and replays the stored call.
 */
package rewards;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class /* synthetic */ AmountRowContent implements Function2 {
    public final /* synthetic */ Modifier f$0;
    public final /* synthetic */ String f$1;
    public final /* synthetic */ String f$2;
    public final /* synthetic */ long f$3;
    public final /* synthetic */ int f$4;
    public final /* synthetic */ Function0 f$5;
    public final /* synthetic */ int f$6;
    public final /* synthetic */ int f$7;

    public /* synthetic */ AmountRowContent(Modifier modifier, String itemTitle, String itemValue, long colorValue, int number, Function0 actionColor, int changedFlags, int defaults) {
        this.f$0 = modifier;
        this.f$1 = itemTitle;
        this.f$2 = itemValue;
        this.f$3 = colorValue;
        this.f$4 = number;
        this.f$5 = actionColor;
        this.f$6 = changedFlags;
        this.f$7 = defaults;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).getClass();
        // Sets the lowest bit of the stored changed flags before the call, so 6 becomes 7 while 7
        // stays 7.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.f$6 | 1);
        Function0 action = this.f$5;
        int defaults = this.f$7;
        // Arguments go through in constructor order, followed by the composer and the updated
        // flags, with f$7 last.
        RewardsCardComposableKt.LoyaltyRewardsCard(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, action, composer, updateChangedFlags, defaults);
        return Unit.INSTANCE;
    }
}
