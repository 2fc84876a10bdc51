/*
 * One function class serves three composables: lambdaId picks which one invoke calls, and the
 * single captured $error object is cast to that composable's argument type. Id 0 selects the
 * promotion header, id 1 the rewards content, and any other id the monthly draw text.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.va.lottery.feature.rewards.my_rewards.MyRewardsComposableKt;
import com.va.lottery.feature.rewards.my_rewards.MyRewardsContentState;

import melsatro.MonthlyDrawGameDetailComposableKt;

public final class PromoContentSwitchLambda implements kotlin.jvm.functions.Function2 {
    public final int lambdaId;
    /**
     * Holds whatever the chosen branch expects: a PromoDetailUIModel, a MyRewardsContentState or a
     * String.
     */
    public final Object $error;
    public final int $$changed;

    /**
     * Parameters run value, mask, id, unlike the field order.
     */
    public PromoContentSwitchLambda(Object message, int changed, int lambdaId) {
        this.lambdaId = lambdaId;
        $error = message;
        $$changed = changed;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        int lambdaId = this.lambdaId;
        Composer composer = (Composer) a;
        ((Integer) b).intValue();
        // A captured value of the wrong type for the id throws ClassCastException at its cast, for
        // example lambdaId 1 with a String; every branch sets bit 1 of the mask the same way.
        switch (lambdaId) {
            case 0:
                {
                    PromoDetailBottomContentComposable.PromotionHeaderSection((PromoDetailUIModel) $error, composer, RecomposeScopeImplKt.updateChangedFlags($$changed | 1));
                    return kotlin.Unit.INSTANCE;
                }
            case 1:
                {
                    MyRewardsComposableKt.MyRewardsContent((MyRewardsContentState) $error, composer, RecomposeScopeImplKt.updateChangedFlags($$changed | 1));
                    return kotlin.Unit.INSTANCE;
                }
            default:
                {
                    MonthlyDrawGameDetailComposableKt.MonthlyDrawGameDetailText((String) $error, composer, RecomposeScopeImplKt.updateChangedFlags($$changed | 1));
                    return kotlin.Unit.INSTANCE;
                }
        }
    }
}
