/*
 * Repeats one of two composables, chosen by kind. Kind 0 renders PrimaryGameContent with the
 * payload as a GamesUiModel. Any other kind renders RedeemPointsTransactionComposableContent with
 * the payload as a RedeemPointsTransactionContentState. Both receive the stored flags with the
 * lowest bit set through updateChangedFlags.
 */
package actions;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import app.ui.lambdas.GamesUiModel;
import com.va.lottery.feature.rewards.redeem_points.redeem_points_transaction.RedeemPointsTransactionComposableKt;
import melsatro.RedeemPointsTransactionContentState;

public final class RedeemTransactionComposable implements Function2 {
    public final int kind;
    public final int flags;
    /**
     * Its runtime type must match kind, or the cast in invoke throws ClassCastException.
     */
    public final Object payload;

    public RedeemTransactionComposable(Object payload, int flags, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int currentKind = this.kind;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        switch (currentKind) {
            case 0:
                GameListItemKt.PrimaryGameContent((GamesUiModel) this.payload, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            default:
                RedeemPointsTransactionComposableKt.RedeemPointsTransactionComposableContent((RedeemPointsTransactionContentState) this.payload, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
        }
    }
}
