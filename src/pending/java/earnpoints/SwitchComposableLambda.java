/*
 * Function2 that dispatches on kind to one of five composable calls. It casts the two stored
 * objects to the types each call needs and passes on the Composer it receives. Kind 0, kind 3 and
 * every kind outside 0 to 3 set bit 0 of the stored flags, run them through updateChangedFlags and
 * return Unit. Kinds 1 and 2 pass the stored flags unchanged together with the received Integer
 * and return the callee's result.
 */
package earnpoints;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalContext;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import app.dashboard.composables.DashboardHeaderContent;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import com.va.lottery.feature.loyalty.RedeemPointsCardType;
import com.va.lottery.feature.rewards.redeem_points.redeem_points_list.RewardItem;
import com.va.lottery.feature.rewards.redeem_points.redeem_points_transaction.RedeemPointsTransactionComposableKt;
import com.va.lottery.feature_flags.FeatureFlagDetailComposableKt;

public final class SwitchComposableLambda implements Function2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final int flags;

    /**
     * flags is the first constructor argument and kind the second; swapping them would pick a
     * different branch with no compile error.
     */
    public SwitchComposableLambda(int flags, int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object value1, Object value2) {
        switch (kind) {
            case 0: {
                Composer composer = (Composer) value1;
                ((Integer)value2).intValue();
                // With stored flags 2, addChallengesTile receives updateChangedFlags(3).
                int updatedFlags = this.flags | 1;
                updatedFlags = RecomposeScopeImplKt.updateChangedFlags(updatedFlags);
                EarnPointsCardKt.addChallengesTile(
                        (EarnPointsChallengeTile) this.first, (Function0) this.second, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 1: {
                // Here the received Integer is forwarded as its own argument, next to the
                // unmodified stored flags.
                int changed = ((Integer) value2).intValue();
                return CompositionLocalKt.b(
                        (CompositionLocalContext) this.first, (Function2) this.second, this.flags, (Composer) value1, changed);
            }
            case 2: {
                int changed = ((Integer)value2).intValue();
                return FeatureFlagDetailComposableKt.recomposeFeatureFlagDetail(
                        (String) this.first, (Function1) this.second, this.flags, (Composer) value1, changed);
            }
            case 3: {
                Composer composer = (Composer)value1;
                ((Integer)value2).intValue();
                int updatedFlags = this.flags | 1;
                updatedFlags = RecomposeScopeImplKt.updateChangedFlags(updatedFlags);
                RedeemPointsTransactionComposableKt.RedeemPointsTransactionCard(
                        (RewardItem) this.first, (RedeemPointsCardType) this.second, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            // Reached for any kind other than 0 to 3; first must be Modifier.Companion and second
            // a Function0, or the casts throw ClassCastException.
            default: {
                Composer composer = (Composer)value1;
                ((Integer)value2).intValue();
                int updatedFlags = this.flags | 1;
                updatedFlags = RecomposeScopeImplKt.updateChangedFlags(updatedFlags);
                DashboardHeaderContent.FilledLoginButton(
                        (Modifier.Companion) this.first, (Function0) this.second, composer, updatedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
