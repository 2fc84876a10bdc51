/*
 * Keeps one composable call's arguments and replays that call when Compose restarts its scope. The
 * constructor takes changed first, then kind, then the two untyped arguments. Each case casts
 * those arguments to the types its composable needs: kind 0 BottomContent, 1 addOffersTile, 2
 * couponHeaderImage, and any other RedeemPointsCard.
 */
package app.compose.lambda;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.rewards.redeemcards.RedeemPointsCardsComposable;

import com.va.lottery.feature.loyalty.RedeemPointsCardType;

import coupons.CouponDetailComposableKt;

import earnpoints.EarnPointsCardKt;
import earnpoints.EarnPointsOfferTile;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Restart callback for recomposition; kind selects which composable is invoked again.
public final class ComposableDispatchLambda implements Function2 {
    public final int kind;
    /**
     * Untyped. A value that doesn't match the cast for the current kind throws ClassCastException,
     * but only when the scope replays.
     */
    public final Object first;
    public final Object second;
    /**
     * Original changed mask. Each case ORs in bit 0 before updateChangedFlags; for example, 4
     * becomes 5.
     */
    public final int changed;

    public ComposableDispatchLambda(int changed, int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Composer composer = (Composer) composerArg;
        Integer changedValue = (Integer) changedArg;
        switch (kind) {
            case 0: {
                // The incoming int is only unboxed, which throws on null; its value is otherwise
                // ignored.
                changedValue.intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ScratcherBottomContent.BottomContent((ActivityComponent) this.first, (Function1) this.second, composer, flags);
                return Unit.INSTANCE;
            }
            case 1: {
                changedValue.intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                EarnPointsCardKt.addOffersTile((EarnPointsOfferTile) this.first, (Function0) this.second, composer, flags);
                return Unit.INSTANCE;
            }
            case 2: {
                // getClass gives the same null check as intValue in the other cases.
                changedValue.getClass();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                CouponDetailComposableKt.couponHeaderImage((String) this.first, (Modifier.Companion) this.second, composer, flags);
                return Unit.INSTANCE;
            }
            // Every kind other than 0, 1 and 2, negatives included, lands here.
            default: {
                changedValue.intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                RedeemPointsCardsComposable.AddRedeemPointsCard((RedeemPointsCardType) this.first, (Function1) this.second, composer, flags);
                return Unit.INSTANCE;
            }
        }
    }
}
