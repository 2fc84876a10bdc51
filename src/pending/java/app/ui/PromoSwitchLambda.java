/*
 * Two composables share this class: lambdaId 0 calls PromotionInfoSection with the captured value
 * as a PromoDetailUIModel, and any other id calls RedeemPointsCard with it as a
 * RedeemPointsCardType. Both pass the Composer and the changed mask with bit 1 set.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.va.lottery.feature.loyalty.RedeemPointsCardType;
import com.va.lottery.feature.rewards.redeem_points.redeem_points_list.RedeemPointsListComposableKt;

public final class PromoSwitchLambda implements kotlin.jvm.functions.Function2 {
    public final int lambdaId;
    /**
     * Holds the one argument for whichever branch runs; its type must match lambdaId or the cast
     * in invoke throws.
     */
    public final Object $expandedSection;
    public final int $$changed;

    /**
     * Parameters run value, mask, id, unlike the field order.
     */
    public PromoSwitchLambda(Object promoCardType, int changed, int lambdaId) {
        this.lambdaId = lambdaId;
        $expandedSection = promoCardType;
        $$changed = changed;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        int lambdaId = this.lambdaId;
        Composer composer = (Composer) a;
        ((Integer) b).intValue();
        switch (lambdaId) {
            case 0:
                {
                    PromoDetailBottomContentComposable.PromotionInfoSection((PromoDetailUIModel) $expandedSection, composer, RecomposeScopeImplKt.updateChangedFlags($$changed | 1));
                    return kotlin.Unit.INSTANCE;
                }
            default:
                {
                    RedeemPointsListComposableKt.RedeemPointsCard((RedeemPointsCardType) $expandedSection, composer, RecomposeScopeImplKt.updateChangedFlags($$changed | 1));
                    return kotlin.Unit.INSTANCE;
                }
        }
    }
}
