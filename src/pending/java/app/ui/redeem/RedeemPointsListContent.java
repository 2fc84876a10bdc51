/*
 * Rebuilds a call to RedeemPointsListComposable when Compose asks for this scope to run again. The
 * constructor stores six arguments and a flags int in final fields, set once. invoke takes the
 * Composer from its first argument, derives fresh flags from the stored int, and passes everything
 * to the composable in its declared order, returning Unit.
 */
package app.ui.redeem;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.va.lottery.feature.loyalty.RedeemPointsCardType;
import com.va.lottery.feature.rewards.redeem_points.redeem_points_list.RedeemPointsListComposableKt;
import com.va.lottery.feature.rewards.redeem_points.redeem_points_list.RedeemPointsListViewModel;

import java.util.List;

import kotlin.Unit;

/**
 * Recomposition lambda that calls redeemPointsListComposable again with the captured arguments.
 */
public final class RedeemPointsListContent implements Function2 {
    public final RedeemPointsCardType f$0;
    public final Function0 f$1;
    public final Function0 f$2;
    public final List f$3;
    public final Function1 f$4;
    public final RedeemPointsListViewModel f$5;
    /**
     * Flags from the original call; invoke never passes it directly, only as f$6 | 1 run through
     * updateChangedFlags.
     */
    public final int f$6;

    public RedeemPointsListContent(RedeemPointsCardType redeemPointsCardType, Function0 noArgFunction, Function0 noArgFunction2, List list, Function1 function1, RedeemPointsListViewModel redeemPointsListViewModel, int changed) {
        this.f$0 = redeemPointsCardType;
        this.f$1 = noArgFunction;
        this.f$2 = noArgFunction2;
        this.f$3 = list;
        this.f$4 = function1;
        this.f$5 = redeemPointsListViewModel;
        this.f$6 = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        // The cast throws ClassCastException if the first argument is not a Composer.
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).intValue();
        // The changed value passed in is ignored. The captured f$6 with bit 0 set is used instead,
        // so f$6 = 6 becomes 7 before updateChangedFlags.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.f$6 | 1);
        RedeemPointsCardType redeemPointsCardType = this.f$0;
        Function1 function1 = this.f$4;
        RedeemPointsListViewModel redeemPointsListViewModel = this.f$5;
        // The composer given to invoke is passed, not a stored one, so the call joins whichever
        // composition is running this scope.
        RedeemPointsListComposableKt.RedeemPointsListComposable(redeemPointsCardType, this.f$1, this.f$2, this.f$3, function1, redeemPointsListViewModel, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
